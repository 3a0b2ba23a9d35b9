/*
 * Connects AboutAty's textView field to the about_content view in its window and detaches it
 * again. The one-argument constructor searches the activity's decor view, and unbind clears the
 * field and may run only once.
 */
package com.milatec.campuspartneruser.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class AboutAty_ViewBinding implements Unbinder {
  private AboutAty target;

  @UiThread
  public AboutAty_ViewBinding(AboutAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAty_ViewBinding(AboutAty target, View source) {
    this.target = target;

    // Fails with an exception if about_content is missing or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.about_content, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
