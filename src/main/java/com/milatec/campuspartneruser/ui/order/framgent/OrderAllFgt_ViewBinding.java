/*
 * ButterKnife binding for OrderAllFgt. The constructor looks up the swipe list and the empty label
 * in the inflated view by id and throws if either is missing or of the wrong type. unbind nulls
 * both fields.
 */
package com.milatec.campuspartneruser.ui.order.framgent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

public class OrderAllFgt_ViewBinding implements Unbinder {
  private OrderAllFgt target;

  @UiThread
  public OrderAllFgt_ViewBinding(OrderAllFgt target, View source) {
    this.target = target;

    target.vSwipeOrderallListdata = Utils.findRequiredViewAsType(source, R.id.swipe_orderall_listdata, "field 'vSwipeOrderallListdata'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", DrawableTopCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllFgt target = this.target;
    // A second unbind throws, so each bind can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.vSwipeOrderallListdata = null;
    target.empty = null;
  }
}
