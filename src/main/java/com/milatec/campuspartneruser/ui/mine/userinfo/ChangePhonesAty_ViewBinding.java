/*
 * Binds ChangePhonesAty's phone-change form: a phone EditText, a get-code TextView, a code
 * EditText and a next TextView. Clicks on get-code and next reach the activity's onViewClicked
 * through debouncing listeners. unbind nulls the four activity fields and removes both listeners,
 * clearing the references in both directions.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class ChangePhonesAty_ViewBinding implements Unbinder {
  private ChangePhonesAty target;

  /**
   * These fields exist so unbind can detach the listeners on the get-code and next views. Each
   * listener captures the activity.
   */
  private View vTvChangphneGetCodeView;

  private View vFbtnChangphneNextView;

  @UiThread
  public ChangePhonesAty_ViewBinding(ChangePhonesAty target) {
    // This searches the window's decor view, which works only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhonesAty_ViewBinding(final ChangePhonesAty target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the phone input is missing or is not an EditText.
    target.vEditChangphnePhone = Utils.findRequiredViewAsType(source, R.id.vEdit_changphne_phone, "field 'vEditChangphnePhone'", EditText.class);
    // The lookup and the cast are separate steps, so the same View can take both the typed field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.vTv_changphne_getCode, "field 'vTvChangphneGetCode' and method 'onViewClicked'");
    target.vTvChangphneGetCode = Utils.castView(view, R.id.vTv_changphne_getCode, "field 'vTvChangphneGetCode'", TextView.class);
    vTvChangphneGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEditChangphneCode = Utils.findRequiredViewAsType(source, R.id.vEdit_changphne_code, "field 'vEditChangphneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vFbtn_changphne_next, "field 'vFbtnChangphneNext' and method 'onViewClicked'");
    target.vFbtnChangphneNext = Utils.castView(view, R.id.vFbtn_changphne_next, "field 'vFbtnChangphneNext'", TextView.class);
    vFbtnChangphneNextView = view;
    // Both clickable views share onViewClicked, which tells them apart by p0.getId(). Rapid repeat
    // taps are debounced.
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
    ChangePhonesAty target = this.target;
    // If unbind has already run, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEditChangphnePhone = null;
    target.vTvChangphneGetCode = null;
    target.vEditChangphneCode = null;
    target.vFbtnChangphneNext = null;

    // Clearing the listeners releases the activity that each anonymous listener captured.
    vTvChangphneGetCodeView.setOnClickListener(null);
    vTvChangphneGetCodeView = null;
    vFbtnChangphneNextView.setOnClickListener(null);
    vFbtnChangphneNextView = null;
  }
}
