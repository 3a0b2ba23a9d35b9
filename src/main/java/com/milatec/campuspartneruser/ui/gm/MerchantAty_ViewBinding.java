/*
 * Binds MerchantAty's annotated view fields by id inside a source view and routes clicks on the
 * products and introduction tabs to onViewClicked. unbind undoes both. The single-argument
 * constructor uses the activity window's decor view as the source, so the content layout must
 * already be set. Every lookup is required: a missing id or a wrong view type throws, and the
 * message names the field.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.banner.ConvenientBanner;

import com.milatec.campuspartneruser.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MerchantAty_ViewBinding implements Unbinder {
  private MerchantAty target;

  /**
   * The tab views are held here so that unbind can clear their listeners after the target fields
   * are nulled.
   */
  private View viewMerchantProduct;

  private View viewMerchantIntroduce;

  @UiThread
  public MerchantAty_ViewBinding(MerchantAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantAty_ViewBinding(final MerchantAty target, View source) {
    this.target = target;

    View view;
    target.vTvShopdetailsShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopname, "field 'vTvShopdetailsShopname'", TextView.class);
    target.vTvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tv_merchant_address, "field 'vTvMerchantAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_merchant_product, "field 'vTvMerchantProduct' and method 'onViewClicked'");
    target.vTvMerchantProduct = Utils.castView(view, R.id.tv_merchant_product, "field 'vTvMerchantProduct'", TextView.class);
    viewMerchantProduct = view;
    // The debouncing listener suppresses rapid repeated clicks before passing one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_introduce, "field 'vTvMerchantIntroduce' and method 'onViewClicked'");
    target.vTvMerchantIntroduce = Utils.castView(view, R.id.tv_merchant_introduce, "field 'vTvMerchantIntroduce'", TextView.class);
    viewMerchantIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vFrameAmerchantLayout = Utils.findRequiredViewAsType(source, R.id.frame_amerchant_layout, "field 'vFrameAmerchantLayout'", FrameLayout.class);
    target.vCBannerMerchantBanner = Utils.findRequiredViewAsType(source, R.id.cBanner_merchant_banner, "field 'vCBannerMerchantBanner'", ConvenientBanner.class);
    target.vMrbShopCredibility = Utils.findRequiredViewAsType(source, R.id.mrb_shopdetails_shopmCredibility, "field 'vMrbShopCredibility'", MaterialRatingBar.class);
    target.vImgvHead = Utils.findRequiredViewAsType(source, R.id.imgv_merchant_head, "field 'vImgvHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAty target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvShopdetailsShopname = null;
    target.vTvMerchantAddress = null;
    target.vTvMerchantProduct = null;
    target.vTvMerchantIntroduce = null;
    target.vFrameAmerchantLayout = null;
    target.vCBannerMerchantBanner = null;
    target.vMrbShopCredibility = null;
    target.vImgvHead = null;

    // Removing the listeners drops their references to the activity held through target.
    viewMerchantProduct.setOnClickListener(null);
    viewMerchantProduct = null;
    viewMerchantIntroduce.setOnClickListener(null);
    viewMerchantIntroduce = null;
  }
}
