/*
 * Abstract presenter for the used-market list, declaring refresh, first-page loading, sort
 * cycling, paging and item-click handling.
 */
package com.milatec.campuspartneruser.ui.gm.usedmaeket;

import com.milatec.frame.ui.BasePresenter;

public abstract class UsedMarketPer<T> extends BasePresenter<T> {

    /** 刷新 */
    public abstract void refresh();

    /** 开始请求时调用 */
    public abstract void loadListData(boolean isRef);

    public abstract void loadSort();

    /** 加载更多 */
    public abstract void loadMore();

    public abstract void onItemClik(int position);
}
