/*
 * Screen for setting a payment password: the user enters a six-character password twice, and the
 * confirm button sends it to the server with the current user id. The views are bound in onCreate,
 * and all the work happens in onViewClicked. Its checks run in order, and the first one that fails
 * shows a message without sending anything. After a completed response, the response message is
 * shown and the screen closes two seconds later.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置支付密码
 */
public class SetPayPsdAty extends BaseAty {


    @BindView(R.id.revise_psd_newpsd)
    EditText revisePsdNewpsd;
    @BindView(R.id.revise_psd_renewpsd)
    EditText revisePsdRenewpsd;
    @BindView(R.id.revise_psd_sure)
    FButton revisePsdSure;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("设置支付密码");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_set_pay_psd;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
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

    @OnClick({2131689802, R.id.revise_psd_sure})
    public void onViewClicked(View view) {
        // Only the confirm button has a case, so a click from the other listed id does nothing.
        switch (view.getId()) {
            case R.id.revise_psd_sure:
                // Both lengths must be exactly 6, so "12345" or "1234567" stops here; the
                // characters themselves, digits or not, are not checked.
                if(Commonly.getViewText(revisePsdNewpsd).length()!=6){
                    showToast("密码应该等于6位");
                }else if(Commonly.getViewText(revisePsdRenewpsd).length()!=6){
                    showToast("密码应该等于6位");
                }else  if (!Commonly.getViewText(revisePsdRenewpsd).equals(Commonly.getViewText(revisePsdNewpsd))){
                    showToast("两次输入的密码不一样");
                }else{
                    showProgress();
                    HttpParams p = new HttpParams();
                    p.put("user_id", GetUser.getUserId());
                    p.put("password", Commonly.getViewText(revisePsdNewpsd));
                    p.put("confirm", Commonly.getViewText(revisePsdRenewpsd));
                    new ApiTool<Void>().postApi("Security/protectedPasswordSave", p, new ApiListener<MilaTecResponse<Void>>() {
                        @Override
                        public void onComplete(MilaTecResponse<Void> response, Call call, Response raw) {
                            showToast(response.getMessage());
                            // finish always waits 2000 ms here, with no config check, so the
                            // message stays on screen before the screen closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2000);
                        }
                    });
                }
                break;
        }
    }
}
