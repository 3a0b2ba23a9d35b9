package com.milatec.campuspartneruser.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class ExChangeAty_ViewBinding implements Unbinder {
  private ExChangeAty target;

  @UiThread
  public ExChangeAty_ViewBinding(ExChangeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExChangeAty_ViewBinding(ExChangeAty target, View source) {
    this.target = target;

    target.vEdtvLeavemessage = Utils.findRequiredViewAsType(source, R.id.edtv_releaseused_leavemessage, "field 'vEdtvLeavemessage'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEdtvLeavemessage = null;
    target.tvNumber = null;
  }
}
