/*
 * Fills twenty-one view fields of a ShopDetailsAty from its layout and attaches click listeners to
 * nine views, all of which call the same onViewClicked. Seven clickable views are also stored in
 * activity fields; the dtt_service and dtt_cart views are held only by this binding. The
 * constructor runs once on the UI thread after the layout exists. Each lookup is required, so a
 * missing id or a view of the wrong type throws during binding. unbind undoes the work in two
 * passes: first the activity's fields, then the nine listeners.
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
import cn.elbelor.android.common.view.flowlayout.TagFlowLayout;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.MyScrollView;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds the views of ShopDetailsAty and sends taps on its buttons to onViewClicked.
 */
public class ShopDetailsAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; nulling it there is what makes a second unbind throw instead
   * of clearing twice.
   */
  private ShopDetailsAty target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener; the names
   * follow the layout ids, not the activity's field names.
   */
  private View viewTvShopdetailsNmbjian;
  private View viewTvShopdetailsNmbjia;
  private View viewTvShopdetailsJumpshop;
  private View viewFbtnShopdetailsAddcart;
  private View viewFbtnShopdetailsGet;
  private View viewVlinearComment;
  private View viewDttCollection;
  private View viewDttService;
  private View viewDttCart;

  @UiThread
  public ShopDetailsAty_ViewBinding(ShopDetailsAty target) {
    // Searches the whole window, so the activity's content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsAty_ViewBinding(final ShopDetailsAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout change fails here at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.tv_shopdetails_nmbjian, "field 'vTvShopdetailsNmbjian' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the same description if
    // not; the same view is then kept below and given a listener.
    target.vTvShopdetailsNmbjian = Utils.castView(view, R.id.tv_shopdetails_nmbjian, "field 'vTvShopdetailsNmbjian'", TextView.class);
    viewTvShopdetailsNmbjian = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after a tap,
    // a second tap on any bound view is ignored until the main thread has run the re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same target method receives taps from all nine views, so the view passed in is the
        // only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopdetails_nmbjia, "field 'vTvShopdetailsNmbjia' and method 'onViewClicked'");
    target.vTvShopdetailsNmbjia = Utils.castView(view, R.id.tv_shopdetails_nmbjia, "field 'vTvShopdetailsNmbjia'", TextView.class);
    viewTvShopdetailsNmbjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopdetails_jumpshop, "field 'vTvShopdetailsJumpshop' and method 'onViewClicked'");
    target.vTvShopdetailsJumpshop = Utils.castView(view, R.id.tv_shopdetails_jumpshop, "field 'vTvShopdetailsJumpshop'", TextView.class);
    viewTvShopdetailsJumpshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show data are looked up and cast in a single call and get no listener, so
    // they need no entry in the second pass of unbind.
    target.vTvShopdetailsCommentListData = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commentListData, "field 'vTvShopdetailsCommentListData'", ScrollRecycView.class);
    target.cBannerShopdetailsBanner = Utils.findRequiredViewAsType(source, R.id.cBanner_shopdetails_banner, "field 'cBannerShopdetailsBanner'", ConvenientBanner.class);
    target.vTvShopdetailsCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commentNumber, "field 'vTvShopdetailsCommentNumber'", TextView.class);
    target.vTvShopdetailsName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_name, "field 'vTvShopdetailsName'", TextView.class);
    target.vTvShopdetailsGetnumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_getnumber, "field 'vTvShopdetailsGetnumber'", TextView.class);
    target.vTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_sendtime, "field 'vTvSendTime'", TextView.class);
    target.vImagvShopHead = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopHead, "field 'vImagvShopHead'", ImageView.class);
    target.vTvShopdetailsShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopname, "field 'vTvShopdetailsShopname'", TextView.class);
    target.vMrbCredibiltry = Utils.findRequiredViewAsType(source, R.id.mrb_shopdetails_credibility, "field 'vMrbCredibiltry'", MaterialRatingBar.class);
    target.vTvShopdetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_number, "field 'vTvShopdetailsNumber'", TextView.class);
    target.vTaglayoutShopdetailsStandard = Utils.findRequiredViewAsType(source, R.id.taglayout_shopdetails_standard, "field 'vTaglayoutShopdetailsStandard'", TagFlowLayout.class);
    // The two FButton views are found, cast and wired the same way as the text views above; a view
    // of another type at either id makes castView throw.
    view = Utils.findRequiredView(source, R.id.fbtn_shopdetails_addcart, "field 'vFbtnAddCart' and method 'onViewClicked'");
    target.vFbtnAddCart = Utils.castView(view, R.id.fbtn_shopdetails_addcart, "field 'vFbtnAddCart'", FButton.class);
    viewFbtnShopdetailsAddcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbtn_shopdetails_get, "field 'vFbtnGet' and method 'onViewClicked'");
    target.vFbtnGet = Utils.castView(view, R.id.fbtn_shopdetails_get, "field 'vFbtnGet'", FButton.class);
    viewFbtnShopdetailsGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment row is a LinearLayout with its own listener, so taps on it that its children do
    // not consume reach onViewClicked with the row itself as the view.
    view = Utils.findRequiredView(source, R.id.vlinear_comment, "field 'vlinearComment' and method 'onViewClicked'");
    target.vlinearComment = Utils.castView(view, R.id.vlinear_comment, "field 'vlinearComment'", LinearLayout.class);
    viewVlinearComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vlinearScroll is found under the layout_bottom id and cast to MyScrollView; if the view at
    // that id is of another type, binding fails here.
    target.vlinearScroll = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'vlinearScroll'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.dtt_collection, "field 'dCollection' and method 'onViewClicked'");
    target.dCollection = Utils.castView(view, R.id.dtt_collection, "field 'dCollection'", DrawableTopCenterTextView.class);
    viewDttCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The service and cart views get a listener but no activity field, so the reference kept here
    // is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.dtt_service, "method 'onViewClicked'");
    viewDttService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtt_cart, "method 'onViewClicked'");
    viewDttCart = view;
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
    // Copies the target to a local and clears the field before any other work, so a repeated call
    // throws rather than touching already-cleared fields.
    ShopDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields first means the activity no longer holds any of the bound
    // views once this returns.
    target.vTvShopdetailsNmbjian = null;
    target.vTvShopdetailsNmbjia = null;
    target.vTvShopdetailsJumpshop = null;
    target.vTvShopdetailsCommentListData = null;
    target.cBannerShopdetailsBanner = null;
    target.vTvShopdetailsCommentNumber = null;
    target.vTvShopdetailsName = null;
    target.vTvShopdetailsGetnumber = null;
    target.vTvSendTime = null;
    target.vImagvShopHead = null;
    target.vTvShopdetailsShopname = null;
    target.vMrbCredibiltry = null;
    target.vTvShopdetailsNumber = null;
    target.vTaglayoutShopdetailsStandard = null;
    target.vFbtnAddCart = null;
    target.vFbtnGet = null;
    target.vlinearComment = null;
    target.vlinearScroll = null;
    target.dCollection = null;
    target.bottomLayout = null;
    target.tvPrice = null;

    // Removing each listener drops the anonymous instance that captures target, so the views stop
    // referring to the activity; the references kept here are then nulled as well.
    viewTvShopdetailsNmbjian.setOnClickListener(null);
    viewTvShopdetailsNmbjian = null;
    viewTvShopdetailsNmbjia.setOnClickListener(null);
    viewTvShopdetailsNmbjia = null;
    viewTvShopdetailsJumpshop.setOnClickListener(null);
    viewTvShopdetailsJumpshop = null;
    viewFbtnShopdetailsAddcart.setOnClickListener(null);
    viewFbtnShopdetailsAddcart = null;
    viewFbtnShopdetailsGet.setOnClickListener(null);
    viewFbtnShopdetailsGet = null;
    viewVlinearComment.setOnClickListener(null);
    viewVlinearComment = null;
    viewDttCollection.setOnClickListener(null);
    viewDttCollection = null;
    viewDttService.setOnClickListener(null);
    viewDttService = null;
    viewDttCart.setOnClickListener(null);
    viewDttCart = null;
  }
}
