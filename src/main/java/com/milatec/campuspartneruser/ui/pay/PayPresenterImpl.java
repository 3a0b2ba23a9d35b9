/*
 * Drives the payment screen. The constructor captures the bill, amount, coupon token and the
 * current user's balance, and creates the interactor. onClick starts the payment path selected
 * through onPayTypeChanged: WeChat and Alipay request a signed payment, while balance payment asks
 * the view for a password. checkPayState waits for Pay's status callback before asking the server,
 * and the result returns through onPaySuccess on this same object.
 */
package com.milatec.campuspartneruser.ui.pay;

import cn.elbelor.android.common.util.NumberUtils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.User;
import com.milatec.pay.Pay;
import com.milatec.pay.listener.PayStatusCallback;

import java.text.DecimalFormat;

public class PayPresenterImpl extends PayPresenter<PayView> implements PayInteractor.OnRequestFinishListener {

    private PayInteractor interactor;
    //金额
    private String payTotal;
    private String bill_sn;
    private String coupon_token;
    private String from;
    /**
     * Holds a radio button view id rather than a type code, and onClick switches on these ids.
     */
    private int payType = R.id.pay_wxpay;//默认支付方式
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    private User user;
    /**
     * Read once in the constructor, so a later balance change for the same user is not reflected
     * until a new presenter is built.
     */
    private double balance;

    public PayPresenterImpl(String from, String bill_sn, String PayTotal, String coupon_token) {
        this.from = from;
        this.bill_sn = bill_sn;
        this.payTotal = PayTotal;
        this.coupon_token = coupon_token;
        user = DataSet.getInstance().getUser();
        balance = NumberUtils.toDouble(user.getBalance());
        interactor = new PayInteractorImpl();
    }

    @Override
    void showPrices() {
        // Converts the balance with Double's default string form, so a balance of 12.5 shows as
        // "12.5", while payTotal is passed exactly as received.
        view.showPrices(balance + "", payTotal);
    }

    @Override
    void onClick() {
        switch (payType) {
            case R.id.pay_wxpay://微信支付
                // Only the WeChat path shows progress before the request is made.
                view.showProgress();
                interactor.getPaySign(user.getUserid(), bill_sn, "wechat", coupon_token);
                break;
            case R.id.pay_alipay://支付宝支付
                interactor.getPaySign(user.getUserid(), bill_sn, "ali", coupon_token);
                break;
            case R.id.pay_balpay://余额支付
                // Formats the amount to two decimals, so a payTotal of "12.5" is shown as "12.50".
                view.showInputPassword(decimalFormat.format(NumberUtils.toDouble(payTotal)), bill_sn);
                break;
        }
    }

    @Override
    void onPayTypeChanged(int checkedId, boolean isChecked) {
        // Ignores uncheck events, so the previous button being cleared does not overwrite the
        // newly checked id.
        if (isChecked) {
            payType = checkedId;
        }
    }

    @Override
    void checkPayState() {
        // Only registers a callback with Pay, and nothing is queried until Pay invokes it.
        Pay.payStatusCallback(new PayStatusCallback() {
            @Override
            public void callback() {
                view.showProgress();
                // Passes this presenter as the listener, so a completed check ends in
                // onPaySuccess.
                interactor.checkPayState(user.getUserid(), bill_sn, PayPresenterImpl.this);
            }
        });
    }

    @Override
    public void onPaySuccess() {
        view.showToast("支付成功");
        view.openOrderDetail(bill_sn);
    }

    @Override
    public void onNoBalance() {
        view.showRecharge();
    }
}
