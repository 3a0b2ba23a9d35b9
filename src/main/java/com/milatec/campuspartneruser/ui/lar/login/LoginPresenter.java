/*
 * Base for login presenters. The three operations are package-private, so only classes in this
 * package can call them.
 */
package com.milatec.campuspartneruser.ui.lar.login;

import com.milatec.frame.ui.BasePresenter;

public abstract class LoginPresenter<T> extends BasePresenter<T> {
    /**
     * “登录”逻辑操作
     */
    abstract void login(String user, String pwd);

    /**
     * “注册”操作
     */
    abstract void onClickRegister();

    /**
     * “忘记密码”操作
     */
    abstract void onClickForGet();
}
