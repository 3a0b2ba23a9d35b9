/*
 * Binds the views of RevisePayPsdAty's form: a phone EditText, a get-code TextView, a code
 * EditText and a next TextView. Taps on get-code and next are sent to the activity's onViewClicked
 * through debouncing listeners. unbind nulls the four activity fields and removes both listeners,
 * so the views stop referencing the activity.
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

public class RevisePayPsdAty_ViewBinding implements Unbinder {
  private RevisePayPsdAty target;

  /**
   * These fields hold the two clickable views, so unbind can detach their listeners, which capture
   * the activity.
   */
  private View vTvGetCodeView;

  private View vTvPaypsdNextView;

  @UiThread
  public RevisePayPsdAty_ViewBinding(RevisePayPsdAty target) {
    // The root is the window's decor view, so this constructor needs the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisePayPsdAty_ViewBinding(final RevisePayPsdAty target, View source) {
    this.target = target;

    View view;
    // Throws during binding if vEdit_paypsd_phone is missing or is not an EditText.
    target.vEditPaypsdPhone = Utils.findRequiredViewAsType(source, R.id.vEdit_paypsd_phone, "field 'vEditPaypsdPhone'", EditText.class);
    // The view is found once as a plain View. castView checks that it is a TextView for the field,
    // and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.vTv_get_code, "field 'vTvGetCode' and method 'onViewClicked'");
    target.vTvGetCode = Utils.castView(view, R.id.vTv_get_code, "field 'vTvGetCode'", TextView.class);
    vTvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEditPaypsdCode = Utils.findRequiredViewAsType(source, R.id.vEdit_paypsd_code, "field 'vEditPaypsdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vTv_paypsd_next, "field 'vTvPaypsdNext' and method 'onViewClicked'");
    target.vTvPaypsdNext = Utils.castView(view, R.id.vTv_paypsd_next, "field 'vTvPaypsdNext'", TextView.class);
    vTvPaypsdNextView = view;
    // Get-code and next share onViewClicked, which must switch on p0.getId(). The debouncing
    // listener ignores a repeated tap until it is re-enabled.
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
    RevisePayPsdAty target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEditPaypsdPhone = null;
    target.vTvGetCode = null;
    target.vEditPaypsdCode = null;
    target.vTvPaypsdNext = null;

    // Removing the listeners breaks the views' references to the captured activity.
    vTvGetCodeView.setOnClickListener(null);
    vTvGetCodeView = null;
    vTvPaypsdNextView.setOnClickListener(null);
    vTvPaypsdNextView = null;
  }
}
