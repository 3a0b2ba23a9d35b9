/*
 * Declares the network operations of the product details screen: loading a product, adding it to
 * the cart, confirming an order directly, and collecting or cancelling a collect. Each operation
 * reports through one callback interface, so a single listener object receives every result.
 */
package com.milatec.campuspartneruser.ui.gm.fshopdetails;

import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;

public abstract class FShopDetailsInteractor {

    /**
     * One implementer handles all four results; in the implementation, both collect and
     * cancel-collect finish through onAddCollectFinish.
     */
    interface OnGetDataFinishListenter {
        void OnGetDataFinish(ShopDetailsBean bean);

        void OnAddShopCartFinilsh(String message);

        void onArrFinish(ConfirmOrderBean bean, String message,String cartid);

        void onAddCollectFinish(String message);
    }

    abstract void loadData(String goodSid, OnGetDataFinishListenter listenter);

    abstract void addShopCart(String userId, String goodSid, String specif, String number, OnGetDataFinishListenter listenter);

    /**
     * Arguments are positional strings, and callers must pass them in this exact order.
     */
    abstract void getShop(String cityID, String userID, String type, String cart_id,String goodSid, String specif, String goodNmb, OnGetDataFinishListenter listenter);

    abstract void addCollect(String goodSid, OnGetDataFinishListenter listenter);

    abstract void cancelCollect(String goodSid, OnGetDataFinishListenter listenter);
}
