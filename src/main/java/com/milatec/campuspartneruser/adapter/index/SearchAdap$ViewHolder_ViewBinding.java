/*
 * Binds the search-history row holder's name label to its view in the constructor and clears that
 * reference again in unbind, which may run only once per binding.
 */
package com.milatec.campuspartneruser.adapter.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class SearchAdap$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdap.ViewHolder target;

  @UiThread
  public SearchAdap$ViewHolder_ViewBinding(SearchAdap.ViewHolder target, View source) {
    this.target = target;

    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_areaselect_name, "field 'vTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdap.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvName = null;
  }
}
