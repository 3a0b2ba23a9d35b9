/*
 * Holds one page of orders: each ListBean is an order with its trade number, merchant, status code
 * and label, total amount, and a nested list of commodity lines giving title, quantity, cover and
 * specify_amount. Every value is kept as the string received, with getters only.
 */
package com.milatec.campuspartneruser.bean.order;

import java.util.List;

/**
 * Data of Trade/listing: one page of orders.
 */
public class OrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String trade_no;
        private String mch_name;
        /** "0".."8", see OrderInfoAty. */
        private String status;
        private String status_name;
        private String amount;
        /**
         * One order may list several commodities; nothing here checks the list for null or empty.
         */
        private List<CommodityListBean> commodity_list;

        public String getTrade_no() {
            return trade_no;
        }

        public String getMch_name() {
            return mch_name;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getAmount() {
            return amount;
        }

        public List<CommodityListBean> getCommodity_list() {
            return commodity_list;
        }

        public static class CommodityListBean {
            private String title;
            /**
             * num is a quantity as text, so any arithmetic on it needs parsing first.
             */
            private String num;
            private String cover;
            private String specify_amount;

            public String getTitle() {
                return title;
            }

            public String getNum() {
                return num;
            }

            public String getCover() {
                return cover;
            }

            public String getSpecify_amount() {
                return specify_amount;
            }
        }
    }
}
