/*
 * Declares a paged goods-list request by campus, category, sort, page, title and merchant, whose
 * result comes back through a callback.
 */
package com.milatec.campuspartneruser.ui.index.shopingselect;

import com.milatec.campuspartneruser.bean.index.GoodsList;

/**
 * 商品选择
 */

public interface ShopingSelectInteractor {


    void getListIng(String campus_id, String scope_id, String sort, String page, String title,String mId,
                    OnRequestFinishedListener listener);

    interface OnRequestFinishedListener {
        void onGetListingFinished(GoodsList info);
    }
}
