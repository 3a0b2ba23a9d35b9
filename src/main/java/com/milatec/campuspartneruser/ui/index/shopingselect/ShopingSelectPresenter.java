/*
 * Defines the presenter operations the list screen calls: loading with the merchant id, choosing a
 * category, paging, refreshing, the two sorts and reading the current GoodsList.
 */
package com.milatec.campuspartneruser.ui.index.shopingselect;

import com.milatec.campuspartneruser.bean.index.GoodsList;
import com.milatec.frame.ui.BasePresenter;

/**
 * 商品选择
 */

public abstract class ShopingSelectPresenter<T> extends BasePresenter<T> {

    abstract void loadList(boolean showProgress, String mId);

    /**
     * 选择分类
     */
    abstract void selectClass(String scope_id);

    abstract GoodsList getDataLists();

    abstract void  LocadMoreData();

    abstract void RefreshData();

    abstract void sortPrice();

    abstract void sortSell();
}
