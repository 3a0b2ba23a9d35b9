/*
 * Holds the order number and coupon token returned for an order, with plain getters and setters.
 * toString prints just those two fields for logging.
 */
package com.milatec.campuspartneruser.bean.cart;

public class OrderNumberBean {
    /**
     * trade_no	商家并行后的订单id
     * coupon_token	优惠券token
     */
    private String trade_no;
    private String coupon_token;
    /**
     * Has no getter or setter in this class, so only reflection can read or write it.
     */
    private String order_id;

    @Override
    public String toString() {
        return "OrderNumberBean{" +
                "trade_no='" + trade_no + '\'' +
                ", coupon_token='" + coupon_token + '\'' +
                '}';
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getCoupon_token() {
        return coupon_token;
    }

    public void setCoupon_token(String coupon_token) {
        this.coupon_token = coupon_token;
    }
}
