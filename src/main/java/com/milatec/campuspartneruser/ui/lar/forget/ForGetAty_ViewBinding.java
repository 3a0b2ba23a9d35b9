/*
 * Connects ForGetAty's four view fields to views looked up by id under a root view. It sends
 * clicks on the get-code and next views to onViewClicked through debouncing listeners, and unbind
 * undoes this. The two clickable views are also stored in fields of this object, so unbind can
 * remove their listeners without looking them up again.
 */
package com.milatec.campuspartneruser.ui.lar.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class ForGetAty_ViewBinding implements Unbinder {
  private ForGetAty target;

  private View view2131689790;

  private View view2131689791;

  @UiThread
  public ForGetAty_ViewBinding(ForGetAty target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetAty_ViewBinding(final ForGetAty target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when a required view is missing or has
    // the wrong type.
    target.vEdtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'vEdtRegisterPhone'", EditText.class);
    target.vEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'vEdtRegisterCode'", EditText.class);
    // One lookup serves both the field and the click listener. The same view object is cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.register_get_code, "field 'vTvRegisterGetCode' and method 'onViewClicked'");
    target.vTvRegisterGetCode = Utils.castView(view, R.id.register_get_code, "field 'vTvRegisterGetCode'", TextView.class);
    view2131689790 = view;
    // The debouncing listener collapses rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_next, "field 'vTvRegisterNext' and method 'onViewClicked'");
    target.vTvRegisterNext = Utils.castView(view, R.id.register_next, "field 'vTvRegisterNext'", TextView.class);
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForGetAty target = this.target;
    // target is set to null below, so a second unbind call throws here instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEdtRegisterPhone = null;
    target.vEdtRegisterCode = null;
    target.vTvRegisterGetCode = null;
    target.vTvRegisterNext = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
  }
}
