/*
 * First step of changing the bound phone number, in which the user proves they still hold the
 * current number. The phone field is filled from the cached user's username and locked. The
 * get-code button asks the server to send a code for the user id, and next posts the entered code
 * back. When verification completes, the token from its response is passed as the "token" extra to
 * ChangePhonesAty, which needs it to request a code for the new number.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.lar.token;
import com.milatec.campuspartneruser.config.AppCountdown;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePhoneAty extends BaseAty {
    @BindView(R.id.vEdit_changphne_phone)
    EditText vEditChangphnePhone;
    @BindView(R.id.vTv_changphne_getCode)
    TextView vTvChangphneGetCode;
    @BindView(R.id.vEdit_changphne_code)
    EditText vEditChangphneCode;
    @BindView(R.id.vFbtn_changphne_next)
    TextView vFbtnChangphneNext;
    /**
     * Countdown tied to the get-code button; it is created in onCreateActivity before any tap,
     * because the get-code callback calls start on it.
     */
    AppCountdown appCountdown;//验证

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        setTitle("修改绑定手机号码");
        // The account's username is shown as the current number and the field is disabled, so
        // nothing typed here reaches the requests, which carry only the user id.
        vEditChangphnePhone.setText(DataSet.getInstance().getUser().getUsername());
        vEditChangphnePhone.setEnabled(false);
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
                // The phone number is not part of this request; only the user id is sent.
                HttpParams params = new HttpParams();
                params.put("user_id", GetUser.getUserId());
                showProgress();
                new ApiTool()
                        .postApi("Security/correctMobileGetVerify", params, new ApiListener<MilaTecResponse<Void>>() {
                            @Override
                            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                                showToast(voidMilaTecResponse.getMessage());
                                // On completion the button is restyled and disabled before the
                                // countdown starts, so repeated taps send no further request.
                                vTvChangphneGetCode.setTextColor(Color.parseColor("#656565"));
                                vTvChangphneGetCode.setBackgroundResource(R.drawable.shape_kuan_g);
                                vTvChangphneGetCode.setEnabled(false);
                                appCountdown.start();
                            }
                        });
                break;
            case R.id.vFbtn_changphne_next://验证
                // Only the length is checked: exactly six characters pass, so "12345" gets the
                // error toast while "abcdef" is still sent.
                if (Commonly.getViewText(vEditChangphneCode).length() != 6) {
                    showToast("请输入正确的验证码！");
                } else {
                    HttpParams p = new HttpParams();
                    showProgress();
                    p.put("user_id", GetUser.getUserId());
                    p.put("verify", Commonly.getViewText(vEditChangphneCode));
                    new ApiTool()
                            .postApi("Security/correctMobileCheckVerify", p, new ApiListener<MilaTecResponse<token>>() {

                                @Override
                                public void onComplete(MilaTecResponse<token> tokenMilaTecResponse, Call call, Response response) {

                                    Bundle bundle = new Bundle();
                                    // The token from the verify response is what ChangePhonesAty
                                    // reads from its intent under "token"; this screen is not
                                    // finished here and is removed later by ChangePhonesAty
                                    // through AppManager.
                                    bundle.putString("token", tokenMilaTecResponse.getData().getToken());
                                    startActivity(ChangePhonesAty.class, bundle);

                                }

                            });
                }
                break;
        }
    }
}
