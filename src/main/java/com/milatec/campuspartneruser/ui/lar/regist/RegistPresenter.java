/*
 * Abstract presenter declaring the two package-private actions RegistAty triggers: requesting and
 * verifying a code.
 */
package com.milatec.campuspartneruser.ui.lar.regist;

import com.milatec.frame.ui.BasePresenter;

public abstract class RegistPresenter<T> extends BasePresenter<T> {
    abstract void sendCode(String account, String open_type, String open_id, String avatar, String name, String open_token);

    abstract void verifyCode(String account, String verify);
}
