/*
 * Binds the six views of a UserdMarketDelAdap row, including the btnUnRead button and the
 * item_layout container, to the holder's fields, and unbind sets all six back to null. The
 * holder's constructor installs click listeners on those last two right after this binding, so
 * those lookups must succeed before the listeners are set.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;

public class UserdMarketDelAdap$ViewHolder_ViewBinding implements Unbinder {
  private UserdMarketDelAdap.ViewHolder target;

  @UiThread
  public UserdMarketDelAdap$ViewHolder_ViewBinding(UserdMarketDelAdap.ViewHolder target, View source) {
    this.target = target;

    target.vImgvImgsImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'vImgvImgsImg'", RoundedImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_myrelease_name, "field 'vTvName'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    target.vImgvPrice = Utils.findRequiredViewAsType(source, R.id.imgv_myrelease_price, "field 'vImgvPrice'", ImageView.class);
    // btnUnRead must be a Button and item_layout a LinearLayout in the row layout, or the lookup
    // throws.
    target.btnUnRead = Utils.findRequiredViewAsType(source, R.id.btnUnRead, "field 'btnUnRead'", Button.class);
    target.itemlayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserdMarketDelAdap.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImgvImgsImg = null;
    target.vTvName = null;
    target.vTvPrice = null;
    target.vImgvPrice = null;
    target.btnUnRead = null;
    target.itemlayout = null;
  }
}
