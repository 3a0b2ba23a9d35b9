/*
 * Binds the four views of a MerchListAdap row (cover image, name, price and monthly purchase
 * count) to the holder's fields by id, checking each view's class. unbind nulls them so the holder
 * drops its view references.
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

public class MerchListAdap$ViewHolder_ViewBinding implements Unbinder {
  private MerchListAdap.ViewHolder target;

  @UiThread
  public MerchListAdap$ViewHolder_ViewBinding(MerchListAdap.ViewHolder target, View source) {
    this.target = target;

    target.imgvImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'imgvImg'", RoundedImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_shopingselect_name, "field 'vTvName'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    // Throws if tv_shopingselect_getNumber is missing from the row or is not a TextView.
    target.vTvGetNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopingselect_getNumber, "field 'vTvGetNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchListAdap.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImg = null;
    target.vTvName = null;
    target.vTvPrice = null;
    target.vTvGetNumber = null;
  }
}
