/*
 * Connects the MineFgt fragment's view fields to views found under a given root, and sends clicks
 * on fifteen views to the fragment's onViewClicked. The constructor looks up each view by id and
 * stores it on the fragment. For clickable views it also keeps a private reference and attaches a
 * debouncing listener. unbind reverses both steps: it nulls the fragment's nineteen view fields
 * and detaches every listener. After that, neither side holds the other.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;

public class MineFgt_ViewBinding implements Unbinder {
  /**
   * This is the binding's only link to the fragment. It is set to null in unbind, and that null
   * value is what marks the binding as already cleared.
   */
  private MineFgt target;

  /**
   * Each of these private View fields holds one clickable view. unbind uses it to remove the
   * listener, because the listener captures the fragment.
   */
  private View mineOrderView;

  private View mineOrderWaitpayView;

  private View mineOrderWaitcompleteView;

  private View mineOrderWaitcommentView;

  private View mineOrderReturnView;

  private View mineMyDiscountCouponView;

  private View mineMyreleaseView;

  private View mineMyaddressView;

  private View mineMyCollectView;

  private View mineMyCommentView;

  private View mineOrderCompleteView;

  private View mineMyChuHangRenView;

  /**
   * The title_right, title_left and mine_user views have no matching field on the fragment, so
   * these three references are the only ones kept to them.
   */
  private View titleRightView;

  private View titleLeftView;

  private View mineUserView;

  /**
   * There is only the two-argument form. The caller supplies the fragment's inflated root view,
   * because a fragment has no window to search.
   */
  @UiThread
  public MineFgt_ViewBinding(final MineFgt target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. A missing id in the layout
    // therefore fails here, at bind time, rather than as a null later.
    target.vViewMessage = Utils.findRequiredView(source, R.id.vView_message, "field 'vViewMessage'");
    // findRequiredViewAsType also checks that the view is an ImageView, and throws if it is some
    // other class.
    target.imgvHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'imgvHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'tvName'", TextView.class);
    // Views that are both a field and a click target are looked up once as plain Views. castView
    // then checks their type for the field, and the uncast view keeps the listener.
    view = Utils.findRequiredView(source, R.id.mine_order, "field 'mineOrder' and method 'onViewClicked'");
    target.mineOrder = Utils.castView(view, R.id.mine_order, "field 'mineOrder'", TextView.class);
    mineOrderView = view;
    // Every clickable view calls the same target.onViewClicked. The fragment must tell the views
    // apart by p0.getId(). The debouncing listener ignores extra clicks that arrive before it is
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_waitpay, "field 'vOrderWaitpay' and method 'onViewClicked'");
    target.vOrderWaitpay = Utils.castView(view, R.id.mine_order_waitpay, "field 'vOrderWaitpay'", DrawableTopCenterTextView.class);
    mineOrderWaitpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_waitcomplete, "field 'vOrderWaitcomplete' and method 'onViewClicked'");
    target.vOrderWaitcomplete = Utils.castView(view, R.id.mine_order_waitcomplete, "field 'vOrderWaitcomplete'", DrawableTopCenterTextView.class);
    mineOrderWaitcompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_waitcomment, "field 'vOrderWaitcomment' and method 'onViewClicked'");
    target.vOrderWaitcomment = Utils.castView(view, R.id.mine_order_waitcomment, "field 'vOrderWaitcomment'", DrawableTopCenterTextView.class);
    mineOrderWaitcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_return, "field 'vOrderReturn' and method 'onViewClicked'");
    target.vOrderReturn = Utils.castView(view, R.id.mine_order_return, "field 'vOrderReturn'", DrawableTopCenterTextView.class);
    mineOrderReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myDiscountCoupon, "field 'vMyDiscountCoupon' and method 'onViewClicked'");
    target.vMyDiscountCoupon = Utils.castView(view, R.id.mine_myDiscountCoupon, "field 'vMyDiscountCoupon'", DrawableTopCenterTextView.class);
    mineMyDiscountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myrelease, "field 'vMyrelease' and method 'onViewClicked'");
    target.vMyrelease = Utils.castView(view, R.id.mine_myrelease, "field 'vMyrelease'", DrawableTopCenterTextView.class);
    mineMyreleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myaddress, "field 'vMyaddress' and method 'onViewClicked'");
    target.vMyaddress = Utils.castView(view, R.id.mine_myaddress, "field 'vMyaddress'", DrawableTopCenterTextView.class);
    mineMyaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myCollect, "field 'vMyCollect' and method 'onViewClicked'");
    target.vMyCollect = Utils.castView(view, R.id.mine_myCollect, "field 'vMyCollect'", DrawableTopCenterTextView.class);
    mineMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myComment, "field 'vMyComment' and method 'onViewClicked'");
    target.vMyComment = Utils.castView(view, R.id.mine_myComment, "field 'vMyComment'", DrawableTopCenterTextView.class);
    mineMyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_complete, "field 'vOrderComplete' and method 'onViewClicked'");
    target.vOrderComplete = Utils.castView(view, R.id.mine_order_complete, "field 'vOrderComplete'", DrawableTopCenterTextView.class);
    mineOrderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four badge TextViews are only displayed and are never clicked. They get no listener and
    // no private reference.
    target.vTvBadgeWaitpay = Utils.findRequiredViewAsType(source, R.id.tv_badge_waitpay, "field 'vTvBadgeWaitpay'", TextView.class);
    target.vTvBadgeWaitcomplete = Utils.findRequiredViewAsType(source, R.id.tv_badge_waitcomplete, "field 'vTvBadgeWaitcomplete'", TextView.class);
    target.vTvBadgeWaitcomment = Utils.findRequiredViewAsType(source, R.id.tv_badge_waitcomment, "field 'vTvBadgeWaitcomment'", TextView.class);
    target.vTvBadgeReturn = Utils.findRequiredViewAsType(source, R.id.tv_badge_return, "field 'vTvBadgeReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_myChuHangRen, "field 'vMyChuHangRen' and method 'onViewClicked'");
    target.vMyChuHangRen = Utils.castView(view, R.id.mine_myChuHangRen, "field 'vMyChuHangRen'", DrawableTopCenterTextView.class);
    mineMyChuHangRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because this view has no field on the fragment. A
    // missing id is still reported, with this text.
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user, "method 'onViewClicked'");
    mineUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work. If a later step fails, a repeated unbind still
    // reports the bindings as cleared.
    this.target = null;

    // Nulling the fragment's fields stops it from keeping the old view tree reachable after its
    // views are destroyed.
    target.vViewMessage = null;
    target.imgvHead = null;
    target.tvName = null;
    target.mineOrder = null;
    target.vOrderWaitpay = null;
    target.vOrderWaitcomplete = null;
    target.vOrderWaitcomment = null;
    target.vOrderReturn = null;
    target.vMyDiscountCoupon = null;
    target.vMyrelease = null;
    target.vMyaddress = null;
    target.vMyCollect = null;
    target.vMyComment = null;
    target.vOrderComplete = null;
    target.vTvBadgeWaitpay = null;
    target.vTvBadgeWaitcomplete = null;
    target.vTvBadgeWaitcomment = null;
    target.vTvBadgeReturn = null;
    target.vMyChuHangRen = null;

    // Each anonymous listener holds the final target. Removing the listeners breaks the link from
    // the views back to the fragment.
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    mineOrderWaitpayView.setOnClickListener(null);
    mineOrderWaitpayView = null;
    mineOrderWaitcompleteView.setOnClickListener(null);
    mineOrderWaitcompleteView = null;
    mineOrderWaitcommentView.setOnClickListener(null);
    mineOrderWaitcommentView = null;
    mineOrderReturnView.setOnClickListener(null);
    mineOrderReturnView = null;
    mineMyDiscountCouponView.setOnClickListener(null);
    mineMyDiscountCouponView = null;
    mineMyreleaseView.setOnClickListener(null);
    mineMyreleaseView = null;
    mineMyaddressView.setOnClickListener(null);
    mineMyaddressView = null;
    mineMyCollectView.setOnClickListener(null);
    mineMyCollectView = null;
    mineMyCommentView.setOnClickListener(null);
    mineMyCommentView = null;
    mineOrderCompleteView.setOnClickListener(null);
    mineOrderCompleteView = null;
    mineMyChuHangRenView.setOnClickListener(null);
    mineMyChuHangRenView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    mineUserView.setOnClickListener(null);
    mineUserView = null;
  }
}
