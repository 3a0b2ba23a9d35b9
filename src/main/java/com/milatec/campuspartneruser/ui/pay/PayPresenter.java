/*
 * Declares the package-private actions a payment screen's presenter performs: showing prices,
 * starting payment, tracking the chosen payment type and checking payment state.
 */
package com.milatec.campuspartneruser.ui.pay;

import android.support.annotation.IdRes;

import com.milatec.frame.ui.BasePresenter;

abstract public class PayPresenter<T> extends BasePresenter<T> {

    abstract void showPrices();

    abstract void onClick();

    abstract void onPayTypeChanged(@IdRes int checkedId, boolean isChecked);

    abstract void checkPayState();

}
