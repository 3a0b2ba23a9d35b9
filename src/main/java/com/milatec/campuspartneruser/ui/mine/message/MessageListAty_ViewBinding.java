/*
 * Binds MessageListAty's pull-to-load list and its empty-state TextView, and nulls them in unbind.
 * The TextView is found under the same R.id.empty used by other screens.
 */
package com.milatec.campuspartneruser.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

public class MessageListAty_ViewBinding implements Unbinder {
  private MessageListAty target;

  @UiThread
  public MessageListAty_ViewBinding(MessageListAty target) {
    // This searches the whole window via its decor view. It needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListAty_ViewBinding(MessageListAty target, View source) {
    this.target = target;

    target.vSwipeMessagelistListData = Utils.findRequiredViewAsType(source, R.id.swipe_messagelist_listData, "field 'vSwipeMessagelistListData'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAty target = this.target;
    // If the bindings were already cleared, this throws instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeMessagelistListData = null;
    target.empty = null;
  }
}
