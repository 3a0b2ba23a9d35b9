/*
 * Holds the flea-market category list parsed from a server answer; each entry pairs a category id
 * with its display title, both kept as strings and readable only through getters.
 */
package com.milatec.campuspartneruser.adapter.gm;

import java.util.List;

/**
 * Data of Rastro/categories: the flea-market categories.
 */
public class ClassifyBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String rastro_type_id;
        private String title;

        public String getRastro_type_id() {
            return rastro_type_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
