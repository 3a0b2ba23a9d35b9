/*
 * Checks the screen's input and then starts interactor requests, passing itself as the listener.
 * Its callbacks pass the results back to the view. Each request shows progress first.
 */
package com.milatec.campuspartneruser.ui.lar.forget;

import cn.elbelor.android.common.util.StringUtils;

public class ForGetPresenterImpl extends ForGetPresenter<ForGetView> implements ForGetInteractor.OnRequestFinishListener {

    /**
     * Each presenter creates and keeps its own interactor.
     */
    ForGetInteractorImpl interactor = new ForGetInteractorImpl();

    @Override
    public void onGetCode(String message) {
        view.showToast(message);
        view.startCountdown();
    }

    @Override
    public void onVerifySuccess(String message,String token) {
        // The server message is dropped here; only the token reaches the view.
        view.openForGetPsd(token);
    }

    @Override
    void sendCode(String account) {
        // Only the length is checked. For example, "1380013800" (10 chars) is rejected, while 11
        // or more characters of any kind are sent.
        if (account.length() < 11) {
            view.showToast("请输入11位手机号");
        } else {
            view.showProgress();
            interactor.sendCode(account, this);
        }
    }

    @Override
    void verifyCode(String account, String verify) {
        if (account.length() < 11) {
            view.showToast("请输入11位手机号");
        }else if(StringUtils.isEmpty(verify)){
            view.showToast("请填写验证码");
        } else {
            view.showProgress();
            interactor.verifuCode(account, verify, this);
        }
    }
}
