/*
 * Connects RegistAty to its layout: finds the phone and code EditTexts and the get-code and next
 * TextViews by id under a root view, and stores them in the activity's fields. It also routes
 * clicks on the two buttons to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.milatec.campuspartneruser.ui.lar.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class RegistAty_ViewBinding implements Unbinder {
  private RegistAty target;

  private View registerGetCodeView;
  private View registerNextView;

  @UiThread
  public RegistAty_ViewBinding(RegistAty target) {
    // Uses the activity's window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistAty_ViewBinding(final RegistAty target, View source) {
    this.target = target;

    View view;
    target.vEdtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'vEdtRegisterPhone'", EditText.class);
    target.vEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'vEdtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_get_code, "field 'vTvRegisterGetCode' and method 'onViewClicked'");
    target.vTvRegisterGetCode = Utils.castView(view, R.id.register_get_code, "field 'vTvRegisterGetCode'", TextView.class);
    // Kept so unbind can remove the click listener.
    registerGetCodeView = view;
    // The debouncing listener collapses taps that arrive in quick succession into one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_next, "field 'vTvRegisterNext' and method 'onViewClicked'");
    target.vTvRegisterNext = Utils.castView(view, R.id.register_next, "field 'vTvRegisterNext'", TextView.class);
    registerNextView = view;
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
    RegistAty target = this.target;
    // A second unbind throws because the first one nulled target; clearing the listeners below
    // drops the views' references to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEdtRegisterPhone = null;
    target.vEdtRegisterCode = null;
    target.vTvRegisterGetCode = null;
    target.vTvRegisterNext = null;

    registerGetCodeView.setOnClickListener(null);
    registerGetCodeView = null;
    registerNextView.setOnClickListener(null);
    registerNextView = null;
  }
}
