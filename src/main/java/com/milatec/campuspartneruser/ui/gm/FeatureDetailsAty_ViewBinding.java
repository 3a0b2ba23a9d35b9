/*
 * Connects FeatureDetailsAty's annotated view fields to the views in its layout and disconnects
 * them again later. ButterKnife.bind(this) in the activity reaches the one-argument constructor,
 * which searches from the window's decor view. The two-argument constructor does the lookups, and
 * unbind releases them. Each binding instance owns one target, and it can be unbound only once.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

public class FeatureDetailsAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null to mark the binding as cleared.
   */
  private FeatureDetailsAty target;

  @UiThread
  public FeatureDetailsAty_ViewBinding(FeatureDetailsAty target) {
    // Searches the whole window, so every id must exist somewhere in the activity's current
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureDetailsAty_ViewBinding(FeatureDetailsAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name goes into that error message.
    target.vTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_sendtime, "field 'vTvSendTime'", TextView.class);
    target.cBannerShopdetailsBanner = Utils.findRequiredViewAsType(source, R.id.cBanner_shopdetails_banner, "field 'cBannerShopdetailsBanner'", ConvenientBanner.class);
    target.vTvShopdetailsName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_name, "field 'vTvShopdetailsName'", TextView.class);
    target.vTvShopdetailsGetnumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_getnumber, "field 'vTvShopdetailsGetnumber'", TextView.class);
    target.vTaglayoutShopdetailsStandard = Utils.findRequiredViewAsType(source, R.id.taglayout_shopdetails_standard, "field 'vTaglayoutShopdetailsStandard'", TagFlowLayout.class);
    target.vTvShopdetailsNmbjian = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_nmbjian, "field 'vTvShopdetailsNmbjian'", TextView.class);
    target.vTvShopdetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_number, "field 'vTvShopdetailsNumber'", TextView.class);
    target.vTvShopdetailsNmbjia = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_nmbjia, "field 'vTvShopdetailsNmbjia'", TextView.class);
    target.vTvShopdetailsShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopname, "field 'vTvShopdetailsShopname'", TextView.class);
    target.vTvShopdetailsJumpshop = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_jumpshop, "field 'vTvShopdetailsJumpshop'", TextView.class);
    target.vTvShopdetailsCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commentNumber, "field 'vTvShopdetailsCommentNumber'", TextView.class);
    target.vTvShopdetailsCommentListData = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commentListData, "field 'vTvShopdetailsCommentListData'", ScrollRecycView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureDetailsAty target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the activity object lives on.
    // Any use of these fields after this point sees null.
    target.vTvSendTime = null;
    target.cBannerShopdetailsBanner = null;
    target.vTvShopdetailsName = null;
    target.vTvShopdetailsGetnumber = null;
    target.vTaglayoutShopdetailsStandard = null;
    target.vTvShopdetailsNmbjian = null;
    target.vTvShopdetailsNumber = null;
    target.vTvShopdetailsNmbjia = null;
    target.vTvShopdetailsShopname = null;
    target.vTvShopdetailsJumpshop = null;
    target.vTvShopdetailsCommentNumber = null;
    target.vTvShopdetailsCommentListData = null;
  }
}
