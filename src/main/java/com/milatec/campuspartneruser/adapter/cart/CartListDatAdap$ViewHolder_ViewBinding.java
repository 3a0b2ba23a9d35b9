/*
 * Connects a cart row holder to the views inside one inflated row. The constructor looks up eight
 * views by id and stores each one in the holder's fields, and unbind later nulls the same eight
 * fields. Each instance pairs one construction with one unbind, and a second unbind fails.
 */
package com.milatec.campuspartneruser.adapter.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class CartListDatAdap$ViewHolder_ViewBinding implements Unbinder {
  private CartListDatAdap.ViewHolder target;

  @UiThread
  public CartListDatAdap$ViewHolder_ViewBinding(CartListDatAdap.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails during binding if the id is absent from the row or the view found is not
    // of the given class. The quoted field name appears in that error.
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'vTvName'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'vTvPrice'", TextView.class);
    target.vTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_shoping_number, "field 'vTvNumber'", TextView.class);
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    target.vImgvSelect = Utils.findRequiredViewAsType(source, R.id.imgv_shop_select, "field 'vImgvSelect'", ImageView.class);
    target.vTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_shop_add, "field 'vTvAdd'", TextView.class);
    target.vTvSub = Utils.findRequiredViewAsType(source, R.id.tv_shop_sub, "field 'vTvSub'", TextView.class);
    target.vImgvHead = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'vImgvHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListDatAdap.ViewHolder target = this.target;
    // The target is cleared before the fields are reset, so a repeated unbind throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvName = null;
    target.vTvPrice = null;
    target.vTvNumber = null;
    target.tvShopNumber = null;
    target.vImgvSelect = null;
    target.vTvAdd = null;
    target.vTvSub = null;
    target.vImgvHead = null;
  }
}
