/*
 * Connects SeachShopResultAty's view fields to the views in its layout by id and routes clicks on
 * title_back to the activity's onViewClicked through a debouncing click listener. The constructor
 * does the binding and unbind reverses it: it nulls the fields, detaches the click listener and
 * drops the reference to the activity. After unbind the binding cannot be reused.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.EditTextDrawableClick;

public class SeachShopResultAty_ViewBinding implements Unbinder {
  private SeachShopResultAty target;

  private View titleBackView;

  @UiThread
  public SeachShopResultAty_ViewBinding(SeachShopResultAty target) {
    // Uses the window's decor view as the root, so ids are searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachShopResultAty_ViewBinding(final SeachShopResultAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'vTitleBack' and method 'onViewClicked'");
    target.vTitleBack = Utils.castView(view, R.id.title_back, "field 'vTitleBack'", ImageView.class);
    // Kept so unbind can detach the click listener from this view later.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEdtvSearchresultInput = Utils.findRequiredViewAsType(source, R.id.edtv_searchresult_input, "field 'vEdtvSearchresultInput'", EditTextDrawableClick.class);
    target.vSwipeSearchresultListData = Utils.findRequiredViewAsType(source, R.id.swipe_searchresult_listData, "field 'vSwipeSearchresultListData'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'empty'", DrawableTopCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachShopResultAty target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBack = null;
    target.vEdtvSearchresultInput = null;
    target.vSwipeSearchresultListData = null;
    target.empty = null;

    // Detaching the listener stops a later click from reaching the activity through this binding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
