/*
 * Defines the data calls the search presenter makes and the one listener interface through which
 * their results come back. Each call takes that listener and reports to one of its callbacks,
 * either after a network reply or at once for local data. Hot and recent lists arrive as
 * SearchHistoryBean lists, and content searches arrive as one of two result beans.
 */
package com.milatec.campuspartneruser.ui.index.search;

import android.content.Context;

import com.milatec.campuspartneruser.bean.index.SearchRequsetBean;
import com.milatec.campuspartneruser.bean.index.SearchRequsetSopBean;
import com.milatec.campuspartneruser.bean.search.SearchHistoryBean;

import java.util.List;

public interface SearchInteractor {
    /**
     * One object, the presenter, takes every result, so each data call names which callback it
     * completes.
     */
    interface OnRequestFinishedListener {
        // 获取热门搜索数据
        void OnGetHotSearchFinished(List<SearchHistoryBean> data);

        void OnGetHtoSearchError();

        //        获取历史搜索的回调
        void OnCgtHistotySearchFinished(List<SearchHistoryBean> data);

        //        获取商品的回调
        void OnCgtSearchReuqstFinished(List<SearchHistoryBean> data);


        /**
         * OnSearchContent is overloaded; Java picks the version from the bean's static type, so
         * the goods and shop results come back through separate methods.
         */
        void OnSearchContent(SearchRequsetBean bean);

        void OnSearchContent(SearchRequsetSopBean bean);

    }


    //    获取热门搜索
    void getHotList(String m_id, SearchInteractor.OnRequestFinishedListener listener);

    //    获取当前搜索的列表,商品首页模块
    void getSearchList(String search, SearchInteractor.OnRequestFinishedListener listener);

    /**
     * Campus id, search text and page are all passed as strings and sent as request fields.
     */
    void searchContent(String campus_id, String search, String page, OnRequestFinishedListener listener);

    void searchContentCommodity(String campus_id, String search, String page, OnRequestFinishedListener listener);


    //    获取历史搜索
    void getRecentlyList(Context context, SearchInteractor.OnRequestFinishedListener listener);


}
