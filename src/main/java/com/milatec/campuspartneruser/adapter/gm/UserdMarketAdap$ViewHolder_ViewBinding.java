/*
 * Binds the four views of a UserdMarketAdap row to its ViewHolder fields and releases them again.
 * The constructor looks each one up by id in the inflated row, and unbind nulls the same fields so
 * the holder no longer references the views.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;

public class UserdMarketAdap$ViewHolder_ViewBinding implements Unbinder {
  private UserdMarketAdap.ViewHolder target;

  @UiThread
  public UserdMarketAdap$ViewHolder_ViewBinding(UserdMarketAdap.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or if the view found is not of the given
    // class.
    target.vImgvImgsImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'vImgvImgsImg'", RoundedImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_myrelease_name, "field 'vTvName'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    target.vImgvPrice = Utils.findRequiredViewAsType(source, R.id.imgv_myrelease_price, "field 'vImgvPrice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserdMarketAdap.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImgvImgsImg = null;
    target.vTvName = null;
    target.vTvPrice = null;
    target.vImgvPrice = null;
  }
}
