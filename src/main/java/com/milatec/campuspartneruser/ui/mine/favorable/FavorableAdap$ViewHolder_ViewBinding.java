package com.milatec.campuspartneruser.ui.mine.favorable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class FavorableAdap$ViewHolder_ViewBinding implements Unbinder {
  private FavorableAdap.ViewHolder target;

  @UiThread
  public FavorableAdap$ViewHolder_ViewBinding(FavorableAdap.ViewHolder target, View source) {
    this.target = target;

    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.vTv_favoradle_price, "field 'vTvPrice'", TextView.class);
    target.vTvAmountPrice = Utils.findRequiredViewAsType(source, R.id.vTv_favoradle_amountPrice, "field 'vTvAmountPrice'", TextView.class);
    target.vTvExpireTiem = Utils.findRequiredViewAsType(source, R.id.vTv_favoradle_expireTiem, "field 'vTvExpireTiem'", TextView.class);
    target.vImgvStateus = Utils.findRequiredViewAsType(source, R.id.vImgv_favoradle_stateus, "field 'vImgvStateus'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorableAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvPrice = null;
    target.vTvAmountPrice = null;
    target.vTvExpireTiem = null;
    target.vImgvStateus = null;
    target.layout = null;
  }
}
