/*
 * Binds AreaSelectAty's four view fields to their layout views and sends clicks on the area text
 * and the area row to onViewClicked. The constructor looks each view up under the given root and
 * fails if a view is missing or has the wrong type. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears every reference and can succeed only once.
 */
package com.milatec.campuspartneruser.ui.index.areaselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

public class AreaSelectAty_ViewBinding implements Unbinder {
  private AreaSelectAty target;

  private View view2131689645;

  private View view2131689644;

  @UiThread
  public AreaSelectAty_ViewBinding(AreaSelectAty target) {
    // Uses the window's decor view as the root, so the activity's content must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectAty_ViewBinding(final AreaSelectAty target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its message, so a failure points to the field whose view is
    // missing.
    target.vSwipeAreaselectListdata = Utils.findRequiredViewAsType(source, R.id.swipe_areaselect_search, "field 'vSwipeAreaselectListdata'", SwipeToLoadRecyclerView.class);
    target.vEditAreaselectSearch = Utils.findRequiredViewAsType(source, R.id.edit_areaselect_search, "field 'vEditAreaselectSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_areaselect_thisArea, "field 'vTvAreaselectThisArea' and method 'onViewClicked'");
    target.vTvAreaselectThisArea = Utils.castView(view, R.id.tv_areaselect_thisArea, "field 'vTvAreaselectThisArea'", TextView.class);
    view2131689645 = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_areaselect_thisArea, "field 'vlinearAreaselectThisArea' and method 'onViewClicked'");
    target.vlinearAreaselectThisArea = Utils.castView(view, R.id.linear_areaselect_thisArea, "field 'vlinearAreaselectThisArea'", LinearLayout.class);
    view2131689644 = view;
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
    AreaSelectAty target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeAreaselectListdata = null;
    target.vEditAreaselectSearch = null;
    target.vTvAreaselectThisArea = null;
    target.vlinearAreaselectThisArea = null;

    // Removing the listeners stops these views from keeping a reference back to the activity.
    view2131689645.setOnClickListener(null);
    view2131689645 = null;
    view2131689644.setOnClickListener(null);
    view2131689644 = null;
  }
}
