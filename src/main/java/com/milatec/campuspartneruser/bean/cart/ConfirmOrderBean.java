/*
 * Holds the order to confirm as received from the server: an optional default address, a total and
 * one group per merchant with its goods lines. This class and each nested type implement
 * Serializable, so the whole tree can travel as one Intent extra; the List fields also depend on
 * their runtime list class being serializable. Exactly two fields are filled on the client,
 * amountShow here and remark per merchant, and they are the only ones with setters, so they are
 * the only values changed between screens.
 */
package com.milatec.campuspartneruser.bean.cart;

import java.io.Serializable;
import java.util.List;

/**
 * Data of Trade/confirmOrder: the order to confirm, grouped by merchant. Travels as the "data"
 * extra.
 */
public class ConfirmOrderBean implements Serializable {

    /**
     * May be null when the user has no default address, so callers check before reading it.
     */
    private AddrBean addr;
    /**
     * Left as received; a coupon total goes to amountShow instead, so this value stays available.
     */
    private String amount;
    /** Client side only: the total after a coupon. */
    private String amountShow;
    private List<CommodityBean> commodity;

    public AddrBean getAddr() {
        return addr;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountShow() {
        return amountShow;
    }

    /**
     * Writes the shown total; it travels with the object when passed on.
     */
    public void setAmountShow(String amountShow) {
        this.amountShow = amountShow;
    }

    public List<CommodityBean> getCommodity() {
        return commodity;
    }

    /**
     * The user's default address, if any.
     */
    public static class AddrBean implements Serializable {
        private String addrid;
        private String is_def;
        private String name;
        private String mobile;
        private String campusid;
        private String campus_title;
        private String ress;

        public String getAddrid() {
            return addrid;
        }

        public String getIs_def() {
            return is_def;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCampusid() {
            return campusid;
        }

        public String getCampus_title() {
            return campus_title;
        }

        public String getRess() {
            return ress;
        }
    }

    /**
     * One merchant group; shipping and amount are strings taken from the server answer.
     */
    public static class CommodityBean implements Serializable {
        private String mch_id;
        private String mch_name;
        private String shipping;
        private String amount;
        /** Client side only: the buyer's note to this merchant. */
        private String remark;
        private List<ListBean> list;

        public String getMch_id() {
            return mch_id;
        }

        public String getMch_name() {
            return mch_name;
        }

        public String getShipping() {
            return shipping;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Set per merchant before the order is submitted, so each merchant carries its own note.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One goods line; commodity_id and specify_id together name the goods and the variant
         * ordered.
         */
        public static class ListBean implements Serializable {
            private String commodity_id;
            private String specify_id;
            /**
             * Quantity as text; parse before arithmetic.
             */
            private String num;
            private String title;
            private String specify_amount;
            private String cover;
            /** Flash-sale notice: "0" none, "1" stock short, "2" on sale, "3" sale over. */
            private String prompt;

            public String getCommodity_id() {
                return commodity_id;
            }

            public String getSpecify_id() {
                return specify_id;
            }

            public String getNum() {
                return num;
            }

            public String getTitle() {
                return title;
            }

            public String getSpecify_amount() {
                return specify_amount;
            }

            public String getCover() {
                return cover;
            }

            public String getPrompt() {
                return prompt;
            }
        }
    }
}
