/*
 * Wires the views of an order-item row into an OrderItemAdap.ViewHolder. These are the same four
 * views as OrderInfoAdap's binding plus the clickable LinearLayout with id layout. unbind clears
 * all five fields and the target, so a second call throws.
 */
package com.milatec.campuspartneruser.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;

public class OrderItemAdap$ViewHolder_ViewBinding implements Unbinder {
  private OrderItemAdap.ViewHolder target;

  @UiThread
  public OrderItemAdap$ViewHolder_ViewBinding(OrderItemAdap.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.imgvOrderitemHead = Utils.findRequiredViewAsType(source, R.id.imgv_orderitem_head, "field 'imgvOrderitemHead'", RoundedImageView.class);
    target.tvOrderitemName = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_name, "field 'tvOrderitemName'", TextView.class);
    target.tvOrderitemPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_price, "field 'tvOrderitemPrice'", TextView.class);
    target.tvOrderitemNmb = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_nmb, "field 'tvOrderitemNmb'", TextView.class);
    // The holder attaches its click listener to this view right after binding, so the layout must
    // contain it.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvOrderitemHead = null;
    target.tvOrderitemName = null;
    target.tvOrderitemPrice = null;
    target.tvOrderitemNmb = null;
    target.layout = null;
  }
}
