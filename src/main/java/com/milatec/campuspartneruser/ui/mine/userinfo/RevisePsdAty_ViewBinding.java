/*
 * Connects RevisePsdAty's three password fields and confirm button to the matching views, sends
 * button clicks to the activity, and releases everything on unbind. The button view is kept in
 * view2131689803 so that unbind can remove its listener. unbind nulls every bound field and
 * refuses to run a second time.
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

public class RevisePsdAty_ViewBinding implements Unbinder {
  private RevisePsdAty target;

  private View view2131689803;

  @UiThread
  public RevisePsdAty_ViewBinding(RevisePsdAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisePsdAty_ViewBinding(final RevisePsdAty target, View source) {
    this.target = target;

    View view;
    target.vEdtRevisePsdOldPsd = Utils.findRequiredViewAsType(source, R.id.revise_psd_old_psd, "field 'vEdtRevisePsdOldPsd'", EditText.class);
    target.vEdtRevisePsdNewpsd = Utils.findRequiredViewAsType(source, R.id.revise_psd_newpsd, "field 'vEdtRevisePsdNewpsd'", EditText.class);
    target.vEdtRevisePsdRenewpsd = Utils.findRequiredViewAsType(source, R.id.revise_psd_renewpsd, "field 'vEdtRevisePsdRenewpsd'", EditText.class);
    // If the layout lacks this id, the lookup fails with an exception that quotes this
    // description.
    view = Utils.findRequiredView(source, R.id.revise_psd_sure, "field 'vFbtnRevisePsdSure', method 'onClick', and method 'onViewClicked'");
    target.vFbtnRevisePsdSure = Utils.castView(view, R.id.revise_psd_sure, "field 'vFbtnRevisePsdSure'", FButton.class);
    view2131689803 = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One click calls both annotated handlers in turn, onClick first and then onViewClicked,
        // and each gets the clicked view.
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisePsdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEdtRevisePsdOldPsd = null;
    target.vEdtRevisePsdNewpsd = null;
    target.vEdtRevisePsdRenewpsd = null;
    target.vFbtnRevisePsdSure = null;

    view2131689803.setOnClickListener(null);
    view2131689803 = null;
  }
}
