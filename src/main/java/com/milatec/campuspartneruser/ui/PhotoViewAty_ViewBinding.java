/*
 * Connects PhotoViewAty's pager field to the view with id vp_photoview under the given root, the
 * window's decor view by default, and clears the field again on unbind.
 */
package com.milatec.campuspartneruser.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

/**
 * Binds the image pager of PhotoViewAty.
 */
public class PhotoViewAty_ViewBinding implements Unbinder {
  private PhotoViewAty target;

  @UiThread
  public PhotoViewAty_ViewBinding(PhotoViewAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewAty_ViewBinding(PhotoViewAty target, View source) {
    this.target = target;

    target.vVpPhotoview = Utils.findRequiredViewAsType(source, R.id.vp_photoview, "field 'vVpPhotoview'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewAty target = this.target;
    // target marks whether bindings are live, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVpPhotoview = null;
  }
}
