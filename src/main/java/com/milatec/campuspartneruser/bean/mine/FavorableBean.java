package com.milatec.campuspartneruser.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Data of User/coupon and Trade/couponList: the user's coupons.
 */
public class FavorableBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One coupon; travels as the "data" extra back to the order screen.
     */
    public static class ListBean implements Serializable {
        private String coupon_id;
        /** The amount taken off. */
        private String sub;
        /** The order amount needed to use it. */
        private String amount;
        private String expire_time;
        private String status;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getSub() {
            return sub;
        }

        public String getAmount() {
            return amount;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
