/*
 * Binds ReviseNameAty's editText field to the view with id revise_name and clears the field again
 * on unbind. The single-argument constructor searches the activity's decor view, and unbind may be
 * called only once.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class ReviseNameAty_ViewBinding implements Unbinder {
  private ReviseNameAty target;

  @UiThread
  public ReviseNameAty_ViewBinding(ReviseNameAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviseNameAty_ViewBinding(ReviseNameAty target, View source) {
    this.target = target;

    // The view is required: a missing id, or a view that is not an EditText, makes this call fail
    // with the field named in the message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.revise_name, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviseNameAty target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
