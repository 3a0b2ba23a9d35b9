/*
 * Binds the views of EditReleaseUsedAty's layout to its fields and makes the type field open a
 * click handler. The constructor looks up each required view by ID and stores it in the activity.
 * The type text view also gets a debounced click listener that forwards to onViewClicked. unbind
 * clears those fields and the listener, and may run only once per binding.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;

public class EditReleaseUsedAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private EditReleaseUsedAty target;

  /**
   * Kept only so unbind can remove the click listener from the type view later.
   */
  private View typeView;

  @UiThread
  public EditReleaseUsedAty_ViewBinding(EditReleaseUsedAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReleaseUsedAty_ViewBinding(final EditReleaseUsedAty target, View source) {
    this.target = target;

    // The description string is used in the error raised when the ID is missing from the layout or
    // the view has the wrong type.
    target.vEdtvReleaseusedName = Utils.findRequiredViewAsType(source, R.id.edtv_releaseused_name, "field 'vEdtvReleaseusedName'", EditText.class);
    // A single lookup serves both as the field and as the click target, so the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.edtv_releaseused_type, "field 'vEdtvReleaseusedType' and method 'onViewClicked'");
    target.vEdtvReleaseusedType = Utils.castView(view, R.id.edtv_releaseused_type, "field 'vEdtvReleaseusedType'", TextView.class);
    typeView = view;
    // The debouncing listener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEdtvReleaseusedPrice = Utils.findRequiredViewAsType(source, R.id.edtv_releaseused_price, "field 'vEdtvReleaseusedPrice'", EditText.class);
    target.vEdtvReleaseusedImgs = Utils.findRequiredViewAsType(source, R.id.edtv_releaseused_imgs, "field 'vEdtvReleaseusedImgs'", ScrollRecycView.class);
    target.vEdtvReleaseusedLeavemessage = Utils.findRequiredViewAsType(source, R.id.edtv_releaseused_leavemessage, "field 'vEdtvReleaseusedLeavemessage'", EditText.class);
    target.vSwitchView = Utils.findRequiredViewAsType(source, R.id.tv_releaseused_switchView, "field 'vSwitchView'", SwitchView.class);
    target.vTvTextNumber = Utils.findRequiredViewAsType(source, R.id.vTv_TextNumber, "field 'vTvTextNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReleaseUsedAty target = this.target;
    // A second unbind fails here instead of clearing references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEdtvReleaseusedName = null;
    target.vEdtvReleaseusedType = null;
    target.vEdtvReleaseusedPrice = null;
    target.vEdtvReleaseusedImgs = null;
    target.vEdtvReleaseusedLeavemessage = null;
    target.vSwitchView = null;
    target.vTvTextNumber = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
