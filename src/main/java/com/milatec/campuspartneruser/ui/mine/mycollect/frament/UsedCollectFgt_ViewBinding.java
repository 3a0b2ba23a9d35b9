/*
 * Connects UsedCollectFgt's list and empty-text fields to views in its layout by id, failing when
 * either is missing or of another type; unbind nulls them again and may run only once.
 */
package com.milatec.campuspartneruser.ui.mine.mycollect.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

public class UsedCollectFgt_ViewBinding implements Unbinder {
  private UsedCollectFgt target;

  @UiThread
  public UsedCollectFgt_ViewBinding(UsedCollectFgt target, View source) {
    this.target = target;

    target.vSwipList = Utils.findRequiredViewAsType(source, R.id.list, "field 'vSwipList'", SwipeToLoadRecyclerView.class);
    target.cartEmpty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'cartEmpty'", DrawableTopCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCollectFgt target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call already fails at the check above.
    this.target = null;

    target.vSwipList = null;
    target.cartEmpty = null;
  }
}
