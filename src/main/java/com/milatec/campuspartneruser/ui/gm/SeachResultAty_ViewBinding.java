/*
 * Finds three views of a SeachResultAty in its layout by id and stores them in the activity's
 * fields, and attaches one click listener to the title_back view. Every lookup is required, so the
 * layout must already hold all four ids or the constructor throws. unbind later undoes both steps:
 * first the activity's fields, then the listener.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.EditTextDrawableClick;

/**
 * Binds the views of SeachResultAty and sends a tap on the back icon to onViewClicked.
 */
public class SeachResultAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null here means the bindings are gone
   * and any further unbind throws.
   */
  private SeachResultAty target;

  /**
   * Kept only so unbind can detach the listener, because no field of the activity holds the
   * title_back view.
   */
  private View viewTitleBack;

  @UiThread
  public SeachResultAty_ViewBinding(SeachResultAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachResultAty_ViewBinding(final SeachResultAty target, View source) {
    this.target = target;

    View view;
    target.vEdtvSearchresultInput = Utils.findRequiredViewAsType(source, R.id.edtv_searchresult_input, "field 'vEdtvSearchresultInput'", EditTextDrawableClick.class);
    target.vSwipeSearchresultListData = Utils.findRequiredViewAsType(source, R.id.swipe_searchresult_listData, "field 'vSwipeSearchresultListData'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'empty'", DrawableTopCenterTextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // The debounced listener drops a tap that arrives before the main thread has re-enabled clicks
    // after the previous tap on any debounced view.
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
    SeachResultAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEdtvSearchresultInput = null;
    target.vSwipeSearchresultListData = null;
    target.empty = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
