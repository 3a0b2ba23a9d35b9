package com.milatec.campuspartneruser.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class MyOrderAty_ViewBinding implements Unbinder {
  private MyOrderAty target;

  private View allView;

  private View waitPayView;

  private View waitCompleteView;

  private View waitCommentView;

  private View completeView;

  @UiThread
  public MyOrderAty_ViewBinding(MyOrderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderAty_ViewBinding(final MyOrderAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_myorder_all, "field 'vTvMyorderAll' and method 'onViewClicked'");
    target.vTvMyorderAll = Utils.castView(view, R.id.tv_myorder_all, "field 'vTvMyorderAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myorder_waitPay, "field 'vTvMyorderWaitPay' and method 'onViewClicked'");
    target.vTvMyorderWaitPay = Utils.castView(view, R.id.tv_myorder_waitPay, "field 'vTvMyorderWaitPay'", TextView.class);
    waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myorder_waitComplete, "field 'vTvMyorderWaitComplete' and method 'onViewClicked'");
    target.vTvMyorderWaitComplete = Utils.castView(view, R.id.tv_myorder_waitComplete, "field 'vTvMyorderWaitComplete'", TextView.class);
    waitCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myorder_waitComment, "field 'vTvMyorderWaitComment' and method 'onViewClicked'");
    target.vTvMyorderWaitComment = Utils.castView(view, R.id.tv_myorder_waitComment, "field 'vTvMyorderWaitComment'", TextView.class);
    waitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myorder_complete, "field 'vTvMyorderComplete' and method 'onViewClicked'");
    target.vTvMyorderComplete = Utils.castView(view, R.id.tv_myorder_complete, "field 'vTvMyorderComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vPager = Utils.findRequiredViewAsType(source, R.id.frame_myorder_layout, "field 'vPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvMyorderAll = null;
    target.vTvMyorderWaitPay = null;
    target.vTvMyorderWaitComplete = null;
    target.vTvMyorderWaitComment = null;
    target.vTvMyorderComplete = null;
    target.vPager = null;

    allView.setOnClickListener(null);
    allView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    waitCompleteView.setOnClickListener(null);
    waitCompleteView = null;
    waitCommentView.setOnClickListener(null);
    waitCommentView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
