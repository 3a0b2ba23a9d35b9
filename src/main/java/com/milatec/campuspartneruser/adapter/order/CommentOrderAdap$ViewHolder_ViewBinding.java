/*
 * Wires the views of one comment-list row into the fields of a CommentOrderAdap.ViewHolder, and
 * can later release them. The constructor looks up six required views in the row's root by id and
 * type, and unbind clears the same six fields. Each binding can be released only once, because a
 * second unbind finds no target and throws.
 */
package com.milatec.campuspartneruser.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentOrderAdap$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a repeat unbind is
   * detected.
   */
  private CommentOrderAdap.ViewHolder target;

  @UiThread
  public CommentOrderAdap$ViewHolder_ViewBinding(CommentOrderAdap.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is absent
    // from the layout or the view is not of the given class.
    target.imgvImgsImg = Utils.findRequiredViewAsType(source, R.id.imgv_imgs_img, "field 'imgvImgsImg'", RoundedImageView.class);
    target.vTvCommentoderName = Utils.findRequiredViewAsType(source, R.id.vTv_Commentoder_Name, "field 'vTvCommentoderName'", TextView.class);
    target.vTvCommentoderPrice = Utils.findRequiredViewAsType(source, R.id.vTv_Commentoder_Price, "field 'vTvCommentoderPrice'", TextView.class);
    target.vTvCommentoderRaginBar = Utils.findRequiredViewAsType(source, R.id.vTv_Commentoder_RaginBar, "field 'vTvCommentoderRaginBar'", MaterialRatingBar.class);
    target.edtvReleaseusedLeavemessage = Utils.findRequiredViewAsType(source, R.id.edtv_releaseused_leavemessage, "field 'edtvReleaseusedLeavemessage'", EditText.class);
    target.vTvCommentoderCharNumber = Utils.findRequiredViewAsType(source, R.id.vTv_Commentoder_CharNumber, "field 'vTvCommentoderCharNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderAdap.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImgsImg = null;
    target.vTvCommentoderName = null;
    target.vTvCommentoderPrice = null;
    target.vTvCommentoderRaginBar = null;
    target.edtvReleaseusedLeavemessage = null;
    target.vTvCommentoderCharNumber = null;
  }
}
