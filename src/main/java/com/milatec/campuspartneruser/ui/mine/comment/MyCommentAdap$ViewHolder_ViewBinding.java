/*
 * Fills the five view fields of a MyCommentAdap.ViewHolder from an inflated comment row, and
 * clears them again on unbind. Each lookup throws, naming the field, if the id is absent or the
 * view has an unexpected type, so the row layout must contain all five views.
 */
package com.milatec.campuspartneruser.ui.mine.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyCommentAdap$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentAdap.ViewHolder target;

  @UiThread
  public MyCommentAdap$ViewHolder_ViewBinding(MyCommentAdap.ViewHolder target, View source) {
    this.target = target;

    // Finds the view by id under source and casts it to the given class; the quoted string appears
    // only in the error message.
    target.imgvImgsImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'imgvImgsImg'", RoundedImageView.class);
    target.vTvCommentName = Utils.findRequiredViewAsType(source, R.id.vTv_comment_name, "field 'vTvCommentName'", TextView.class);
    target.particularsRatingbarLv = Utils.findRequiredViewAsType(source, R.id.particulars_ratingbar_lv, "field 'particularsRatingbarLv'", MaterialRatingBar.class);
    target.vTvCommentContent = Utils.findRequiredViewAsType(source, R.id.vTv_comment_content, "field 'vTvCommentContent'", TextView.class);
    target.vTvCommentTime = Utils.findRequiredViewAsType(source, R.id.vTv_comment_time, "field 'vTvCommentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdap.ViewHolder target = this.target;
    // A second unbind call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the holder afterward.
    this.target = null;

    target.imgvImgsImg = null;
    target.vTvCommentName = null;
    target.particularsRatingbarLv = null;
    target.vTvCommentContent = null;
    target.vTvCommentTime = null;
  }
}
