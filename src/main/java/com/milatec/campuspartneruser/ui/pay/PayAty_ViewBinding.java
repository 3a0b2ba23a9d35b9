/*
 * Connects PayAty's views once its layout exists: two TextViews and three RadioButtons are found
 * by id and stored in its fields, and clicks on the submit view call onViewClicked. The
 * one-argument constructor must run after setContentView, because it searches the window's decor
 * view. unbind clears the fields and detaches the listener, and it may run only once.
 */
package com.milatec.campuspartneruser.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class PayAty_ViewBinding implements Unbinder {
  private PayAty target;

  private View subView;

  @UiThread
  public PayAty_ViewBinding(PayAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAty_ViewBinding(final PayAty target, View source) {
    this.target = target;

    View view;
    target.vTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'vTvTotal'", TextView.class);
    target.vTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'vTvBalance'", TextView.class);
    target.vRbWxpay = Utils.findRequiredViewAsType(source, R.id.pay_wxpay, "field 'vRbWxpay'", RadioButton.class);
    target.vRbAlipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'vRbAlipay'", RadioButton.class);
    target.vRbBalpay = Utils.findRequiredViewAsType(source, R.id.pay_balpay, "field 'vRbBalpay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_sub, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener again.
    subView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAty target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvTotal = null;
    target.vTvBalance = null;
    target.vRbWxpay = null;
    target.vRbAlipay = null;
    target.vRbBalpay = null;

    subView.setOnClickListener(null);
    subView = null;
  }
}
