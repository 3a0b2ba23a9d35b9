/*
 * Holds one page of search results from the server. One entry type covers both shops and goods, so
 * which fields are filled depends on the search type, and callers pick the id to use by that type.
 */
package com.milatec.campuspartneruser.bean.gm;

import java.util.List;

/**
 * One page of Appdata/search: shops (type "mch") or goods (type "commodity", with commodity_id).
 */
public class SearchBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Used for shop results.
         */
        private String mchid;
        /**
         * Filled for goods results, where the entry stands for one goods item.
         */
        private String commodity_id;
        private String name;
        private String addr_concrete;
        private String avatar;
        /**
         * Credibility as text.
         */
        private String credibility;

        public String getMchid() {
            return mchid;
        }

        public String getCommodity_id() {
            return commodity_id;
        }

        public String getName() {
            return name;
        }

        public String getAddr_concrete() {
            return addr_concrete;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCredibility() {
            return credibility;
        }
    }
}
