/*
 * Connects ArrirmOrderAty's annotated fields and click method to real views. The constructor finds
 * each required view by id and sets a debounced click listener on the submit view that forwards to
 * onViewClicked. unbind reverses this once, clearing the target's view fields and the listener.
 */
package com.milatec.campuspartneruser.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

public class ArrirmOrderAty_ViewBinding implements Unbinder {
  private ArrirmOrderAty target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View suborderView;

  @UiThread
  public ArrirmOrderAty_ViewBinding(ArrirmOrderAty target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrirmOrderAty_ViewBinding(final ArrirmOrderAty target, View source) {
    this.target = target;

    target.vSwipeArrirmorderShoplist = Utils.findRequiredViewAsType(source, R.id.swipe_arrirmorder_shoplist, "field 'vSwipeArrirmorderShoplist'", ScrollRecycView.class);
    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_arrirmorder_suborder, "field 'tvArrirmorderSuborder' and method 'onViewClicked'");
    target.tvArrirmorderSuborder = Utils.castView(view, R.id.tv_arrirmorder_suborder, "field 'tvArrirmorderSuborder'", TextView.class);
    suborderView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap opens PayAty only once.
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
    ArrirmOrderAty target = this.target;
    // Because target is set to null on the first call, a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeArrirmorderShoplist = null;
    target.tvArrirmorderSuborder = null;

    suborderView.setOnClickListener(null);
    suborderView = null;
  }
}
