/*
 * Binds a person row holder's name, phone and ID-number labels, its edit and delete labels, and
 * the LinearLayout holding those controls, all looked up by id in the row view. unbind clears the
 * six fields and the target so the views can be released, and throws if the binding was already
 * cleared.
 */
package com.milatec.campuspartneruser.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class MyPeronAdap$ViewHolder_ViewBinding implements Unbinder {
  private MyPeronAdap.ViewHolder target;

  @UiThread
  public MyPeronAdap$ViewHolder_ViewBinding(MyPeronAdap.ViewHolder target, View source) {
    this.target = target;

    target.vTvMypersonName = Utils.findRequiredViewAsType(source, R.id.vTv_myperson_Name, "field 'vTvMypersonName'", TextView.class);
    target.vTvMypersonPhone = Utils.findRequiredViewAsType(source, R.id.vTv_myperson_Phone, "field 'vTvMypersonPhone'", TextView.class);
    target.vTvMypersonIdNumber = Utils.findRequiredViewAsType(source, R.id.vTv_myperson_IdNumber, "field 'vTvMypersonIdNumber'", TextView.class);
    // The edit and delete labels reuse the address row ids, so listitem_myperson must declare
    // those same ids for the lookup to succeed.
    target.listitemAddressEdit = Utils.findRequiredViewAsType(source, R.id.listitem_address_edit, "field 'listitemAddressEdit'", TextView.class);
    target.listitemAddressDelete = Utils.findRequiredViewAsType(source, R.id.listitem_address_delete, "field 'listitemAddressDelete'", TextView.class);
    // This lookup is required: construction fails if the row lacks the control container.
    target.vLinearControl = Utils.findRequiredViewAsType(source, R.id.vLinear_Control, "field 'vLinearControl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPeronAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvMypersonName = null;
    target.vTvMypersonPhone = null;
    target.vTvMypersonIdNumber = null;
    target.listitemAddressEdit = null;
    target.listitemAddressDelete = null;
    target.vLinearControl = null;
  }
}
