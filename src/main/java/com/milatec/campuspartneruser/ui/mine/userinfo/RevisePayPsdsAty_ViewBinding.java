/*
 * Wires RevisePayPsdsAty's two password fields and confirm button to the views in a root view,
 * routes button clicks to onViewClicked, and undoes all of it in unbind. The constructor keeps the
 * button in view2131689803 so that unbind can later detach its listener. unbind then nulls every
 * bound field so the activity no longer holds its views.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.FButton;

import com.milatec.campuspartneruser.R;

public class RevisePayPsdsAty_ViewBinding implements Unbinder {
  private RevisePayPsdsAty target;

  private View view2131689803;

  @UiThread
  public RevisePayPsdsAty_ViewBinding(RevisePayPsdsAty target) {
    // With no root given, lookups run against the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisePayPsdsAty_ViewBinding(final RevisePayPsdsAty target, View source) {
    this.target = target;

    View view;
    target.revisePsdNewpsd = Utils.findRequiredViewAsType(source, R.id.revise_psd_newpsd, "field 'revisePsdNewpsd'", EditText.class);
    target.revisePsdRenewpsd = Utils.findRequiredViewAsType(source, R.id.revise_psd_renewpsd, "field 'revisePsdRenewpsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.revise_psd_sure, "field 'revisePsdSure' and method 'onViewClicked'");
    target.revisePsdSure = Utils.castView(view, R.id.revise_psd_sure, "field 'revisePsdSure'", FButton.class);
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisePayPsdsAty target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revisePsdNewpsd = null;
    target.revisePsdRenewpsd = null;
    target.revisePsdSure = null;

    view2131689803.setOnClickListener(null);
    view2131689803 = null;
  }
}
