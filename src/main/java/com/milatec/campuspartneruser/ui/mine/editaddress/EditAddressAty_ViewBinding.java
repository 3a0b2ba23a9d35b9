/*
 * Connects EditAddressAty's @BindView fields and click handlers to its views. The constructor
 * looks up each id under the given root, casts the view to the field's type and stores it. The
 * area row and the save button each get a debouncing click listener that calls onViewClicked.
 * unbind reverses all of this by nulling the fields and removing the listeners, and a second
 * unbind throws.
 */
package com.milatec.campuspartneruser.ui.mine.editaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class EditAddressAty_ViewBinding implements Unbinder {
  private EditAddressAty target;

  private View linearAreaView;

  private View tvSaveView;

  @UiThread
  public EditAddressAty_ViewBinding(EditAddressAty target) {
    // The default root is the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressAty_ViewBinding(final EditAddressAty target, View source) {
    this.target = target;

    View view;
    target.vEditName = Utils.findRequiredViewAsType(source, R.id.edit_editaddress_name, "field 'vEditName'", EditText.class);
    target.vEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_editaddress_phone, "field 'vEditPhone'", EditText.class);
    target.vTvArea = Utils.findRequiredViewAsType(source, R.id.tv_editaddress_area, "field 'vTvArea'", TextView.class);
    // The area row is both a field and a click target, so the raw view is also kept in
    // linearAreaView for unbind to clear its listener.
    view = Utils.findRequiredView(source, R.id.linear_editaddress_area, "field 'vLinearArea' and method 'onViewClicked'");
    target.vLinearArea = Utils.castView(view, R.id.linear_editaddress_area, "field 'vLinearArea'", LinearLayout.class);
    linearAreaView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives while the previous one
    // is still pending, so a double tap starts the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEditInfo = Utils.findRequiredViewAsType(source, R.id.edit_editaddress_info, "field 'vEditInfo'", EditText.class);
    target.listitemAddressDefault = Utils.findRequiredViewAsType(source, R.id.address_detail_default, "field 'listitemAddressDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_editaddress_save, "field 'vTvSave' and method 'onViewClicked'");
    target.vTvSave = Utils.castView(view, R.id.tv_editaddress_save, "field 'vTvSave'", TextView.class);
    tvSaveView = view;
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
    EditAddressAty target = this.target;
    // Clearing target first makes the second of two unbind calls fail here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEditName = null;
    target.vEditPhone = null;
    target.vTvArea = null;
    target.vLinearArea = null;
    target.vEditInfo = null;
    target.listitemAddressDefault = null;
    target.vTvSave = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    linearAreaView.setOnClickListener(null);
    linearAreaView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
