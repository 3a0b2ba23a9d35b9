/*
 * Declares the payment back-end calls, which fetch signed payment data for a bill or check whether
 * a bill has been paid, together with the callback that delivers check results.
 */
package com.milatec.campuspartneruser.ui.pay;

public interface PayInteractor {
    //获取支付密钥
    void getPaySign(String member_id, String bill_sn, String type, String coupon_token);

    //查询支付状态
    void checkPayState(String member_id, String bill_sn, OnRequestFinishListener listener);

    interface OnRequestFinishListener {
        //支付后调用
        void onPaySuccess();

        //没余额却走的余额选项
        void onNoBalance();
    }
}
