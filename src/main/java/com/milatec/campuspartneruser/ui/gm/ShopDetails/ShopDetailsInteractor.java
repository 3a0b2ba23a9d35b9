/*
 * Declares the data calls the shop-details presenter makes and the callback set it gets back. Each
 * call takes a listener and returns nothing, and its result arrives later through one of the
 * listener's methods.
 */
package com.milatec.campuspartneruser.ui.gm.ShopDetails;

import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;

public abstract class ShopDetailsInteractor {
     interface  OnGetDataFinishListenter {
        void OnGetDataFinish(ShopDetailsBean bean );
        void  OnAddShopCartFinilsh(String message);
        void onArrFinish(ConfirmOrderBean bean ,String message,String cart_id);

        void onAddCollectFinish(String message);
    }
    abstract  void loadData(String id, String see_id, OnGetDataFinishListenter listenter);
    abstract  void addShopCart(String user_id, String commodity_id, String specify_id, String num, OnGetDataFinishListenter listenter);
    abstract  void getShop(String campus_id, String user_id, String type, String cart_id, String commodity_id, String specify_id, String num, OnGetDataFinishListenter listenter);
    abstract  void addCollect(String commodity_id, OnGetDataFinishListenter listenter);

    /**
     * The implementation reports uncollect through onAddCollectFinish, the same callback as
     * collect.
     */
    abstract  void cancelCollect(String commodity_id, OnGetDataFinishListenter listenter);
}
