/*
 * Binds the three message-category rows of MessageAty and two TextViews, and sends clicks on the
 * rows to the activity's onViewClicked. The constructor stores each row on the activity and keeps
 * its own reference in order to attach a debouncing listener. unbind nulls the five activity
 * fields and detaches the three listeners.
 */
package com.milatec.campuspartneruser.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

public class MessageAty_ViewBinding implements Unbinder {
  private MessageAty target;

  /**
   * These three fields hold the clickable rows, so unbind can remove their listeners. Each
   * listener captures the activity.
   */
  private View viewLinearMessageUsed;

  private View viewLinearMessageKehu;

  private View viewLinearMessageSystem;

  @UiThread
  public MessageAty_ViewBinding(MessageAty target) {
    // The search root is the window's decor view, so this constructor works only after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAty_ViewBinding(final MessageAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if linear_message_used is absent. castView then throws if the view
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_message_used, "field 'vLinearMessageUsed' and method 'onViewClicked'");
    target.vLinearMessageUsed = Utils.castView(view, R.id.linear_message_used, "field 'vLinearMessageUsed'", LinearLayout.class);
    viewLinearMessageUsed = view;
    // All three rows share one handler. MessageAty.onViewClicked must switch on p0.getId() to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_message_kehu, "field 'vLinearMessageKehu' and method 'onViewClicked'");
    target.vLinearMessageKehu = Utils.castView(view, R.id.linear_message_kehu, "field 'vLinearMessageKehu'", LinearLayout.class);
    viewLinearMessageKehu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_message_system, "field 'vLinearMessageSystem' and method 'onViewClicked'");
    target.vLinearMessageSystem = Utils.castView(view, R.id.linear_message_system, "field 'vLinearMessageSystem'", LinearLayout.class);
    viewLinearMessageSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two TextViews are display-only, so they get neither a listener nor a private
    // reference.
    target.vTvNoRed2 = Utils.findRequiredViewAsType(source, R.id.tv_message_nored2, "field 'vTvNoRed2'", TextView.class);
    target.vTvNoRed3 = Utils.findRequiredViewAsType(source, R.id.tv_message_nored3, "field 'vTvNoRed3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAty target = this.target;
    // A repeated unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinearMessageUsed = null;
    target.vLinearMessageKehu = null;
    target.vLinearMessageSystem = null;
    target.vTvNoRed2 = null;
    target.vTvNoRed3 = null;

    // Removing the listeners releases the activity that each anonymous listener captured.
    viewLinearMessageUsed.setOnClickListener(null);
    viewLinearMessageUsed = null;
    viewLinearMessageKehu.setOnClickListener(null);
    viewLinearMessageKehu = null;
    viewLinearMessageSystem.setOnClickListener(null);
    viewLinearMessageSystem = null;
  }
}
