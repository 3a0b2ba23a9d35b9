/*
 * Handles the last recovery step: the user enters a new password twice. initialized reads the
 * account and token passed by ForGetAty. When the inputs pass the checks, onClick posts them to
 * Security/forgotPassword without a presenter. On completion it shows the server message, asks
 * AppManager to close ForGetAty, then finishes itself after a delay.
 */
package com.milatec.campuspartneruser.ui.lar.forgetpsd;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.User;
import com.milatec.campuspartneruser.ui.lar.forget.ForGetAty;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ForGetPsdAty extends BaseAty {


    @BindView(R.id.register_psd)
    EditText vEdtPsd;
    @BindView(R.id.register_repsd)
    EditText vEdtRepsd;
    @BindView(R.id.register_regist)
    TextView vTvRegist;

    /**
     * Hold the intent extras read in initialized. Both are sent with the reset request.
     */
    String dAccount;
    String dToken;
    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        setTitle("忘记密码");

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_forgetpsd;
    }

    @Override
    protected void initialized() {
        // These keys must match the ones ForGetAty.openForGetPsd puts. Either value is null if
        // the screen is started without them.
        dAccount = getIntent().getStringExtra("account");
        dToken = getIntent().getStringExtra("token");
    }

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter; onClick makes the request itself.
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Bound to the register_regist view through the view binding; the switch handles only that id.
     */
    @OnClick(R.id.register_regist)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_regist:
                // A 5-char entry such as "abc12" is rejected and 6 chars pass, so the rule is at
                // least 6, not more than 6.
                if (Commonly.getViewText(vEdtPsd).length()<6){
                    showToast("请填写6位以上密码");
                }else if (!TextUtils.equals(Commonly.getViewText(vEdtPsd),Commonly.getViewText(vEdtRepsd))){
                    showToast("两次填写的密码不一致");
                }else {
                    showProgress();
                    HttpParams params = new HttpParams();
                    params.put("mobile", dAccount);
                    params.put("password", Commonly.getViewText(vEdtPsd));
                    // The confirm value is sent as well, although it has already been checked
                    // against the password.
                    params.put("confirm", Commonly.getViewText(vEdtRepsd));
                    params.put("token", dToken);
                    new ApiTool<User>().postApi("Security/forgotPassword", params, new ApiListener<MilaTecResponse<User>>() {
                        @Override
                        public void onComplete(MilaTecResponse<User> data, Call call, Response response) {
                            showToast(data.getMessage());
                            // The earlier verification screen is closed on any completed response,
                            // before this screen finishes.
                            AppManager.getInstance().killActivity(ForGetAty.class);
                            // new Handler() binds to the looper of the thread running onComplete.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, DataSet.getInstance().getAppConfig().isUseSnackBar() ? 2000 : 0);
                        }
                    });
                }

                break;
        }
    }
}
