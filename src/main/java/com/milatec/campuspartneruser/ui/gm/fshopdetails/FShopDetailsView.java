/*
 * Screen contract that the presenter drives: show the loaded product, open a merchant's shop, show
 * the quantity as text, and open order confirmation with the echoed cart id; progress and toasts
 * come from BaseView.
 */
package com.milatec.campuspartneruser.ui.gm.fshopdetails;

import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.frame.ui.BaseView;

public interface FShopDetailsView extends BaseView {
    void showData(ShopDetailsBean bean);

    void jumpShop(String mchID);

    void changNumver(String number);

    void openSubOrder(ConfirmOrderBean bean, String cartid);
}
