/*
 * Wires a goods-list row holder to the cover image, title, price and sales-count views found in
 * the row view. On unbind it drops all four references so the holder no longer points at the
 * views.
 */
package com.milatec.campuspartneruser.adapter.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;

public class ShopingSelectAdap$ViewHolder_ViewBinding implements Unbinder {
  private ShopingSelectAdap.ViewHolder target;

  @UiThread
  public ShopingSelectAdap$ViewHolder_ViewBinding(ShopingSelectAdap.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a row layout missing one of these ids makes construction fail
    // rather than leave a field null.
    target.imgvImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'imgvImg'", RoundedImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_shopingselect_name, "field 'vTvName'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    target.vTvGetNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopingselect_getNumber, "field 'vTvGetNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopingSelectAdap.ViewHolder target = this.target;
    // Throwing here marks a repeated unbind as a caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImg = null;
    target.vTvName = null;
    target.vTvPrice = null;
    target.vTvGetNumber = null;
  }
}
