package com.milatec.campuspartneruser.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class CommentOrderAty_ViewBinding implements Unbinder {
  private CommentOrderAty target;

  @UiThread
  public CommentOrderAty_ViewBinding(CommentOrderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderAty_ViewBinding(CommentOrderAty target, View source) {
    this.target = target;

    target.vRecvListdata = Utils.findRequiredViewAsType(source, R.id.recv_commentorder_listdata, "field 'vRecvListdata'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecvListdata = null;
  }
}
