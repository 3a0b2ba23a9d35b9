/*
 * Holds one page of flea-market items from the server. Each entry carries the item, its category,
 * price, bargain and collect flags, preview images and its seller's details. All values are
 * strings or string lists with getters only, so the item read here can't be edited in place.
 */
package com.milatec.campuspartneruser.bean.gm;

import java.util.List;

/**
 * Data of Rastro/listing and Rastro/collectList (one page of flea-market items); its ListBean is
 * also the data of Rastro/details.
 */
public class MyReleaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String rastro_id;
        /**
         * Same key name as the category id in ClassifyBean.ListBean, kept next to the category
         * title.
         */
        private String rastro_type_id;
        private String rastro_type_title;
        private String title;
        private String amount;
        /**
         * Flag kept as text, compared as a string.
         */
        private String is_bargain;
        private String synopsis;
        /**
         * A list of strings, one per preview image.
         */
        private List<String> preview;
        /**
         * Collect flag as text, read per item.
         */
        private String is_collect;
        /**
         * userid and the fields after it describe the seller, not the current user.
         */
        private String userid;
        private String user_name;
        private String user_avatar;
        private String user_mobile;

        public String getRastro_id() {
            return rastro_id;
        }

        public String getRastro_type_id() {
            return rastro_type_id;
        }

        public String getRastro_type_title() {
            return rastro_type_title;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getIs_bargain() {
            return is_bargain;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public List<String> getPreview() {
            return preview;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getUserid() {
            return userid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_mobile() {
            return user_mobile;
        }
    }
}
