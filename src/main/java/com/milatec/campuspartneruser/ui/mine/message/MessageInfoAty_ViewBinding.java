package com.milatec.campuspartneruser.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class MessageInfoAty_ViewBinding implements Unbinder {
  private MessageInfoAty target;

  @UiThread
  public MessageInfoAty_ViewBinding(MessageInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInfoAty_ViewBinding(MessageInfoAty target, View source) {
    this.target = target;

    target.vtvMessageinfoName = Utils.findRequiredViewAsType(source, R.id.vtv_messageinfo_name, "field 'vtvMessageinfoName'", TextView.class);
    target.vtvMessageinfoContent = Utils.findRequiredViewAsType(source, R.id.vtv_messageinfo_content, "field 'vtvMessageinfoContent'", WebView.class);
    target.vtvMessageinfoTime = Utils.findRequiredViewAsType(source, R.id.vtv_messageinfo_time, "field 'vtvMessageinfoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtvMessageinfoName = null;
    target.vtvMessageinfoContent = null;
    target.vtvMessageinfoTime = null;
  }
}
