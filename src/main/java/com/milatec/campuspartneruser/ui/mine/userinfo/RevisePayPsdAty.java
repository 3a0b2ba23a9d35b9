/*
 * First step of changing the payment password, in which the user proves they hold the bound number
 * before a new password can be set. The phone field shows the cached username and is locked.
 * Get-code asks the server to send a code for the user id, and next posts the six-character code.
 * When verification completes, its token is passed as the "token" extra to RevisePayPsdsAty, which
 * sends it with the new password and then closes this screen.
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

public class RevisePayPsdAty extends BaseAty {

    @BindView(R.id.vEdit_paypsd_phone)
    EditText vEditPaypsdPhone;
    @BindView(R.id.vTv_get_code)
    TextView vTvGetCode;
    @BindView(R.id.vEdit_paypsd_code)
    EditText vEditPaypsdCode;
    @BindView(R.id.vTv_paypsd_next)
    TextView vTvPaypsdNext;
    /**
     * Created in onCreateActivity and used by the get-code callback, so it must exist before the
     * first tap.
     */
    AppCountdown appCountdown;//验证

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        setTitle("修改支付密码");
        appCountdown = new AppCountdown();
        appCountdown.play(vTvGetCode);
        vEditPaypsdPhone.setText(DataSet.getInstance().getUser().getUsername());
        vEditPaypsdPhone.setEnabled(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_revisepaypsd;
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

    @OnClick({R.id.vTv_get_code, R.id.vTv_paypsd_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vTv_get_code://获取验证码

                // No input is checked before requesting a code, because the request carries only
                // the user id.
                showProgress();
                HttpParams p = new HttpParams();
                p.put("user_id", GetUser.getUserId());
                new ApiTool()
                        .postApi("Security/protectedPasswordGetVerify", p, new ApiListener<MilaTecResponse<Void>>() {
                            @Override
                            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                                showToast(voidMilaTecResponse.getMessage());
                                // Restyled and disabled before the countdown starts, so repeated
                                // taps send no further request.
                                vTvGetCode.setTextColor(Color.parseColor("#656565"));
                                vTvGetCode.setBackgroundResource(R.drawable.shape_kuan_g);
                                vTvGetCode.setEnabled(false);
                                appCountdown.start();
                            }
                        });

                break;

            case R.id.vTv_paypsd_next://验证

                // An exact length of six is the only check: "1234567" and "12345" both get the
                // toast.
                if (Commonly.getViewText(vEditPaypsdCode).length() != 6) {

                    showToast("请输入正确的验证码");

                } else {
                    showProgress();
                    HttpParams params = new HttpParams();
                    params.put("user_id", GetUser.getUserId());
                    params.put("verify", Commonly.getViewText(vEditPaypsdCode));
                    new ApiTool()
                            .postApi("Security/protectedPasswordCheckVerify", params, new ApiListener<MilaTecResponse<token>>() {
                                @Override
                                public void onComplete(MilaTecResponse<token> tokenMilaTecResponse, Call call, Response response) {

                                    Bundle bundle = new Bundle();
                                    // This screen is not finished here; RevisePayPsdsAty removes
                                    // it through AppManager after saving.
                                    bundle.putString("token", tokenMilaTecResponse.getData().getToken());
                                    startActivity(RevisePayPsdsAty.class, bundle);

                                }
                            });
                }

                break;
        }
    }
}
