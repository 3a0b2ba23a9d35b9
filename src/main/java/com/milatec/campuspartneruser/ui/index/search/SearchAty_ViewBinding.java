/*
 * Links SearchAty's view fields to the views in its layout and sends clicks on the type label and
 * cancel button to onViewClicked, which switches on the view id. Each view is looked up as
 * required and cast to its field's type. unbind reverses this by nulling the fields and removing
 * the two click listeners, and it may run only once.
 */
package com.milatec.campuspartneruser.ui.index.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.flowlayout.TagFlowLayout;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.R;

public class SearchAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private SearchAty target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131689813;

  /**
   * Kept only so unbind can remove the cancel view's click listener.
   */
  private View view2131689815;

  @UiThread
  public SearchAty_ViewBinding(SearchAty target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAty_ViewBinding(final SearchAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'vTvSearchType' and method 'onViewClicked'");
    target.vTvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'vTvSearchType'", TextView.class);
    view2131689813 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A required lookup fails at bind time if the id is absent or the view is not an EditText.
    target.vEdtvSearchInput = Utils.findRequiredViewAsType(source, R.id.edtv_search_input, "field 'vEdtvSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'vTvSearchCancel' and method 'onViewClicked'");
    target.vTvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'vTvSearchCancel'", TextView.class);
    view2131689815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vTaglayoutSearchHot = Utils.findRequiredViewAsType(source, R.id.taglayout_search_hot, "field 'vTaglayoutSearchHot'", TagFlowLayout.class);
    target.vSwipeSearchLstadata = Utils.findRequiredViewAsType(source, R.id.swipe_search_lstadata, "field 'vSwipeSearchLstadata'", SwipeToLoadRecyclerView.class);
    target.vLinearSerchRecentlylayout = Utils.findRequiredViewAsType(source, R.id.linear_serch_recentlylayout, "field 'vLinearSerchRecentlylayout'", LinearLayout.class);
    target.vLinearHotRecentlylayout = Utils.findRequiredViewAsType(source, R.id.linear_hot_recentlylayout, "field 'vLinearHotRecentlylayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAty target = this.target;
    // Guards against a second unbind, which would otherwise throw a NullPointerException on the
    // cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvSearchType = null;
    target.vEdtvSearchInput = null;
    target.vTvSearchCancel = null;
    target.vTaglayoutSearchHot = null;
    target.vSwipeSearchLstadata = null;
    target.vLinearSerchRecentlylayout = null;
    target.vLinearHotRecentlylayout = null;
    target.layout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
    view2131689815.setOnClickListener(null);
    view2131689815 = null;
  }
}
