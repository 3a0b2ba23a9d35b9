/*
 * Connects ShopCollectFgt's list and empty-text fields to views in its layout by id, failing when
 * either is missing or of another type, and routes clicks on the list view to onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.milatec.campuspartneruser.ui.mine.mycollect.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

public class ShopCollectFgt_ViewBinding implements Unbinder {
  private ShopCollectFgt target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View view2131689928;

  @UiThread
  public ShopCollectFgt_ViewBinding(ShopCollectFgt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vSwipe_ShopCollect_List, "field 'vSwipeShopCollectList' and method 'onViewClicked'");
    target.vSwipeShopCollectList = Utils.castView(view, R.id.vSwipe_ShopCollect_List, "field 'vSwipeShopCollectList'", SwipeToLoadRecyclerView.class);
    view2131689928 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cartEmpty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'cartEmpty'", DrawableTopCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCollectFgt target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeShopCollectList = null;
    target.cartEmpty = null;

    // Removing the listener drops its reference to the fragment.
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
  }
}
