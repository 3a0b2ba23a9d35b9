package com.milatec.campuspartneruser.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

/**
 * butterKnife生成的类
 */

public class MyAddressAty_ViewBinding implements Unbinder {
  private MyAddressAty target;

  @UiThread
  public MyAddressAty_ViewBinding(MyAddressAty target) {
    // Views are looked up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressAty_ViewBinding(MyAddressAty target, View source) {
    this.target = target;

    // Required views: a missing id or a wrong view type throws, naming the field in the message.
    target.vSwipeMyaddressListdata = Utils.findRequiredViewAsType(source, R.id.swipe_myaddress_listdata, "field 'vSwipeMyaddressListdata'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'empty'", DrawableTopCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAty target = this.target;
    // Unbinding twice throws. The target is cleared first so the binding drops its activity
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeMyaddressListdata = null;
    target.empty = null;
  }
}
