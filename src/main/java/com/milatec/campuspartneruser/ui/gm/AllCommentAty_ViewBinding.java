package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

/**
 * Binds the list and the empty hint of AllCommentAty.
 */
public class AllCommentAty_ViewBinding implements Unbinder {
  private AllCommentAty target;

  @UiThread
  public AllCommentAty_ViewBinding(AllCommentAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentAty_ViewBinding(AllCommentAty target, View source) {
    this.target = target;

    target.vSwipeAllcommentListdata = Utils.findRequiredViewAsType(source, R.id.swipe_allcomment_listdata, "field 'vSwipeAllcommentListdata'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeAllcommentListdata = null;
    target.empty = null;
  }
}
