/*
 * Binds UsedShopDefaultAty's annotated view fields to views found under a root view, and routes
 * clicks on the favourite, message and contact views to its onViewClicked. The constructor fills
 * every field and sets the listeners. unbind reverses both, clearing the activity's fields and the
 * listeners so the views stop holding the activity.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

public class UsedShopDefaultAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private UsedShopDefaultAty target;

  /**
   * Kept so unbind can remove the listener set on this view; the same holds for the two fields
   * below.
   */
  private View view2131689846;

  private View view2131689847;

  private View view2131689848;

  @UiThread
  public UsedShopDefaultAty_ViewBinding(UsedShopDefaultAty target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedShopDefaultAty_ViewBinding(final UsedShopDefaultAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or of the
    // wrong type. A layout without one of these views therefore fails at bind time rather than on
    // first use.
    target.vCBanner = Utils.findRequiredViewAsType(source, R.id.cBanner_shopdetails_banner, "field 'vCBanner'", ConvenientBanner.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_name, "field 'vTvName'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    target.vImgvShopimg = Utils.findRequiredViewAsType(source, R.id.img_shopdetail_shopimg, "field 'vImgvShopimg'", ImageView.class);
    target.vTvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopname, "field 'vTvShopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usedshop_collection, "field 'usedshopCollection' and method 'onViewClicked'");
    target.usedshopCollection = Utils.castView(view, R.id.usedshop_collection, "field 'usedshopCollection'", DrawableTopCenterTextView.class);
    view2131689846 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
    // processed, so a double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usedshop_message, "field 'usedshopMessage' and method 'onViewClicked'");
    target.usedshopMessage = Utils.castView(view, R.id.usedshop_message, "field 'usedshopMessage'", DrawableTopCenterTextView.class);
    view2131689847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usedshop_contact, "field 'usedshopContact' and method 'onViewClicked'");
    target.usedshopContact = Utils.castView(view, R.id.usedshop_contact, "field 'usedshopContact'", TextView.class);
    view2131689848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_shopSynopsis, "field 'vTvSynopsis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedShopDefaultAty target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCBanner = null;
    target.vTvName = null;
    target.vTvPrice = null;
    target.vImgvShopimg = null;
    target.vTvShopname = null;
    target.usedshopCollection = null;
    target.usedshopMessage = null;
    target.usedshopContact = null;
    target.vTvSynopsis = null;

    // Removing the listeners drops the anonymous listener objects, which hold target.
    view2131689846.setOnClickListener(null);
    view2131689846 = null;
    view2131689847.setOnClickListener(null);
    view2131689847 = null;
    view2131689848.setOnClickListener(null);
    view2131689848 = null;
  }
}
