package com.milatec.campuspartneruser.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class ApplyAfterSaleAty_ViewBinding implements Unbinder {
  private ApplyAfterSaleAty target;

  private View reimburseView;

  private View exchangeView;

  @UiThread
  public ApplyAfterSaleAty_ViewBinding(ApplyAfterSaleAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleAty_ViewBinding(final ApplyAfterSaleAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_applyaftersale_reimburse, "method 'onViewClicked'");
    reimburseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyaftersale_exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    reimburseView.setOnClickListener(null);
    reimburseView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
