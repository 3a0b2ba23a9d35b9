/*
 * Connects a feature-list row holder to its inflated row views. The constructor finds eight views
 * by id, including a progress bar and an FButton, and writes them into the holder's fields; unbind
 * nulls those same fields. One instance binds one holder and can be unbound once.
 */
package com.milatec.campuspartneruser.adapter.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.FButton;

import com.milatec.campuspartneruser.R;

public class FeatureDataAdap$ViewHolder_ViewBinding implements Unbinder {
  private FeatureDataAdap.ViewHolder target;

  @UiThread
  public FeatureDataAdap$ViewHolder_ViewBinding(FeatureDataAdap.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws during binding when the id is missing from the row or the view found is
    // not the stated class, and the message names the field.
    target.vImgvFeatureDataImg = Utils.findRequiredViewAsType(source, R.id.vImgv_featureData_img, "field 'vImgvFeatureDataImg'", ImageView.class);
    target.vTvFeatureDataTitle = Utils.findRequiredViewAsType(source, R.id.vTv_featureData_Title, "field 'vTvFeatureDataTitle'", TextView.class);
    target.vTvFeatureDataNubmer = Utils.findRequiredViewAsType(source, R.id.vTv_featureData_Nubmer, "field 'vTvFeatureDataNubmer'", TextView.class);
    target.vProgFeatureDataProgress = Utils.findRequiredViewAsType(source, R.id.vProg_featureData_Progress, "field 'vProgFeatureDataProgress'", ProgressBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.vTv0FeatureDataParPrice = Utils.findRequiredViewAsType(source, R.id.vTv0_featureData_ParPrice, "field 'vTv0FeatureDataParPrice'", TextView.class);
    target.vImgvFeatureDataComplete = Utils.findRequiredViewAsType(source, R.id.vImgv_featureData_Complete, "field 'vImgvFeatureDataComplete'", ImageView.class);
    // The button is typed as FButton so the adapter can call its button color setter.
    target.vFbtnFeatureDataGet = Utils.findRequiredViewAsType(source, R.id.vFbtn_featureData_Get, "field 'vFbtnFeatureDataGet'", FButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureDataAdap.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImgvFeatureDataImg = null;
    target.vTvFeatureDataTitle = null;
    target.vTvFeatureDataNubmer = null;
    target.vProgFeatureDataProgress = null;
    target.tvPrice = null;
    target.vTv0FeatureDataParPrice = null;
    target.vImgvFeatureDataComplete = null;
    target.vFbtnFeatureDataGet = null;
  }
}
