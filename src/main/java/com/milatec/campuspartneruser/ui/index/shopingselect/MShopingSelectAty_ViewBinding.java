/*
 * Binds seven views of an MShopingSelectAty: a class-name label, a SwipeToLoadRecyclerView and
 * five filter views whose taps all reach one onViewClicked. The volume row and the sell label, and
 * the price row and the price label, are bound as separate views, each with its own listener, so
 * onViewClicked can receive either view of a pair. Every lookup is required; unbind clears the
 * seven fields, then removes the five listeners.
 */
package com.milatec.campuspartneruser.ui.index.shopingselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

/**
 * Binds the views of MShopingSelectAty; the filter views send taps to onViewClicked.
 */
public class MShopingSelectAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a second call.
   */
  private MShopingSelectAty target;

  /**
   * These five references exist only so unbind can detach the listeners; the activity's own fields
   * are cleared separately.
   */
  private View viewLinearShopingAll;
  private View viewLinearShopingVolume;
  private View viewTvShopingSell;
  private View viewLinearShopingPrice;
  private View viewTvShopingPrice;

  @UiThread
  public MShopingSelectAty_ViewBinding(MShopingSelectAty target) {
    // Binds against the decor view, so it must run after the content view is set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MShopingSelectAty_ViewBinding(final MShopingSelectAty target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast, stored in the activity and kept here, so the
    // activity field and this reference point at the same view.
    view = Utils.findRequiredView(source, R.id.linear_shoping_all, "field 'vLinearShopingAll' and method 'onViewClicked'");
    target.vLinearShopingAll = Utils.castView(view, R.id.linear_shoping_all, "field 'vLinearShopingAll'", LinearLayout.class);
    viewLinearShopingAll = view;
    // Debounced: a tap on any bound view is ignored until the main thread has re-enabled clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label gets no listener; findRequiredViewAsType does the lookup and the TextView cast in
    // one step.
    target.vTvClassName = Utils.findRequiredViewAsType(source, R.id.vTv_shoping_classNmae, "field 'vTvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_shoping_volume, "field 'vLinearShopingVolume' and method 'onViewClicked'");
    target.vLinearShopingVolume = Utils.castView(view, R.id.linear_shoping_volume, "field 'vLinearShopingVolume'", LinearLayout.class);
    viewLinearShopingVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sell label and the volume row get separate listeners, so either view can be the argument
    // onViewClicked receives.
    view = Utils.findRequiredView(source, R.id.tv_shoping_sell, "field 'vTvSell' and method 'onViewClicked'");
    target.vTvSell = Utils.castView(view, R.id.tv_shoping_sell, "field 'vTvSell'", TextView.class);
    viewTvShopingSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shoping_price, "field 'vLinearShopingPrice' and method 'onViewClicked'");
    target.vLinearShopingPrice = Utils.castView(view, R.id.linear_shoping_price, "field 'vLinearShopingPrice'", LinearLayout.class);
    viewLinearShopingPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoping_price, "field 'vTvPrice' and method 'onViewClicked'");
    target.vTvPrice = Utils.castView(view, R.id.tv_shoping_price, "field 'vTvPrice'", TextView.class);
    viewTvShopingPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound last and only stored; it takes no part in click handling here.
    target.vSwipeShopingListdata = Utils.findRequiredViewAsType(source, R.id.swipe_shoping_listdata, "field 'vSwipeShopingListdata'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MShopingSelectAty target = this.target;
    // The target is read, checked and nulled before any field is touched, so a second call throws
    // without clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinearShopingAll = null;
    target.vTvClassName = null;
    target.vLinearShopingVolume = null;
    target.vTvSell = null;
    target.vLinearShopingPrice = null;
    target.vTvPrice = null;
    target.vSwipeShopingListdata = null;

    // Removing the listeners drops the anonymous instances that capture the activity.
    viewLinearShopingAll.setOnClickListener(null);
    viewLinearShopingAll = null;
    viewLinearShopingVolume.setOnClickListener(null);
    viewLinearShopingVolume = null;
    viewTvShopingSell.setOnClickListener(null);
    viewTvShopingSell = null;
    viewLinearShopingPrice.setOnClickListener(null);
    viewLinearShopingPrice = null;
    viewTvShopingPrice.setOnClickListener(null);
    viewTvShopingPrice = null;
  }
}
