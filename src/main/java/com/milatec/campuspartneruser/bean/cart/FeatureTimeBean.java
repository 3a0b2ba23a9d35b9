/*
 * Holds the flash-sale time slots from the server answer. Each slot carries an id, a title, its
 * status, three times in seconds and a select flag. Only select has a setter, so the client can
 * change which slot is shown without another request.
 */
package com.milatec.campuspartneruser.bean.cart;

import java.util.List;

/**
 * Flash-sale time slots of Flashsale/frequancyBox; times are in seconds.
 */
public class FeatureTimeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One time slot; all values are strings.
     */
    public static class ListBean {
        /**
         * status	"1" on sale now, "0" not started
         * select	"1" the slot shown
         */
        private String snapup_id;
        private String title;
        private String status;
        /**
         * init_time, starttime and endtime are seconds kept as text, so they are parsed before
         * comparing.
         */
        private String init_time;
        private String starttime;
        private String endtime;
        private String select;

        public String getSnapup_id() {
            return snapup_id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getInit_time() {
            return init_time;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getSelect() {
            return select;
        }

        /**
         * Only setter of the slot; updating it does not touch any other slot's flag.
         */
        public void setSelect(String select) {
            this.select = select;
        }
    }
}
