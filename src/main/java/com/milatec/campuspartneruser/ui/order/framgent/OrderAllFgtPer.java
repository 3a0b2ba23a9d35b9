/*
 * Abstract presenter contract the fragment calls, covering paged list loading and row actions
 * addressed by the row's position in the presenter's list.
 */
package com.milatec.campuspartneruser.ui.order.framgent;

import com.milatec.frame.ui.BasePresenter;

public abstract class OrderAllFgtPer<T> extends BasePresenter<T> {
    public abstract void loadListData(String type, boolean isShowPro);

    public abstract void openOrderInfo(int p);

    public abstract void onItemFbutListenter(int p);

    public abstract void onDelete(int p);

    public abstract void loadMoreData(String type, boolean isShowProgress);

    public abstract void refData(String type, boolean isShowProgress);
}
