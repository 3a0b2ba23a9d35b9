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

public class SetPayPsdAty_ViewBinding implements Unbinder {
  private SetPayPsdAty target;

  private View revisePsdRenewpsdView;

  private View revisePsdSureView;

  @UiThread
  public SetPayPsdAty_ViewBinding(SetPayPsdAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPsdAty_ViewBinding(final SetPayPsdAty target, View source) {
    this.target = target;

    View view;
    target.revisePsdNewpsd = Utils.findRequiredViewAsType(source, R.id.revise_psd_newpsd, "field 'revisePsdNewpsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.revise_psd_renewpsd, "field 'revisePsdRenewpsd' and method 'onViewClicked'");
    target.revisePsdRenewpsd = Utils.castView(view, R.id.revise_psd_renewpsd, "field 'revisePsdRenewpsd'", EditText.class);
    revisePsdRenewpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revise_psd_sure, "field 'revisePsdSure' and method 'onViewClicked'");
    target.revisePsdSure = Utils.castView(view, R.id.revise_psd_sure, "field 'revisePsdSure'", FButton.class);
    revisePsdSureView = view;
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
    SetPayPsdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revisePsdNewpsd = null;
    target.revisePsdRenewpsd = null;
    target.revisePsdSure = null;

    revisePsdRenewpsdView.setOnClickListener(null);
    revisePsdRenewpsdView = null;
    revisePsdSureView.setOnClickListener(null);
    revisePsdSureView = null;
  }
}
