/*
 * Declares what the payment presenter asks the screen to show or open, all as strings.
 */
package com.milatec.campuspartneruser.ui.pay;

import com.milatec.frame.ui.BaseView;

public interface PayView extends BaseView {
    void showPrices(String balance, String payTotal);

    void showRecharge();

    void showInputPassword(String price, String tradeNo);

    void openOrderDetail(String orderId);
}
