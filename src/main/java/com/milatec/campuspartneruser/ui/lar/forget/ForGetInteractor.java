/*
 * Declares the two recovery requests, sending a code and checking it, each reporting back through
 * one callback interface.
 */
package com.milatec.campuspartneruser.ui.lar.forget;

public interface ForGetInteractor {

    void sendCode(String account, OnRequestFinishListener listener);

    void verifuCode(String account, String code, OnRequestFinishListener listener);


    /**
     * Has callbacks for completion only; nothing here reports a failed request.
     */
    interface OnRequestFinishListener {
        void onGetCode(String message);

        void onVerifySuccess(String message,String token);
    }

}
