package com.milatec.campuspartneruser.ui.cart.cartfgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class CartFgt_ViewBinding implements Unbinder {
  private CartFgt target;

  private View editView;

  private View selectAllView;

  private View suborderView;

  @UiThread
  public CartFgt_ViewBinding(final CartFgt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cart_edit, "field 'vTvEdit' and method 'onViewClicked'");
    target.vTvEdit = Utils.castView(view, R.id.tv_cart_edit, "field 'vTvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRecvListdata = Utils.findRequiredViewAsType(source, R.id.recv_cart_listdata, "field 'vRecvListdata'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgv_cart_selectall, "field 'vImgvSelectAll' and method 'onViewClicked'");
    target.vImgvSelectAll = Utils.castView(view, R.id.imgv_cart_selectall, "field 'vImgvSelectAll'", ImageView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_allprice, "field 'vTvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_suborder, "field 'vTvSuborder' and method 'onViewClicked'");
    target.vTvSuborder = Utils.castView(view, R.id.tv_cart_suborder, "field 'vTvSuborder'", TextView.class);
    suborderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvEdit = null;
    target.vRecvListdata = null;
    target.vImgvSelectAll = null;
    target.vTvAllPrice = null;
    target.vTvSuborder = null;

    editView.setOnClickListener(null);
    editView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    suborderView.setOnClickListener(null);
    suborderView = null;
  }
}
