/*
 * Attaches debouncing click listeners to SettingsAty's feedback and about entries, and sends both
 * to onViewClicked. The activity has no bound fields, so unbind only clears target and detaches
 * the two listeners.
 */
package com.milatec.campuspartneruser.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class SettingsAty_ViewBinding implements Unbinder {
  private SettingsAty target;

  /**
   * These two fields are the only references to the clickable views. They exist so unbind can
   * remove the listeners.
   */
  private View settingFeedbackView;

  private View settingAboutView;

  @UiThread
  public SettingsAty_ViewBinding(SettingsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsAty_ViewBinding(final SettingsAty target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because no field is bound. A missing id is still
    // reported, with this text.
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onViewClicked'");
    settingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    settingAboutView = view;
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
    // This reads the field directly, with no local copy, because no activity fields need to be
    // nulled afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each listener captures the activity, so removing it breaks that reference.
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    settingAboutView.setOnClickListener(null);
    settingAboutView = null;
  }
}
