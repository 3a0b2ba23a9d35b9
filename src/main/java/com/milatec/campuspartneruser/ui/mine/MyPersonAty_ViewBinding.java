/*
 * Binds the two views that MyPersonAty marks with @BindView and releases them on unbind. The
 * constructors look each view up by id under a root view and store it in the activity's fields,
 * which therefore must not be private.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

public class MyPersonAty_ViewBinding implements Unbinder {
  private MyPersonAty target;

  @UiThread
  public MyPersonAty_ViewBinding(MyPersonAty target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPersonAty_ViewBinding(MyPersonAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.vSwipeMypersonListdata = Utils.findRequiredViewAsType(source, R.id.swipe_myperson_listdata, "field 'vSwipeMypersonListdata'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", DrawableTopCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPersonAty target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwipeMypersonListdata = null;
    target.empty = null;
  }
}
