/*
 * Connects the six row views of a MyReleaseAdap.ViewHolder to views found by id under a row, and
 * clears them on unbind. The constructor fills the holder's fields in one pass and unbind nulls
 * the same fields, so both lists must match the holder's @BindView fields.
 */
package com.milatec.campuspartneruser.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;

public class MyReleaseAdap$ViewHolder_ViewBinding implements Unbinder {
  private MyReleaseAdap.ViewHolder target;

  @UiThread
  public MyReleaseAdap$ViewHolder_ViewBinding(MyReleaseAdap.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view
    // has another class, so a layout mismatch shows up when the holder is created.
    target.vImgvImgsImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'vImgvImgsImg'", RoundedImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_myrelease_name, "field 'vTvName'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    target.vImgvPrice = Utils.findRequiredViewAsType(source, R.id.imgv_myrelease_price, "field 'vImgvPrice'", ImageView.class);
    target.vTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_myrelease_edit, "field 'vTvEdit'", TextView.class);
    target.vTvDelet = Utils.findRequiredViewAsType(source, R.id.tv_myrelease_delet, "field 'vTvDelet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseAdap.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImgvImgsImg = null;
    target.vTvName = null;
    target.vTvPrice = null;
    target.vImgvPrice = null;
    target.vTvEdit = null;
    target.vTvDelet = null;
  }
}
