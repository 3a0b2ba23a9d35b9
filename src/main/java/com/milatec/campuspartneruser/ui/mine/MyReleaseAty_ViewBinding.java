/*
 * Binds MyReleaseAty's pull-to-load list and its empty-state text by id, and nulls both fields
 * again in unbind. Neither view has a click handler.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

public class MyReleaseAty_ViewBinding implements Unbinder {
  private MyReleaseAty target;

  @UiThread
  public MyReleaseAty_ViewBinding(MyReleaseAty target) {
    // When no root is given, the search covers the whole window through its decor view. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseAty_ViewBinding(MyReleaseAty target, View source) {
    this.target = target;

    target.vSwipeMyreleaseListData = Utils.findRequiredViewAsType(source, R.id.swipe_myrelease_listData, "field 'vSwipeMyreleaseListData'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseAty target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeMyreleaseListData = null;
    target.empty = null;
  }
}
