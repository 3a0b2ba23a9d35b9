/*
 * Holds one page of collected goods as a list of read-only rows, each giving commodity_id, cover,
 * title, amount and volume as strings.
 */
package com.milatec.campuspartneruser.bean.mine;

import java.util.List;

/**
 * Data of Commodity/collectList: one page of collected goods.
 */
public class ShopCollectBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String commodity_id;
        private String cover;
        private String title;
        /**
         * amount and volume are text as received; nothing here converts or checks them.
         */
        private String amount;
        private String volume;

        public String getCommodity_id() {
            return commodity_id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getVolume() {
            return volume;
        }
    }
}
