/*
 * Links UsedMessageListAdap.ViewHolder's four fields to the matching views in one inflated row,
 * using the same ids as the MessageListAdap holder, and releases them on unbind.
 */
package com.milatec.campuspartneruser.adapter.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class UsedMessageListAdap$ViewHolder_ViewBinding implements Unbinder {
  private UsedMessageListAdap.ViewHolder target;

  @UiThread
  public UsedMessageListAdap$ViewHolder_ViewBinding(UsedMessageListAdap.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws and names the field when the id is absent or the view class
    // differs.
    target.vtvMessageName = Utils.findRequiredViewAsType(source, R.id.vtv_message_name, "field 'vtvMessageName'", TextView.class);
    target.vtvMessageContent = Utils.findRequiredViewAsType(source, R.id.vtv_message_content, "field 'vtvMessageContent'", TextView.class);
    target.vtvMessageTime = Utils.findRequiredViewAsType(source, R.id.vtv_message_time, "field 'vtvMessageTime'", TextView.class);
    // A plain View lookup is enough here, because the holder needs nothing beyond the marker's
    // visibility.
    target.vvMessageNew = Utils.findRequiredView(source, R.id.vv_message_new, "field 'vvMessageNew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedMessageListAdap.ViewHolder target = this.target;
    // unbind may run only once; the null target left by the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtvMessageName = null;
    target.vtvMessageContent = null;
    target.vtvMessageTime = null;
    target.vvMessageNew = null;
  }
}
