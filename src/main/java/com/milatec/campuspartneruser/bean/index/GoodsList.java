/*
 * Holds one page of goods for a category together with its name and sub-categories, as parsed from
 * the server. The nested types have lower-case names, child_scope and list, which the fields also
 * use, so the type list here is this nested class, not java.util.List.
 */
package com.milatec.campuspartneruser.bean.index;

import java.util.List;

/**
 * One page of Commodity/listing with the sub-categories of the category asked for.
 */
public class GoodsList {
    private String scope_name;
    /**
     * Each entry is a sub-category with the id used to ask for its own goods.
     */
    private List<child_scope> child_scope;
    /**
     * The element type list is the nested class below; the outer List is java.util.List.
     */
    private List<list> list;

    public String getScope_name() {
        return scope_name;
    }

    public List<child_scope> getChild_scope() {
        return child_scope;
    }

    public List<list> getList() {
        return list;
    }

    public static class child_scope {
        private String scope_id;
        private String title;

        public String getScope_id() {
            return scope_id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One goods item; amount and month_volume are text to parse before arithmetic.
     */
    public static class list {
        private String commodity_id;
        private String title;
        private String cover;
        private String amount;
        private String month_volume;

        public String getCommodity_id() {
            return commodity_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getAmount() {
            return amount;
        }

        public String getMonth_volume() {
            return month_volume;
        }
    }
}
