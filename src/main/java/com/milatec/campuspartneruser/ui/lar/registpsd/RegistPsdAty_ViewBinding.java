/*
 * Binds RegistPsdAty's two password EditTexts and its register TextView by resource id, and routes
 * clicks on the register view to the activity's onClick through a debouncing listener. unbind
 * undoes this by clearing those fields and the listener.
 */
package com.milatec.campuspartneruser.ui.lar.registpsd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class RegistPsdAty_ViewBinding implements Unbinder {
	private RegistPsdAty target;

	/**
	 * registView is kept so that unbind can remove the click listener it set.
	 */
	private View registView;

	@UiThread
	public RegistPsdAty_ViewBinding(RegistPsdAty target) {
		// With no root view given, views are looked up from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RegistPsdAty_ViewBinding(final RegistPsdAty target, View source) {
		this.target = target;

		target.vEdtPsd = Utils.findRequiredViewAsType(source, R.id.register_psd, "field 'vEdtPsd'", EditText.class);
		target.vEdtRepsd = Utils.findRequiredViewAsType(source, R.id.register_repsd, "field 'vEdtRepsd'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.register_regist, "field 'vTvRegist' and method 'onClick'");
		target.vTvRegist = Utils.castView(view, R.id.register_regist, "field 'vTvRegist'", TextView.class);
		registView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RegistPsdAty target = this.target;
		// A second unbind throws, because the first one has already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.vEdtPsd = null;
		target.vEdtRepsd = null;
		target.vTvRegist = null;

		// Removing the listener drops this binding's reference to the activity through the
		// anonymous click listener.
		registView.setOnClickListener(null);
		registView = null;
	}
}
