// Stand-in for the pay kit's Pay (WeChat/Alipay): billing is not rebuilt, so it never pays; it only ends the attempt
// by calling the status callback, and the server (Trade/tradeDetection) then finds the trade unpaid.
package com.milatec.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.milatec.pay.listener.PayStatusCallback;
import com.milatec.pay.modle.PayRequest;

public class Pay {

    private static PayStatusCallback statusCallback;

    public static void payStatusCallback(PayStatusCallback callback) {
        statusCallback = callback;
    }

    /** Calls the status callback on the main thread. */
    public static void pay(Activity activity, PayRequest request) {
        final PayStatusCallback callback = statusCallback;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.callback();
            }
        });
    }
}
