/*
 * Screen-side callbacks the login presenter uses for success and for opening the register or
 * forgot-password pages.
 */
package com.milatec.campuspartneruser.ui.lar.login;

import com.milatec.campuspartneruser.config.User;
import com.milatec.frame.ui.BaseView;

public interface LoginView extends BaseView{

    void onLoginSuccess( User user);

    void openRegister();

    void openForGet();
}
