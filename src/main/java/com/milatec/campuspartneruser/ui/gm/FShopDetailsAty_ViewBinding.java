/*
 * Connects FShopDetailsAty's layout to its fields and click handler, and later disconnects it. The
 * constructor looks up seventeen views that the activity keeps as fields. It also registers a
 * debounced click listener on eight views, and every listener calls onViewClicked. Three of those
 * eight also fill fields; the other five are click targets only. Each of the eight is kept here so
 * unbind can remove its listener after clearing the activity's fields.
 */
package com.milatec.campuspartneruser.ui.gm;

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

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FShopDetailsAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private FShopDetailsAty target;

  /**
   * This field and the seven like it below exist only to reach their views' listeners in unbind.
   */
  private View jumpShopView;

  private View addCartView;

  private View getView;

  private View nmbJianView;

  private View nmbJiaView;

  private View collectionView;

  private View cartView;

  private View serviceView;

  @UiThread
  public FShopDetailsAty_ViewBinding(FShopDetailsAty target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FShopDetailsAty_ViewBinding(final FShopDetailsAty target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type raises an error whose message uses this description
    // string.
    target.cBannerShopdetailsBanner = Utils.findRequiredViewAsType(source, R.id.cBanner_shopdetails_banner, "field 'cBannerShopdetailsBanner'", ConvenientBanner.class);
    target.vTvShopdetailsName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_name, "field 'vTvShopdetailsName'", TextView.class);
    target.vTvShopdetailsGetnumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_getnumber, "field 'vTvShopdetailsGetnumber'", TextView.class);
    target.vTvShopdetailsShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopname, "field 'vTvShopdetailsShopname'", TextView.class);
    target.vImagvShopHead = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopHead, "field 'vImagvShopHead'", ImageView.class);
    // One lookup gives both the field value and the view that receives clicks.
    View view = Utils.findRequiredView(source, R.id.tv_shopdetails_jumpshop, "field 'vTvShopdetailsJumpshop' and method 'onViewClicked'");
    target.vTvShopdetailsJumpshop = Utils.castView(view, R.id.tv_shopdetails_jumpshop, "field 'vTvShopdetailsJumpshop'", TextView.class);
    jumpShopView = view;
    // The debounced listener drops rapid repeat taps and then forwards the view, whose ID picks
    // the case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTvShopdetailsCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commentNumber, "field 'vTvShopdetailsCommentNumber'", TextView.class);
    target.vTvShopdetailsCommentListData = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commentListData, "field 'vTvShopdetailsCommentListData'", ScrollRecycView.class);
    target.vScrrecvMapTextInfo = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_mapTextInfo, "field 'vScrrecvMapTextInfo'", LinearLayout.class);
    target.vMrbCredibiltry = Utils.findRequiredViewAsType(source, R.id.mrb_shopdetails_credibility, "field 'vMrbCredibiltry'", MaterialRatingBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view variable is reused for each click target, so its reference is stored in a field
    // before the next lookup replaces it.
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
    // The four countdown text views are bound as fields without click handlers.
    target.vTvConutDownTitle = Utils.findRequiredViewAsType(source, R.id.vTv_count_down_title, "field 'vTvConutDownTitle'", TextView.class);
    target.vTvConutDowns = Utils.findRequiredViewAsType(source, R.id.vTv_count_down_s, "field 'vTvConutDowns'", TextView.class);
    target.vTvConutDownsf = Utils.findRequiredViewAsType(source, R.id.vTv_count_down_f, "field 'vTvConutDownsf'", TextView.class);
    target.vTvConutDownsm = Utils.findRequiredViewAsType(source, R.id.vTv_count_down_m, "field 'vTvConutDownsm'", TextView.class);
    // The quantity, collection, cart and service views have no fields in the activity, so only
    // their listeners and the local references are kept.
    view = Utils.findRequiredView(source, R.id.tv_shopdetails_nmbjian, "method 'onViewClicked'");
    nmbJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopdetails_nmbjia, "method 'onViewClicked'");
    nmbJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtt_collection, "method 'onViewClicked'");
    collectionView = view;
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
    // Checks for a second call before anything is cleared, so a repeated unbind throws instead of
    // dereferencing views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity even while the rest of the
    // cleanup runs.
    this.target = null;

    target.cBannerShopdetailsBanner = null;
    target.vTvShopdetailsName = null;
    target.vTvShopdetailsGetnumber = null;
    target.vTvShopdetailsShopname = null;
    target.vImagvShopHead = null;
    target.vTvShopdetailsJumpshop = null;
    target.vTvShopdetailsCommentNumber = null;
    target.vTvShopdetailsCommentListData = null;
    target.vScrrecvMapTextInfo = null;
    target.vMrbCredibiltry = null;
    target.tvPrice = null;
    target.vFbtnAddCart = null;
    target.vFbtnGet = null;
    target.vTvConutDownTitle = null;
    target.vTvConutDowns = null;
    target.vTvConutDownsf = null;
    target.vTvConutDownsm = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable.
    jumpShopView.setOnClickListener(null);
    jumpShopView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    getView.setOnClickListener(null);
    getView = null;
    nmbJianView.setOnClickListener(null);
    nmbJianView = null;
    nmbJiaView.setOnClickListener(null);
    nmbJiaView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
