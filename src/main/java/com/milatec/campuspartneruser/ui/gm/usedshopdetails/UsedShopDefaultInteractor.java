/*
 * Data source contract for a used item's details and for adding it to or removing it from the
 * current user's collection, with results delivered through the nested listener.
 */
package com.milatec.campuspartneruser.ui.gm.usedshopdetails;

import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;

public interface UsedShopDefaultInteractor {
    void getShopDetailsData(String rastro_id, OnUsedShopDefaultFinishListenter listenter);

    void addCollection(String rastro_id,OnUsedShopDefaultFinishListenter listenter);

    void cancelCollection(String rastro_id,OnUsedShopDefaultFinishListenter listenter);

    interface OnUsedShopDefaultFinishListenter{
        void onUsedShopLoadFinish(MyReleaseBean.ListBean listBean);

        /**
         * Used for both add and cancel results; message is the server's response message.
         */
        void onAddCollectionFinish(String message);
    }
}
