/*
 * Looks up the order screen's views under a root view and assigns them to ArrirmOrderMoreAty's
 * fields, wiring tv_arrirmorder_suborder, tv_arrirmoerder_addAddress and linear_person_layout to
 * the activity's onViewClicked. Those three views are also kept here so unbind can detach their
 * listeners. unbind nulls every field it set and the kept views, and may run only once.
 */
package com.milatec.campuspartneruser.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

public class ArrirmOrderMoreAty_ViewBinding implements Unbinder {
  private ArrirmOrderMoreAty target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View suborderView;

  private View addAddressView;

  private View personLayoutView;

  @UiThread
  public ArrirmOrderMoreAty_ViewBinding(ArrirmOrderMoreAty target) {
    // Given only the activity, the search root is the decor view of its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrirmOrderMoreAty_ViewBinding(final ArrirmOrderMoreAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not the
    // given type, so a layout that drops one of these ids fails at bind time.
    target.vSwipeArrirmorderShoplist = Utils.findRequiredViewAsType(source, R.id.swipe_arrirmorder_shoplist, "field 'vSwipeArrirmorderShoplist'", ScrollRecycView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrirmorder_suborder, "field 'tvArrirmorderSuborder' and method 'onViewClicked'");
    target.tvArrirmorderSuborder = Utils.castView(view, R.id.tv_arrirmorder_suborder, "field 'tvArrirmorderSuborder'", TextView.class);
    suborderView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable posted after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so one onViewClicked serves all three wired views.
        target.onViewClicked(p0);
      }
    });
    target.vTvCoponPrice = Utils.findRequiredViewAsType(source, R.id.vTv_arrirmoerder_CouponPrice, "field 'vTvCoponPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrirmoerder_addAddress, "field 'vTvAddAddress' and method 'onViewClicked'");
    target.vTvAddAddress = Utils.castView(view, R.id.tv_arrirmoerder_addAddress, "field 'vTvAddAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'vTvName'", TextView.class);
    target.vTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_person_address, "field 'vTvAddress'", TextView.class);
    target.vTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'vTvPhone'", TextView.class);
    target.vTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_arrirmoerder_allPrice, "field 'vTvAllPrice'", TextView.class);
    target.vLinearCopon = Utils.findRequiredViewAsType(source, R.id.vLinear_arrirmoerder_Coupon, "field 'vLinearCopon'", LinearLayout.class);
    target.vTvPersonTime = Utils.findRequiredViewAsType(source, R.id.vTv_person_time, "field 'vTvPersonTime'", TextView.class);
    target.recvPersonPersonList = Utils.findRequiredViewAsType(source, R.id.recv_person_personList, "field 'recvPersonPersonList'", ScrollRecycView.class);
    target.linearPersonTimelayout = Utils.findRequiredViewAsType(source, R.id.linear_person_timelayout, "field 'linearPersonTimelayout'", LinearLayout.class);
    target.linearPersonPersonLayout = Utils.findRequiredViewAsType(source, R.id.linear_person_personLayout, "field 'linearPersonPersonLayout'", LinearLayout.class);
    // Found as a plain View first, then cast for the field and kept as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.linear_person_layout, "field 'personLayout' and method 'onViewClicked'");
    target.personLayout = Utils.castView(view, R.id.linear_person_layout, "field 'personLayout'", LinearLayout.class);
    personLayoutView = view;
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
    ArrirmOrderMoreAty target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeArrirmorderShoplist = null;
    target.tvArrirmorderSuborder = null;
    target.vTvCoponPrice = null;
    target.vTvAddAddress = null;
    target.vTvName = null;
    target.vTvAddress = null;
    target.vTvPhone = null;
    target.vTvAllPrice = null;
    target.vLinearCopon = null;
    target.vTvPersonTime = null;
    target.recvPersonPersonList = null;
    target.linearPersonTimelayout = null;
    target.linearPersonPersonLayout = null;
    target.personLayout = null;

    // Removing the listeners, not just nulling fields, stops the views holding the anonymous
    // listeners, which capture the activity.
    suborderView.setOnClickListener(null);
    suborderView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    personLayoutView.setOnClickListener(null);
    personLayoutView = null;
  }
}
