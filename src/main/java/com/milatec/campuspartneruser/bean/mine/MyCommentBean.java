/*
 * Holds one page of the user's reviews as a list of read-only rows; each row carries the reviewed
 * commodity's cover and title, the rating, text, creation time and picture paths, all kept as
 * received.
 */
package com.milatec.campuspartneruser.bean.mine;

import java.util.List;

/**
 * Data of User/valuateList: one page of the user's reviews.
 */
public class MyCommentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String commodity_cover;
        private String commodity_title;
        /** Rating as text, e.g. "4.5". */
        private String credibility;
        private String content;
        private String create_time;
        /** Relative image paths. */
        private List<String> picture;

        public String getCommodity_cover() {
            return commodity_cover;
        }

        public String getCommodity_title() {
            return commodity_title;
        }

        /**
         * Returns the rating unparsed; a caller that needs a number must parse it, and the "4.5"
         * form shows it can carry a fraction.
         */
        public String getCredibility() {
            return credibility;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getPicture() {
            return picture;
        }
    }
}
