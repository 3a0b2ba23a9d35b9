/*
 * Binds and unbinds the views of a CollectAdpa.ViewHolder. The constructor looks each view up by
 * id in the row view and stores it in the matching holder field, and unbind clears those fields
 * again.
 */
package com.milatec.campuspartneruser.ui.mine.mycollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.SwipeMenuLayout;

public class CollectAdpa$ViewHolder_ViewBinding implements Unbinder {
  private CollectAdpa.ViewHolder target;

  @UiThread
  public CollectAdpa$ViewHolder_ViewBinding(CollectAdpa.ViewHolder target, View source) {
    this.target = target;

    target.imgvImgsImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'imgvImgsImg'", RoundedImageView.class);
    target.tvShopingselectName = Utils.findRequiredViewAsType(source, R.id.tv_shopingselect_name, "field 'tvShopingselectName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShopingselectGetNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopingselect_getNumber, "field 'tvShopingselectGetNumber'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.swipelayouts = Utils.findRequiredViewAsType(source, R.id.swipelayouts, "field 'swipelayouts'", LinearLayout.class);
    target.btnUnRead = Utils.findRequiredViewAsType(source, R.id.btnUnRead, "field 'btnUnRead'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdpa.ViewHolder target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgvImgsImg = null;
    target.tvShopingselectName = null;
    target.tvPrice = null;
    target.tvShopingselectGetNumber = null;
    target.swipeLayout = null;
    target.swipelayouts = null;
    target.btnUnRead = null;
  }
}
