/*
 * Declares, with package visibility, the send-code and verify-code actions that ForGetAty calls.
 */
package com.milatec.campuspartneruser.ui.lar.forget;

import com.milatec.frame.ui.BasePresenter;

public abstract class ForGetPresenter<T> extends BasePresenter<T> {

    abstract void sendCode(String account);
    abstract void verifyCode(String account,String verify);

}
