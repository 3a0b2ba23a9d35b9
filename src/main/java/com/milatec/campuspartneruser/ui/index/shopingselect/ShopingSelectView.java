/*
 * Receives the full, already merged goods list after each response the presenter handles.
 */
package com.milatec.campuspartneruser.ui.index.shopingselect;

import com.milatec.campuspartneruser.bean.index.GoodsList;
import com.milatec.frame.ui.BaseView;

/**
 * 商品选择
 */

public interface ShopingSelectView extends BaseView {

    void showListing(GoodsList data);
}
