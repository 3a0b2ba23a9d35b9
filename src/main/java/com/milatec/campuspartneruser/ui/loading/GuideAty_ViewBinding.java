/*
 * Assigns GuideAty's banner and its experience TextView from the layout by id, and sends clicks on
 * that TextView to GuideAty.onClick through a debouncing listener. unbind reverses both steps.
 */
package com.milatec.campuspartneruser.ui.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.banner.ConvenientBanner;

import com.milatec.campuspartneruser.R;

public class GuideAty_ViewBinding implements Unbinder {
	private GuideAty target;

	/**
	 * The experience view is held here only so that unbind can clear its click listener.
	 */
	private View guideExperienceView;

	@UiThread
	public GuideAty_ViewBinding(GuideAty target) {
		// The single-argument form searches from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GuideAty_ViewBinding(final GuideAty target, View source) {
		this.target = target;

		target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.guide, "field 'convenientBanner'", ConvenientBanner.class);
		// One lookup serves both the textView field and the click handler, so the view is found
		// once and then cast to TextView.
		View view = Utils.findRequiredView(source, R.id.guide_experience, "field 'textView' and method 'onClick'");
		target.textView = Utils.castView(view, R.id.guide_experience, "field 'textView'", TextView.class);
		guideExperienceView = view;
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
		GuideAty target = this.target;
		// unbind may run only once; after target is nulled, a further call throws
		// IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.convenientBanner = null;
		target.textView = null;

		guideExperienceView.setOnClickListener(null);
		guideExperienceView = null;
	}
}
