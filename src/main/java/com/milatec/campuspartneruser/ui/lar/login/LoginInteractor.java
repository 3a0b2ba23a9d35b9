/*
 * Contract for sending a phone-and-password login, whose server response comes back through
 * OnRequestFinishedListenter.
 */
package com.milatec.campuspartneruser.ui.lar.login;

import com.milatec.campuspartneruser.config.User;
import com.milatec.frame.web.modle.MilaTecResponse;

public interface LoginInteractor {

    void login(String phone, String pwd, OnRequestFinishedListenter onRequestFinishedListenter);

    interface OnRequestFinishedListenter {
        void onLoginSuccess( MilaTecResponse<User> user);
    }
}
