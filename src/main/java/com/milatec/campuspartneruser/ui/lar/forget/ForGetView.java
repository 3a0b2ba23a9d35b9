/*
 * Adds the countdown and open-reset-screen callbacks the presenter needs to BaseView.
 */
package com.milatec.campuspartneruser.ui.lar.forget;

import com.milatec.frame.ui.BaseView;

public interface ForGetView extends BaseView {
    void startCountdown();
    void openForGetPsd(String token);
}
