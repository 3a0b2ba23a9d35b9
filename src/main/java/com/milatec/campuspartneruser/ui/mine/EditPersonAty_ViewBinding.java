/*
 * Assigns EditPersonAty's name, phone and ID-number EditTexts from the layout by resource id.
 * unbind clears them again and can be called only once.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class EditPersonAty_ViewBinding implements Unbinder {
	private EditPersonAty target;

	@UiThread
	public EditPersonAty_ViewBinding(EditPersonAty target) {
		// With no root given, the lookups start from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditPersonAty_ViewBinding(EditPersonAty target, View source) {
		this.target = target;

		// Each lookup is a required one by id and cast to EditText, with the field name as the
		// label passed in.
		target.vEditName = Utils.findRequiredViewAsType(source, R.id.vEdit_editperson_Name, "field 'vEditName'", EditText.class);
		target.vEditPhone = Utils.findRequiredViewAsType(source, R.id.vEdit_editperson_Phone, "field 'vEditPhone'", EditText.class);
		target.vEditIDNumber = Utils.findRequiredViewAsType(source, R.id.vEdit_editperson_IDNumber, "field 'vEditIDNumber'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EditPersonAty target = this.target;
		// target is nulled on the first unbind, so any later call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.vEditName = null;
		target.vEditPhone = null;
		target.vEditIDNumber = null;
	}
}
