/*
 * Connects an order-detail screen's fields to views in its layout and sends taps on three buttons
 * to that screen's click handler. The constructor looks up each view by resource id, checks its
 * type, stores it on the target, and attaches a debouncing listener to each of the three clickable
 * views. Those three views are also kept in fields so unbind can detach their listeners after the
 * target's fields are nulled. The target is cleared on unbind, so a binding can be released only
 * once.
 */
package com.milatec.campuspartneruser.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.FButton;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

public class OrderInfoAty_ViewBinding implements Unbinder {
    /**
     * Holds the bound screen until unbind, which sets it to null and uses that null to reject a
     * second call.
     */
    private OrderInfoAty target;

    /**
     * These three views are kept separately because their click listeners refer to the target and
     * must be removed in unbind.
     */
    private View tvBtnView;
    private View fbtnBtnView;
    private View fbtnDeleteView;

    @UiThread
    public OrderInfoAty_ViewBinding(OrderInfoAty target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoAty_ViewBinding(final OrderInfoAty target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
        // names the field in that error message.
        target.vSwipeOrderinfoList = Utils.findRequiredViewAsType(source, R.id.aty_orderinfo_list, "field 'vSwipeOrderinfoList'", ScrollRecycView.class);
        target.vTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'vTvPersonName'", TextView.class);
        target.vTvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'vTvPersonPhone'", TextView.class);
        target.vTvPersonAddress = Utils.findRequiredViewAsType(source, R.id.tv_person_address, "field 'vTvPersonAddress'", TextView.class);
        target.vLinearPersonLayout = Utils.findRequiredViewAsType(source, R.id.linear_person_layout, "field 'vLinearPersonLayout'", LinearLayout.class);
        target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
        target.vTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'vTvPrice1'", TextView.class);
        target.vTvOrderinfoRemark = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo_remark, "field 'vTvOrderinfoRemark'", TextView.class);
        target.vTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'vTvOrderState'", TextView.class);
        target.vTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'vTvOrderNumber'", TextView.class);
        target.vTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'vTvOrderTime'", TextView.class);
        // The lookup and the cast are separate steps so the untyped view can be saved for listener
        // removal as well as stored, cast, on the target.
        View view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, which keeps a
        // double tap from running the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same handler, so it has to tell them apart by the
                // view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fbtn_btn, "field 'fbtnBtn' and method 'onViewClicked'");
        target.fbtnBtn = Utils.castView(view, R.id.fbtn_btn, "field 'fbtnBtn'", FButton.class);
        fbtnBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fbtn_btn_delete, "field 'fbtnDelete' and method 'onViewClicked'");
        target.fbtnDelete = Utils.castView(view, R.id.fbtn_btn_delete, "field 'fbtnDelete'", FButton.class);
        fbtnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTvPersonTime = Utils.findRequiredViewAsType(source, R.id.vTv_person_time, "field 'vTvPersonTime'", TextView.class);
        target.linearPersonTimelayout = Utils.findRequiredViewAsType(source, R.id.linear_person_timelayout, "field 'linearPersonTimelayout'", LinearLayout.class);
        target.linearPersonPersonLayout = Utils.findRequiredViewAsType(source, R.id.linear_person_personLayout, "field 'linearPersonPersonLayout'", LinearLayout.class);
        target.recvPersonPersonList = Utils.findRequiredViewAsType(source, R.id.recv_person_personList, "field 'recvPersonPersonList'", ScrollRecycView.class);
        target.vTvHuanHe = Utils.findRequiredViewAsType(source,R.id.orderinfo_huanhuo,"field 'vTvHuanHe'",TextView.class);
        target.vTvJujie = Utils.findRequiredViewAsType(source,R.id.orderinfo_jujie,"field 'vTvJujie'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoAty target = this.target;
        // A second unbind fails here instead of nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding is marked released from this
        // point on.
        this.target = null;

        target.vSwipeOrderinfoList = null;
        target.vTvPersonName = null;
        target.vTvPersonPhone = null;
        target.vTvPersonAddress = null;
        target.vLinearPersonLayout = null;
        target.vTvPrice = null;
        target.vTvPrice1 = null;
        target.vTvOrderinfoRemark = null;
        target.vTvOrderState = null;
        target.vTvOrderNumber = null;
        target.vTvOrderTime = null;
        target.tvBtn = null;
        target.fbtnBtn = null;
        target.fbtnDelete = null;
        target.vTvPersonTime = null;
        target.linearPersonTimelayout = null;
        target.linearPersonPersonLayout = null;
        target.recvPersonPersonList = null;
        target.vTvHuanHe = null;
        target.vTvJujie = null;

        // Removing the listeners means these views no longer hold the anonymous listeners and,
        // through them, the screen.
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
        fbtnBtnView.setOnClickListener(null);
        fbtnBtnView = null;
        fbtnDeleteView.setOnClickListener(null);
        fbtnDeleteView = null;
    }
}
