/*
 * Declares the operations the search screen asks of its presenter: loading hot and recent
 * searches, running searches, and opening the type popup.
 */
package com.milatec.campuspartneruser.ui.index.search;

import android.content.Context;

import com.milatec.frame.ui.BasePresenter;

public abstract class SearchPresenter<T> extends BasePresenter<T> {


    abstract void loadHotSearch();
    /**
     * 获取历史搜索
     */
    abstract void loadRecentlySearch(Context context);

    /**
     * The position form indexes the last loaded history list; the text form runs a typed search.
     */
    abstract void searchSchool(Context context, final int pos);

    abstract void searchSchool(Context context, String search);

    /**
     * 打开选择搜索模块的pop
     */
    abstract void openSearchTypeSelect();
}
