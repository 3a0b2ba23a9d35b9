/*
 * Contract for the two registration requests; results arrive through OnRequestFinishListener:
 * onGetCode after a code is sent, and onVerifySuccess after a code is checked.
 */
package com.milatec.campuspartneruser.ui.lar.regist;

import com.milatec.campuspartneruser.config.User;

public interface RegistInteractor {
    void sendCode(String account, String open_type, String open_id, String avatar, String name, String open_token, OnRequestFinishListener listener);

    void verifuCode(String account, String code, OnRequestFinishListener listener);

    interface OnRequestFinishListener {
        void onGetCode(String message);

        void onVerifySuccess(String message, String next, String token, User user);
    }
}
