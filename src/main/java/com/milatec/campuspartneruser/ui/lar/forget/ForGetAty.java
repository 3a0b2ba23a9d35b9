/*
 * Runs the phone-verification step of password recovery. Taps on the get-code and next views pass
 * the phone and code text to ForGetPresenterImpl. The presenter calls back startCountdown once a
 * code has been sent, and openForGetPsd with a token once the code is verified. The screen reuses
 * the aty_regist layout. The AppCountdown created in onCreateActivity is shared with
 * startCountdown and with onDestroy, which stops it.
 */
package com.milatec.campuspartneruser.ui.lar.forget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.AppCountdown;
import com.milatec.campuspartneruser.ui.lar.forgetpsd.ForGetPsdAty;
import com.milatec.frame.tool.Commonly;

public class ForGetAty extends BaseAty<ForGetView, ForGetPresenterImpl> implements ForGetView {

    private AppCountdown appCountdown;

    @BindView(R.id.register_phone)
    EditText vEdtRegisterPhone;
    @BindView(R.id.register_code)
    EditText vEdtRegisterCode;
    @BindView(R.id.register_get_code)
    TextView vTvRegisterGetCode;
    @BindView(R.id.register_next)
    TextView vTvRegisterNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        setTitle("忘记密码");
        // The countdown is created and attached to the get-code view here. onDestroy calls stop on
        // this same field, so that call needs this method to have run first.
        appCountdown = new AppCountdown();
        appCountdown.play(vTvRegisterGetCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appCountdown.stop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_regist;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected ForGetPresenterImpl getPresenter() {
        return new ForGetPresenterImpl();
    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.register_get_code, R.id.register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_get_code:
                // Only the raw phone text is passed on; the presenter checks its length before it
                // sends any request.
                presenter.sendCode(Commonly.getViewText(vEdtRegisterPhone));
                break;
            case R.id.register_next:
                presenter.verifyCode(Commonly.getViewText(vEdtRegisterPhone), Commonly.getViewText(vEdtRegisterCode));
                break;
        }
    }

    @Override
    public void startCountdown() {
        // Greys out and disables the get-code view before the countdown starts, so further taps
        // cannot request more codes while it is disabled.
        vTvRegisterGetCode.setTextColor(Color.parseColor("#656565"));
        vTvRegisterGetCode.setBackgroundResource(R.drawable.shape_kuan_g);
        vTvRegisterGetCode.setEnabled(false);
        appCountdown.start();
    }

    @Override
    public void openForGetPsd(String token) {
        Bundle bundle = new Bundle();
        // The account is read again from the phone field when verification succeeds, so it is
        // whatever the field holds at that moment. The "account" and "token" keys must match the
        // ones ForGetPsdAty reads in initialized.
        bundle.putString("account",Commonly.getViewText(vEdtRegisterPhone));
        bundle.putString("token",token);
        startActivity(ForGetPsdAty.class,bundle);
    }
}
