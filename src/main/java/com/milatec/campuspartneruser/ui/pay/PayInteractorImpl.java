/*
 * Implements the payment back-end calls by posting form parameters through ApiTool. getPaySign
 * hands the server's payment request straight to Pay.pay. checkPayState reports to the supplied
 * listener when the check completes. Neither method returns a value, so results only arrive
 * through these asynchronous callbacks.
 */
package com.milatec.campuspartneruser.ui.pay;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.pay.Pay;
import com.milatec.pay.modle.PayRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PayInteractorImpl implements PayInteractor {


    @Override
    public void getPaySign(String member_id, String bill_sn, String type, String coupon_token) {
        // Logs every argument at error level, with the payment type labelled isAlipay although it
        // holds the type string such as "wechat" or "ali".
        Log.e("TAG", " member_id=" + member_id + " bill_sn=" + bill_sn + " isAlipay=" + type + " coupon_token=" + coupon_token);
        HttpParams params = new HttpParams();
        // The server expects this endpoint's user key as user_id, while the status check below
        // sends the same id as member_id.
        params.put("user_id", member_id);
        params.put("trade_no", bill_sn);
        params.put("type", type);
        params.put("coupon_token", coupon_token);
        // Posts to the unified trade endpoint and expects a MilaTecResponse wrapping a PayRequest.
        new ApiTool().postApi("Trade/unifiedTrade", params, new ApiListener<MilaTecResponse<PayRequest>>() {
            @Override
            public void onComplete(MilaTecResponse<PayRequest> data, Call call, Response response) {
                // The request tag is cast to PayAty, so the request must have been tagged with
                // that activity; any other non-null tag throws ClassCastException here.
                Pay.pay((PayAty) call.request().tag(),data.getData());
            }
        });
    }

    @Override
    public void checkPayState(String member_id, String bill_sn, final OnRequestFinishListener listener) {
        HttpParams params = new HttpParams();
        params.put("member_id", member_id);
        params.put("trade_no", bill_sn);
        // The response carries no payload (Void), so the status check can only signal through
        // onComplete.
        new ApiTool().postApi("Trade/tradeDetection", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> data, Call call, Response response) {
                // Any completed detection response is reported as a successful payment.
                listener.onPaySuccess();
            }
        });
    }
}
