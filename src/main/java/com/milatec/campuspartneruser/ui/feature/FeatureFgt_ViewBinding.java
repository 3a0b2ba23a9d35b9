package com.milatec.campuspartneruser.ui.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

/**
 * Binds the two lists and the empty hint of FeatureFgt.
 */
public class FeatureFgt_ViewBinding implements Unbinder {
  private FeatureFgt target;

  @UiThread
  public FeatureFgt_ViewBinding(FeatureFgt target, View source) {
    this.target = target;

    target.vSwipeFeatureData = Utils.findRequiredViewAsType(source, R.id.swipe_feature_data, "field 'vSwipeFeatureData'", SwipeToLoadRecyclerView.class);
    target.vSwipeFeatureTime = Utils.findRequiredViewAsType(source, R.id.swipe_feature_time, "field 'vSwipeFeatureTime'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeFeatureData = null;
    target.vSwipeFeatureTime = null;
    target.empty = null;
  }
}
