/*
 * Connects ForGetPsdAty's two password fields and its submit view to views looked up by id. It
 * sends submit clicks to onClick through a debouncing listener, and unbind clears the fields and
 * that listener. The submit view is kept in a field so unbind can remove its listener.
 */
package com.milatec.campuspartneruser.ui.lar.forgetpsd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class ForGetPsdAty_ViewBinding implements Unbinder {
  private ForGetPsdAty target;

  private View view2131689701;

  @UiThread
  public ForGetPsdAty_ViewBinding(ForGetPsdAty target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetPsdAty_ViewBinding(final ForGetPsdAty target, View source) {
    this.target = target;

    View view;
    target.vEdtPsd = Utils.findRequiredViewAsType(source, R.id.register_psd, "field 'vEdtPsd'", EditText.class);
    target.vEdtRepsd = Utils.findRequiredViewAsType(source, R.id.register_repsd, "field 'vEdtRepsd'", EditText.class);
    // One lookup serves both the vTvRegist field and the click listener.
    view = Utils.findRequiredView(source, R.id.register_regist, "field 'vTvRegist' and method 'onClick'");
    target.vTvRegist = Utils.castView(view, R.id.register_regist, "field 'vTvRegist'", TextView.class);
    view2131689701 = view;
    // Debouncing stops a quick double tap from sending two reset requests through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForGetPsdAty target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEdtPsd = null;
    target.vEdtRepsd = null;
    target.vTvRegist = null;

    // Clearing the listener drops the anonymous class that holds the activity.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
  }
}
