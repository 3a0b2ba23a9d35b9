package com.milatec.campuspartneruser.ui.mine.favorable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

public class FavorableAty_ViewBinding implements Unbinder {
  private FavorableAty target;

  @UiThread
  public FavorableAty_ViewBinding(FavorableAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavorableAty_ViewBinding(FavorableAty target, View source) {
    this.target = target;

    target.vSwipeFavorableListData = Utils.findRequiredViewAsType(source, R.id.swipe_favorable_listData, "field 'vSwipeFavorableListData'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", DrawableTopCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorableAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeFavorableListData = null;
    target.empty = null;
  }
}
