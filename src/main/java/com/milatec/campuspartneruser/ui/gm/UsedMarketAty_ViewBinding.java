/*
 * Binds a UsedMarketAty: four views are stored in its fields, and the tv_usedmark_type and
 * tv_usedmark_price text views also send taps to the activity's onViewClicked. Every lookup is
 * required, so a missing id or a view of the wrong type throws while the constructor runs. unbind
 * clears the four fields, then removes the two listeners, and may run only once.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

public class UsedMarketAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a second call.
   */
  private UsedMarketAty target;

  /**
   * Holds the tv_usedmark_type view so unbind can detach its listener.
   */
  private View view2131689936;

  /**
   * Holds the tv_usedmark_price view for the same reason.
   */
  private View view2131689937;

  @UiThread
  public UsedMarketAty_ViewBinding(UsedMarketAty target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedMarketAty_ViewBinding(final UsedMarketAty target, View source) {
    this.target = target;

    View view;
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_usedmark_type, "field 'vTvUsedmarkType' and method 'onViewClicked'");
    target.vTvUsedmarkType = Utils.castView(view, R.id.tv_usedmark_type, "field 'vTvUsedmarkType'", TextView.class);
    view2131689936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usedmark_price, "field 'vTvUsedmarkPrice' and method 'onViewClicked'");
    target.vTvUsedmarkPrice = Utils.castView(view, R.id.tv_usedmark_price, "field 'vTvUsedmarkPrice'", TextView.class);
    view2131689937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vSwipeUsedmarkListdata = Utils.findRequiredViewAsType(source, R.id.swipe_usedmark_listdata, "field 'vSwipeUsedmarkListdata'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedMarketAty target = this.target;
    // A second call finds target null and throws, so the clearing below runs at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.vTvUsedmarkType = null;
    target.vTvUsedmarkPrice = null;
    target.vSwipeUsedmarkListdata = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689937.setOnClickListener(null);
    view2131689937 = null;
  }
}
