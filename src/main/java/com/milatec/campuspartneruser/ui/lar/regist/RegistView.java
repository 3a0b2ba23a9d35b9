/*
 * Screen operations the presenter drives after the code and verification responses.
 */
package com.milatec.campuspartneruser.ui.lar.regist;

import com.milatec.campuspartneruser.config.User;
import com.milatec.frame.ui.BaseView;

public interface RegistView extends BaseView {
    void startCountdown();

    void openRegisterPsd(String token);

    void login(User user);
}
