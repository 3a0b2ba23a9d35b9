/*
 * Checks input before delegating to RegistInteractorImpl and acts as its listener, turning the
 * results into view calls.
 */
package com.milatec.campuspartneruser.ui.lar.regist;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.config.User;

public class RegistPresenterImpl extends RegistPresenter<RegistView> implements RegistInteractor.OnRequestFinishListener {
    RegistInteractorImpl interactor = new RegistInteractorImpl();

    @Override
    public void onGetCode(String message) {
        view.showToast(message);
        view.startCountdown();
    }

    @Override
    public void onVerifySuccess(String message, String next, String token, User user) {
        // "true" opens the password screen with the token; "false" shows the message and logs in;
        // any other value does nothing.
        if (next.equals("true")) {
            view.openRegisterPsd(token);
        } else if (next.equals("false")) {
            view.showToast(message);
            view.login(user);
        }
    }

    @Override
    void sendCode(String account, String open_type, String open_id, String avatar, String name, String open_token) {
        // Only the length is checked: a 10-character entry is rejected, while 11 or more
        // characters of any kind pass.
        if (account.length() < 11) {
            view.showToast("请输入11位手机号");
            return;
        }
        view.showProgress();
        interactor.sendCode(account, open_type, open_id, avatar, name, open_token, this);
    }

    @Override
    void verifyCode(String account, String verify) {
        // Same phone rule as sendCode; an empty code is rejected before any progress is shown or a
        // request is sent.
        if (account.length() < 11) {
            view.showToast("请输入11位手机号");
        } else if (StringUtils.isEmpty(verify)) {
            view.showToast("请填写验证码");
        } else {
            view.showProgress();
            interactor.verifuCode(account, verify, this);
        }
    }
}
