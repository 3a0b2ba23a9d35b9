/*
 * Binds the four view fields of SearchResultAdap.ViewHolder to the views of one row, and nulls
 * them again on unbind. The constructor looks up each view by id and expected type. unbind clears
 * the same fields, so both lists must stay in step with the holder's @BindView fields.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SearchResultAdap$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdap.ViewHolder target;

  @UiThread
  public SearchResultAdap$ViewHolder_ViewBinding(SearchResultAdap.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.vImgvImg = Utils.findRequiredViewAsType(source, R.id.vImgv_img, "field 'vImgvImg'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.vTv_Name, "field 'vTvName'", TextView.class);
    target.vRatingBar = Utils.findRequiredViewAsType(source, R.id.vRatingBar, "field 'vRatingBar'", MaterialRatingBar.class);
    target.vTvAddresss = Utils.findRequiredViewAsType(source, R.id.vTv_Addresss, "field 'vTvAddresss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdap.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImgvImg = null;
    target.vTvName = null;
    target.vRatingBar = null;
    target.vTvAddresss = null;
  }
}
