/*
 * Connects a MessageListAdap.ViewHolder's title, content and time text views and its new-message
 * marker to views found by id in a row. Unbind nulls all four, and a second unbind throws
 * IllegalStateException.
 */
package com.milatec.campuspartneruser.adapter.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class MessageListAdap$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdap.ViewHolder target;

  @UiThread
  public MessageListAdap$ViewHolder_ViewBinding(MessageListAdap.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws with the quoted field name when the holder is
    // created.
    target.vtvMessageName = Utils.findRequiredViewAsType(source, R.id.vtv_message_name, "field 'vtvMessageName'", TextView.class);
    target.vtvMessageContent = Utils.findRequiredViewAsType(source, R.id.vtv_message_content, "field 'vtvMessageContent'", TextView.class);
    target.vtvMessageTime = Utils.findRequiredViewAsType(source, R.id.vtv_message_time, "field 'vtvMessageTime'", TextView.class);
    // The marker is found as a plain View with no cast, since the holder only changes its
    // visibility.
    target.vvMessageNew = Utils.findRequiredView(source, R.id.vv_message_new, "field 'vvMessageNew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtvMessageName = null;
    target.vtvMessageContent = null;
    target.vtvMessageTime = null;
    target.vvMessageNew = null;
  }
}
