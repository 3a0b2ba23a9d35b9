/*
 * Fills LeaveMessageAty's edit field and counter label from the window's views and clears them
 * again on unbind. A given instance can be unbound only once, and after that both fields are null.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class LeaveMessageAty_ViewBinding implements Unbinder {
  private LeaveMessageAty target;

  @UiThread
  public LeaveMessageAty_ViewBinding(LeaveMessageAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageAty_ViewBinding(LeaveMessageAty target, View source) {
    this.target = target;

    // Both lookups throw if a view id is absent or the view has a different class.
    target.vEditLaveMessageContent = Utils.findRequiredViewAsType(source, R.id.vEdit_laveMessage_content, "field 'vEditLaveMessageContent'", EditText.class);
    target.vTvLeaveMessageNumber = Utils.findRequiredViewAsType(source, R.id.vTv_leaveMessage_number, "field 'vTvLeaveMessageNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageAty target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEditLaveMessageContent = null;
    target.vTvLeaveMessageNumber = null;
  }
}
