/*
 * Binds MyCollectAty's two tab labels and two indicator views, and routes clicks on both labels to
 * onViewClicked. Each label is also kept in its own field, so unbind can detach its click listener
 * after clearing the activity's fields.
 */
package com.milatec.campuspartneruser.ui.mine.mycollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class MyCollectAty_ViewBinding implements Unbinder {
  private MyCollectAty target;

  private View viewTvCollectOne;
  private View viewTvCollectTwo;

  @UiThread
  public MyCollectAty_ViewBinding(MyCollectAty target) {
    // Convenience form that searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectAty_ViewBinding(final MyCollectAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_collect_one, "field 'vTvCollectOne' and method 'onViewClicked'");
    target.vTvCollectOne = Utils.castView(view, R.id.tv_collect_one, "field 'vTvCollectOne'", TextView.class);
    viewTvCollectOne = view;
    // Clicks are debounced, so a rapid second tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Indicator views need no cast, so they are stored as plain View.
    target.vVCollectOne = Utils.findRequiredView(source, R.id.v_collect_one, "field 'vVCollectOne'");
    view = Utils.findRequiredView(source, R.id.tv_collect_two, "field 'vTvCollectTwo' and method 'onViewClicked'");
    target.vTvCollectTwo = Utils.castView(view, R.id.tv_collect_two, "field 'vTvCollectTwo'", TextView.class);
    viewTvCollectTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vVCollectTwo = Utils.findRequiredView(source, R.id.v_collect_two, "field 'vVCollectTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectAty target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvCollectOne = null;
    target.vVCollectOne = null;
    target.vTvCollectTwo = null;
    target.vVCollectTwo = null;

    // Removing the listeners keeps them from holding on to target after unbind.
    viewTvCollectOne.setOnClickListener(null);
    viewTvCollectOne = null;
    viewTvCollectTwo.setOnClickListener(null);
    viewTvCollectTwo = null;
  }
}
