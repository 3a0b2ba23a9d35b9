/*
 * Declares what the search presenter can ask of the screen: show hot and recent lists, open the
 * type popup, and open results for a search text and type.
 */
package com.milatec.campuspartneruser.ui.index.search;

import com.milatec.campuspartneruser.bean.search.SearchHistoryBean;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface SearchView extends BaseView {

    void showHotSearch(List<SearchHistoryBean> data);

    void showRecentlySearch(List<SearchHistoryBean> data);

    void openSearchResqust(List<SearchHistoryBean> data);

    void openSearchTypeSelect();

    void openSearch(String search,int type);

}
