/*
 * Sits between SearchView and SearchInteractor: it starts data loads, receives their callbacks and
 * forwards results to the view. It keeps the last recent-search list so that a list position can
 * be turned back into an entry, and it holds oIsCommodity, the mode that sets the type of typed
 * searches. Typed searches are checked for empty text, saved to recent history and then opened.
 */
package com.milatec.campuspartneruser.ui.index.search;

import android.content.Context;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.bean.index.SearchRequsetBean;
import com.milatec.campuspartneruser.bean.index.SearchRequsetSopBean;
import com.milatec.campuspartneruser.bean.search.SearchHistoryBean;
import com.milatec.campuspartneruser.util.RecentlySearch;

import java.util.Date;
import java.util.List;

public class SearchPresenterImpl extends SearchPresenter<SearchView> implements SearchInteractor.OnRequestFinishedListener {

    private SearchInteractor interactor;
    private List<SearchHistoryBean> historyBean;
    private List<SearchHistoryBean> hotBean;
    /**
     * When true, typed searches are saved and opened with type 1; when false, with type 2. The
     * activity sets it directly.
     */
    public boolean oIsCommodity = true; // ture 代表显示的商品， false 代表是商家

    public SearchPresenterImpl() {
        interactor = new SearchInteractorImpl();
    }

    @Override
    void loadHotSearch() {
        view.showProgress();
        interactor.getHotList("", this);
    }


    @Override
    void loadRecentlySearch(Context context) {
        interactor.getRecentlyList(context, this);
    }

    @Override
    void searchSchool(Context context, int pos) {
        // historyBean is the list last delivered to OnCgtHistotySearchFinished, so the position
        // must come from that same list and historyBean stays null until one load has finished.
        String search = historyBean.get(pos).getName();
        view.openSearch(search, historyBean.get(pos).getType());
    }

    @Override
    void searchSchool(Context context, String search) {
        if (StringUtils.isEmpty(search)) {
            view.showToast("请输入内容！");
        } else {
            // The entry is saved before opening so the next history reload shows it; its third
            // value is the current time in milliseconds as a string.
            RecentlySearch.save(context, new SearchHistoryBean(oIsCommodity ? 1 : 2, search, new Date().getTime() + ""));
            view.openSearch(search, oIsCommodity ? 1 : 2);
        }
    }

    @Override
    void openSearchTypeSelect() {
        view.openSearchTypeSelect();
    }

    @Override
    public void OnGetHotSearchFinished(List<SearchHistoryBean> data) {
        view.showHotSearch(data);
    }

    @Override
    public void OnGetHtoSearchError() {

    }

    @Override
    public void OnCgtHistotySearchFinished(List<SearchHistoryBean> data) {
        // Stored before showing, so a tap on the list that follows finds the same entries at the
        // same positions.
        historyBean = data;
        view.showRecentlySearch(data);
    }

    @Override
    public void OnCgtSearchReuqstFinished(List<SearchHistoryBean> data) {
        hotBean = data;
        view.openSearchResqust(data);
    }

    @Override
    public void OnSearchContent(SearchRequsetBean bean) {

    }

    @Override
    public void OnSearchContent(SearchRequsetSopBean bean) {

    }


}
