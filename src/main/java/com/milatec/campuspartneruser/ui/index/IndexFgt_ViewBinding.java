/*
 * Binds the views of an IndexFgt by searching only the view passed as source, so the caller
 * decides which subtree is bound. All three ids must be present in that subtree, and the clickable
 * two must be a TextView and an ImageView, or the constructor throws. unbind may run once; it
 * clears the fragment's three fields and then detaches both listeners.
 */
package com.milatec.campuspartneruser.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

/**
 * Binds the views of IndexFgt; taps on the area and the search icon go to onViewClicked.
 */
public class IndexFgt_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here marks the binding as already released.
   */
  private IndexFgt target;

  /**
   * These two references exist only so unbind can remove the listeners.
   */
  private View viewTvIndexArea;
  private View viewImgvIndexSearch;

  @UiThread
  public IndexFgt_ViewBinding(final IndexFgt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_index_area, "field 'vTvIndexArea' and method 'onViewClicked'");
    target.vTvIndexArea = Utils.castView(view, R.id.tv_index_area, "field 'vTvIndexArea'", TextView.class);
    viewTvIndexArea = view;
    // The debounced listener drops a tap that arrives before the main thread has re-enabled clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_index_search, "field 'vImgvIndexSearch' and method 'onViewClicked'");
    target.vImgvIndexSearch = Utils.castView(view, R.id.imgv_index_search, "field 'vImgvIndexSearch'", ImageView.class);
    viewImgvIndexSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vSWipeIndexLiist = Utils.findRequiredViewAsType(source, R.id.sWipe_index_liist, "field 'vSWipeIndexLiist'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFgt target = this.target;
    // Throws on a repeated call because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvIndexArea = null;
    target.vImgvIndexSearch = null;
    target.vSWipeIndexLiist = null;

    // Detaching the listeners releases their captured reference to the fragment.
    viewTvIndexArea.setOnClickListener(null);
    viewTvIndexArea = null;
    viewImgvIndexSearch.setOnClickListener(null);
    viewImgvIndexSearch = null;
  }
}
