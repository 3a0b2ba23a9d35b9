/*
 * Wraps a list of search history entries in one object, exposed through a plain getter and setter.
 */
package com.milatec.campuspartneruser.bean.search;

import java.util.List;

public class SearchHistoryBeanTop {
    List<SearchHistoryBean> list;

    public List<SearchHistoryBean> getList() {
        return list;
    }

    public void setList(List<SearchHistoryBean> list) {
        this.list = list;
    }
}
