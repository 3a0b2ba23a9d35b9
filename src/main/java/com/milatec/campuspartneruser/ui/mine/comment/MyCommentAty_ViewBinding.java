/*
 * Fills MyCommentAty's list view and empty-state view from its layout by id, and nulls both again
 * on unbind.
 */
package com.milatec.campuspartneruser.ui.mine.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

public class MyCommentAty_ViewBinding implements Unbinder {
  private MyCommentAty target;

  @UiThread
  public MyCommentAty_ViewBinding(MyCommentAty target) {
    // Looks up views from the whole window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentAty_ViewBinding(MyCommentAty target, View source) {
    this.target = target;

    target.vSwipeCommentListdata = Utils.findRequiredViewAsType(source, R.id.swipe_comment_listdata, "field 'vSwipeCommentListdata'", SwipeToLoadRecyclerView.class);
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", DrawableTopCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAty target = this.target;
    // A second unbind call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeCommentListdata = null;
    target.empty = null;
  }
}
