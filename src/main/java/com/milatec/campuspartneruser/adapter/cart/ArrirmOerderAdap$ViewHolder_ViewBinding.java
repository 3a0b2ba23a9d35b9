/*
 * Connects the view fields of ArrirmOerderAdap.ViewHolder to the views of an inflated row, and
 * clears them again. The constructor looks up each id in the source view and assigns the result,
 * failing if a view is absent or of the wrong type. unbind nulls the same fields and drops the
 * target, so it can run only once.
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

public class ArrirmOerderAdap$ViewHolder_ViewBinding implements Unbinder {
  private ArrirmOerderAdap.ViewHolder target;

  @UiThread
  public ArrirmOerderAdap$ViewHolder_ViewBinding(ArrirmOerderAdap.ViewHolder target, View source) {
    this.target = target;

    target.vImgvImgsImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'vImgvImgsImg'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_arrirmorder_name, "field 'vTvName'", TextView.class);
    target.vTvSpecify = Utils.findRequiredViewAsType(source, R.id.tv_arrirmorder_specify, "field 'vTvSpecify'", TextView.class);
    target.vTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_arrirmorder_number, "field 'vTvNumber'", TextView.class);
    // linear is looked up as a plain View, so no type check applies to it.
    target.linear = Utils.findRequiredView(source, R.id.linear, "field 'linear'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrirmOerderAdap.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImgvImgsImg = null;
    target.vTvName = null;
    target.vTvSpecify = null;
    target.vTvNumber = null;
    target.linear = null;
  }
}
