/*
 * Binds five view fields of ShopDetailAdap.ViewHolder (head image, name, time, rating bar and
 * content) to the views of one comment row, and nulls them on unbind. Each lookup is by id with a
 * checked type. unbind clears the same fields, so both must track the holder's @BindView fields.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.campuspartneruser.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopDetailAdap$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailAdap.ViewHolder target;

  @UiThread
  public ShopDetailAdap$ViewHolder_ViewBinding(ShopDetailAdap.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, and the message names the field.
    target.vImgvHead = Utils.findRequiredViewAsType(source, R.id.imgv_shopcomment_head, "field 'vImgvHead'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_shopcomment_name, "field 'vTvName'", TextView.class);
    target.vTvTime = Utils.findRequiredViewAsType(source, R.id.tv_shopcomment_time, "field 'vTvTime'", TextView.class);
    target.vMrbCredibility = Utils.findRequiredViewAsType(source, R.id.mrb_shopcomment_credibility, "field 'vMrbCredibility'", MaterialRatingBar.class);
    target.vTvContent = Utils.findRequiredViewAsType(source, R.id.tv_shopcomment_content, "field 'vTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailAdap.ViewHolder target = this.target;
    // unbind works once; because target is already cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImgvHead = null;
    target.vTvName = null;
    target.vTvTime = null;
    target.vMrbCredibility = null;
    target.vTvContent = null;
  }
}
