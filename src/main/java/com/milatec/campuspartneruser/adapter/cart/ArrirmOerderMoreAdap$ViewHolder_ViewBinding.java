/*
 * Connects the view fields of ArrirmOerderMoreAdap.ViewHolder to the views of an inflated merchant
 * row, and clears them again. The constructor looks up each id in the source view and assigns the
 * result, failing if a view is missing or has the wrong type. unbind nulls every field and drops
 * the target, so calling it twice throws.
 */
package com.milatec.campuspartneruser.adapter.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

public class ArrirmOerderMoreAdap$ViewHolder_ViewBinding implements Unbinder {
  private ArrirmOerderMoreAdap.ViewHolder target;

  @UiThread
  public ArrirmOerderMoreAdap$ViewHolder_ViewBinding(ArrirmOerderMoreAdap.ViewHolder target, View source) {
    this.target = target;

    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_arrirmorder_mername, "field 'vTvName'", TextView.class);
    target.vSwipeShoplist = Utils.findRequiredViewAsType(source, R.id.swipe_arrirmorder_shoplist, "field 'vSwipeShoplist'", ScrollRecycView.class);
    target.vTvShipping = Utils.findRequiredViewAsType(source, R.id.tv_arrirmorder_shipping, "field 'vTvShipping'", TextView.class);
    target.vTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_arrirmorder_amount, "field 'vTvAmount'", TextView.class);
    // The remark view is checked as an EditText despite its vTv prefix, which matches the field
    // type declared in the holder.
    target.vTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_arrirmorder_remark, "field 'vTvRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrirmOerderMoreAdap.ViewHolder target = this.target;
    // A second unbind throws, because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvName = null;
    target.vSwipeShoplist = null;
    target.vTvShipping = null;
    target.vTvAmount = null;
    target.vTvRemark = null;
  }
}
