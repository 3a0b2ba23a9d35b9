/*
 * Holds the cart as parsed from the server: a total amount and one group per merchant, each group
 * with its own cart lines. All values are strings with getters only, so check states and
 * quantities can be read here but are changed only by asking the server again.
 */
package com.milatec.campuspartneruser.bean.cart;

import java.util.List;

/**
 * Data of Cart/listing: the cart grouped by merchant.
 */
public class CartBean {

    /**
     * Kept as text; parse it before any arithmetic.
     */
    private String amount;
    private List<ListBeanX> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One merchant group; its checked flag sums up the lines in list.
     */
    public static class ListBeanX {
        private String mch_id;
        private String mch_name;
        /** "1" when every item of the merchant is checked. */
        private String checked;
        private List<ListBean> list;

        public String getMch_id() {
            return mch_id;
        }

        public String getMch_name() {
            return mch_name;
        }

        public String getChecked() {
            return checked;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One cart line; cart_id identifies it.
         */
        public static class ListBean {
            private String cart_id;
            /** "0" = not checked, "1" = checked. */
            private String checked;
            private String title;
            /**
             * Quantity as text, parsed by callers when counting.
             */
            private String num;
            /**
             * Price of the chosen variant, as text.
             */
            private String specify_amount;
            private String cover;

            public String getCart_id() {
                return cart_id;
            }

            public String getChecked() {
                return checked;
            }

            public String getTitle() {
                return title;
            }

            public String getNum() {
                return num;
            }

            public String getSpecify_amount() {
                return specify_amount;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
