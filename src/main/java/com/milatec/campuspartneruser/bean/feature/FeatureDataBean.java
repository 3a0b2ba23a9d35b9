/*
 * Holds the goods of one flash-sale slot as parsed from the server. Each entry keeps ids, cover,
 * title, prices and two counters as strings with getters only, so values must be parsed before
 * arithmetic.
 */
package com.milatec.campuspartneruser.bean.feature;

import java.util.List;

/**
 * Goods of one flash-sale slot (Flashsale/listing).
 */
public class FeatureDataBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * seed_id is kept apart from commodity_id; both come with each entry.
         */
        private String seed_id;
        private String commodity_id;
        private String cover;
        private String title;
        /**
         * price and original_price are separate strings; comparing them needs parsing first.
         */
        private String price;
        private String original_price;
        /**
         * purchase and buynum are counters kept as text.
         */
        private String purchase;
        private String buynum;

        public String getSeed_id() {
            return seed_id;
        }

        public String getCommodity_id() {
            return commodity_id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPurchase() {
            return purchase;
        }

        public String getBuynum() {
            return buynum;
        }
    }
}
