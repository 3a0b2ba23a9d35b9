/*
 * Binds the five views of an IndexAdap row to the holder's fields, and unbind clears them again.
 * Four of the lookups also check the view's class. linears uses findRequiredView, which checks
 * only that the id exists, so the row's linear_afdsfs element may be any View.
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

public class IndexAdap$ViewHolder_ViewBinding implements Unbinder {
  private IndexAdap.ViewHolder target;

  @UiThread
  public IndexAdap$ViewHolder_ViewBinding(IndexAdap.ViewHolder target, View source) {
    this.target = target;

    target.imgvImgsImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'imgvImgsImg'", RoundedImageView.class);
    target.vTvIndexShopListTitle = Utils.findRequiredViewAsType(source, R.id.vTv_indexShopList_title, "field 'vTvIndexShopListTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.vTvIndexShopListNumber = Utils.findRequiredViewAsType(source, R.id.vTv_indexShopList_Number, "field 'vTvIndexShopListNumber'", TextView.class);
    // IndexAdap only changes this view's visibility, so no specific class is needed.
    target.linears = Utils.findRequiredView(source, R.id.linear_afdsfs, "field 'linears'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdap.ViewHolder target = this.target;
    // target is cleared below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImgsImg = null;
    target.vTvIndexShopListTitle = null;
    target.tvPrice = null;
    target.vTvIndexShopListNumber = null;
    target.linears = null;
  }
}
