/*
 * Second step of changing the bound phone number: the user types the new number, requests a code
 * for it and confirms. The get-code request forwards the token received from ChangePhoneAty in the
 * intent, and its response supplies a second token, which is kept in a field and sent with the
 * confirm request. Calls must come in that order, because until a get-code request completes,
 * confirm sends the field's initial value as token. When confirmation completes, a refresh flag is
 * raised and after two seconds both this screen and ChangePhoneAty are closed.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.lar.token;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.AppCountdown;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePhonesAty extends BaseAty {

    @BindView(R.id.vEdit_changphne_phone)
    EditText vEditChangphnePhone;
    @BindView(R.id.vTv_changphne_getCode)
    TextView vTvChangphneGetCode;
    @BindView(R.id.vEdit_changphne_code)
    EditText vEditChangphneCode;
    @BindView(R.id.vFbtn_changphne_next)
    TextView vFbtnChangphneNext;

    AppCountdown appCountdown;//验证
    /**
     * Holds the token returned by the new-number get-code call; each successful get-code request
     * overwrites it, and only the confirm request reads it.
     */
    private String token = "";
    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        setTitle("修改绑定手机号码");
        // Unlike the first step, the phone field stays editable because it takes the new number.
        appCountdown = new AppCountdown();
        appCountdown.play(vTvChangphneGetCode);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_changephone;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.vTv_changphne_getCode, R.id.vFbtn_changphne_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vTv_changphne_getCode: //获取验证码

                // An empty phone field stops the request with a toast; no format or length check
                // is made on the number.
                if (StringUtils.isEmpty(Commonly.getViewText(vEditChangphnePhone))) {
                    showToast("请输入手机号码！");
                } else {
                    HttpParams params = new HttpParams();
                    params.put("user_id", GetUser.getUserId());
                    params.put("mobile", Commonly.getViewText(vEditChangphnePhone));
                    // The first-step token arrives as an intent extra and is forwarded unchanged;
                    // if the screen was opened without it, getStringExtra returns null.
                    params.put("token", getIntent().getStringExtra("token"));
                    showProgress();

                    new ApiTool()
                            .postApi("Security/correctMobileNewGetVerify", params, new ApiListener<MilaTecResponse<token>>() {
                                @Override
                                public void onComplete(MilaTecResponse<token> tokenMilaTecResponse, Call call, Response response) {
                                    token = tokenMilaTecResponse.getData().getToken();
                                    showToast(tokenMilaTecResponse.getMessage());
                                    // Restyled and disabled before the countdown starts, so
                                    // repeated taps send no further request.
                                    vTvChangphneGetCode.setTextColor(Color.parseColor("#656565"));
                                    vTvChangphneGetCode.setBackgroundResource(R.drawable.shape_kuan_g);
                                    vTvChangphneGetCode.setEnabled(false);
                                    appCountdown.start();
                                }
                            });
                }
                break;

            case R.id.vFbtn_changphne_next://验证
                // As in the first step, the code must be exactly six characters and its content is
                // not checked.
                if (Commonly.getViewText(vEditChangphneCode).length() != 6) {
                    showToast("请输入正确的验证码！");
                } else {
                    HttpParams p = new HttpParams();
                    showProgress();
                    p.put("user_id", GetUser.getUserId());
                    p.put("verify", Commonly.getViewText(vEditChangphneCode));
                    p.put("token", token);
                    new ApiTool()
                            .postApi("Security/correctMobileNewCheckVerify", p, new ApiListener<MilaTecResponse<token>>() {

                                @Override
                                public void onComplete(MilaTecResponse<token> tokenMilaTecResponse, Call call, Response response) {

                                    // Set on success, as ReviseNameAty also does after a name
                                    // change; none of these screens reads it back.
                                    AppConfig.MING_PAGE_ISREFRESH=true;

                                    showToast(tokenMilaTecResponse.getMessage());
                                    // After 2000 ms the first-step screen is removed through
                                    // AppManager and this one finishes, so the back stack returns
                                    // to whatever opened ChangePhoneAty; the delay leaves the
                                    // server's message visible before the screens close.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            AppManager.getInstance().killActivity(ChangePhoneAty.class);
                                            ChangePhonesAty.this.finish();
                                        }
                                    }, 2000);

                                }
                            });
                }
                break;

        }
    }
}
