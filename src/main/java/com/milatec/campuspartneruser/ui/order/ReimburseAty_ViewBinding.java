/*
 * Connects the refund screen's order-number label, reason field and counter label to views found
 * by id in its layout. The binding can be released once; unbind nulls the three fields.
 */
package com.milatec.campuspartneruser.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class ReimburseAty_ViewBinding implements Unbinder {
    private ReimburseAty target;

    @UiThread
    public ReimburseAty_ViewBinding(ReimburseAty target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReimburseAty_ViewBinding(ReimburseAty target, View source) {
        this.target = target;

        // A missing id or wrong view class throws, with the quoted field name in the error
        // message.
        target.vTvOrderNumger = Utils.findRequiredViewAsType(source, R.id.vTvOrderNumger, "field 'vTvOrderNumger'", TextView.class);
        target.vEdtvLeavemessage = Utils.findRequiredViewAsType(source, R.id.edtv_releaseused_leavemessage, "field 'vEdtvLeavemessage'", EditText.class);
        target.vTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'vTvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReimburseAty target = this.target;
        // A second unbind throws here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTvOrderNumger = null;
        target.vEdtvLeavemessage = null;
        target.vTvNumber = null;
    }
}
