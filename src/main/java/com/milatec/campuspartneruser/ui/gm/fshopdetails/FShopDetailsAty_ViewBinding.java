/*
 * Connects the views of the product details layout to fields of FShopDetailsAty and sends clicks
 * on eight of them to the activity's single onViewClicked method. The constructor finds each view
 * by resource id with ButterKnife's Utils helpers, which throw if a view is missing or has the
 * wrong type; the quoted description names the field or method in that exception. The eight
 * clickable views are also kept in private fields so that unbind can detach their listeners later.
 * unbind must be called only once: it clears the target reference first, so a second call throws.
 */
package com.milatec.campuspartneruser.ui.gm.fshopdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.FButton;
import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * One binding object belongs to one activity instance, and the target's view fields stay valid
 * until unbind runs.
 */
public class FShopDetailsAty_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled in; it becomes null in unbind, and that null is
     * how a repeated unbind is detected.
     */
    private FShopDetailsAty target;

    /**
     * These eight views are stored only so that unbind can remove the listeners set on them; the
     * activity gets no field for four of them.
     */
    private View jumpshopView;
    private View addCartView;
    private View getView;
    private View collectionView;
    private View nmbjianView;
    private View nmbjiaView;
    private View cartView;
    private View serviceView;

    @UiThread
    public FShopDetailsAty_ViewBinding(FShopDetailsAty target) {
        // Uses the window's decor view as the search root, so every view in the activity's window
        // can be found; the content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FShopDetailsAty_ViewBinding(final FShopDetailsAty target, View source) {
        this.target = target;

        // The description string appears only in the exception thrown when the id is missing or
        // the view cannot be cast to the given class.
        target.cBannerShopdetailsBanner = Utils.findRequiredViewAsType(source, R.id.cBanner_shopdetails_banner, "field 'cBannerShopdetailsBanner'", ConvenientBanner.class);
        target.vTvShopdetailsName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_name, "field 'vTvShopdetailsName'", TextView.class);
        target.vTvShopdetailsGetnumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_getnumber, "field 'vTvShopdetailsGetnumber'", TextView.class);
        target.vTvShopdetailsShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopname, "field 'vTvShopdetailsShopname'", TextView.class);
        target.vImagvShopHead = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopHead, "field 'vImagvShopHead'", ImageView.class);
        // The view is looked up once and then used twice, for the field and for the listener, so
        // its description names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.tv_shopdetails_jumpshop, "field 'vTvShopdetailsJumpshop' and method 'onViewClicked'");
        target.vTvShopdetailsJumpshop = Utils.castView(view, R.id.tv_shopdetails_jumpshop, "field 'vTvShopdetailsJumpshop'", TextView.class);
        jumpshopView = view;
        // DebouncingOnClickListener drops further clicks until its reset, posted to the main
        // thread, has run, so a rapid double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same handler with the clicked view, so that one method
                // serves all eight views.
                target.onViewClicked(p0);
            }
        });
        target.vTvShopdetailsCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commentNumber, "field 'vTvShopdetailsCommentNumber'", TextView.class);
        target.vTvShopdetailsCommentListData = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commentListData, "field 'vTvShopdetailsCommentListData'", ScrollRecycView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.vMrbCredibiltry = Utils.findRequiredViewAsType(source, R.id.mrb_shopdetails_credibility, "field 'vMrbCredibiltry'", MaterialRatingBar.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fbtn_shopdetails_addcart, "field 'vFbtnAddCart' and method 'onViewClicked'");
        target.vFbtnAddCart = Utils.castView(view, R.id.fbtn_shopdetails_addcart, "field 'vFbtnAddCart'", FButton.class);
        addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fbtn_shopdetails_get, "field 'vFbtnGet' and method 'onViewClicked'");
        target.vFbtnGet = Utils.castView(view, R.id.fbtn_shopdetails_get, "field 'vFbtnGet'", FButton.class);
        getView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTvConutDownTitle = Utils.findRequiredViewAsType(source, R.id.vTv_count_down_title, "field 'vTvConutDownTitle'", TextView.class);
        target.vTvConutDowns = Utils.findRequiredViewAsType(source, R.id.vTv_count_down_s, "field 'vTvConutDowns'", TextView.class);
        target.vTvConutDownsf = Utils.findRequiredViewAsType(source, R.id.vTv_count_down_f, "field 'vTvConutDownsf'", TextView.class);
        target.vTvConutDownsm = Utils.findRequiredViewAsType(source, R.id.vTv_count_down_m, "field 'vTvConutDownsm'", TextView.class);
        target.vTvSpNumber = Utils.findRequiredViewAsType(source, R.id.vTv_sp_number, "field 'vTvSpNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dtt_collection, "field 'vCollection' and method 'onViewClicked'");
        target.vCollection = Utils.castView(view, R.id.dtt_collection, "field 'vCollection'", DrawableTopCenterTextView.class);
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_sendtime, "field 'vTvSendTime'", TextView.class);
        // The quantity buttons, cart and service views are bound only for clicks; no activity
        // field is set, and the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.tv_shopdetails_nmbjian, "method 'onViewClicked'");
        nmbjianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopdetails_nmbjia, "method 'onViewClicked'");
        nmbjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtt_cart, "method 'onViewClicked'");
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtt_service, "method 'onViewClicked'");
        serviceView = view;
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
        FShopDetailsAty target = this.target;
        // A null target means unbind already ran; failing loudly stops a double unbind from going
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from keeping references to its views after it
        // is unbound.
        target.cBannerShopdetailsBanner = null;
        target.vTvShopdetailsName = null;
        target.vTvShopdetailsGetnumber = null;
        target.vTvShopdetailsShopname = null;
        target.vImagvShopHead = null;
        target.vTvShopdetailsJumpshop = null;
        target.vTvShopdetailsCommentNumber = null;
        target.vTvShopdetailsCommentListData = null;
        target.bottomLayout = null;
        target.vMrbCredibiltry = null;
        target.tvPrice = null;
        target.vFbtnAddCart = null;
        target.vFbtnGet = null;
        target.vTvConutDownTitle = null;
        target.vTvConutDowns = null;
        target.vTvConutDownsf = null;
        target.vTvConutDownsm = null;
        target.vTvSpNumber = null;
        target.vCollection = null;
        target.vTvSendTime = null;

        // Removing each listener is required because the anonymous listeners hold the target
        // activity; the stored view fields are then nulled as well.
        jumpshopView.setOnClickListener(null);
        jumpshopView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        getView.setOnClickListener(null);
        getView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        nmbjianView.setOnClickListener(null);
        nmbjianView = null;
        nmbjiaView.setOnClickListener(null);
        nmbjiaView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
