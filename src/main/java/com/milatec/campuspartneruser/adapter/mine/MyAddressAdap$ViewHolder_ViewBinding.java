/*
 * Connects an address row holder to its name, phone, address, edit, delete and default labels and
 * to a spacer view, then on unbind nulls all seven fields. Binding is one-shot: once unbind has
 * run the target is gone, and a second call throws.
 */
package com.milatec.campuspartneruser.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class MyAddressAdap$ViewHolder_ViewBinding implements Unbinder {
  private MyAddressAdap.ViewHolder target;

  @UiThread
  public MyAddressAdap$ViewHolder_ViewBinding(MyAddressAdap.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.listitem_address_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.listitem_address_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.listitem_address, "field 'tvAddress'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.listitem_address_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.listitem_address_delete, "field 'tvDelete'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.listitem_address_default, "field 'tvDefault'", TextView.class);
    // The spacer is bound as a plain View because the adapter only toggles its visibility.
    target.vOccupy = Utils.findRequiredView(source, R.id.listitem_address_occupy, "field 'vOccupy'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind hit the null check above.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvDefault = null;
    target.vOccupy = null;
  }
}
