/*
 * Lists what the shop-details presenter asks its screen to do: show the loaded product, open the
 * shop, update the quantity and open order submission.
 */
package com.milatec.campuspartneruser.ui.gm.ShopDetails;

import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.frame.ui.BaseView;

public interface ShopDetailsView extends BaseView{

    void showData(ShopDetailsBean bean);

     void  jumpShop(String mch_id);
    void changNumver(String num );
    /**
     * cart_id is whatever getShop sent, which ShopDetailsPerImpl leaves empty.
     */
    void openSubOrder(ConfirmOrderBean bean,String cart_id);
}
