package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.shapeimageview.CircularImageView;

import com.milatec.campuspartneruser.R;

public class UserInfoAty_ViewBinding implements Unbinder {
  private UserInfoAty target;

  private View linearUserinfoHeadView;

  private View linearUserinfoNameView;

  private View linearUserinfoPhoneView;

  private View linearUserinfoPsdView;

  private View linearUserinfoPaypsdView;

  @UiThread
  public UserInfoAty_ViewBinding(UserInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAty_ViewBinding(final UserInfoAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_userinfo_head, "field 'vLinearUserinfoHead' and method 'onViewClicked'");
    target.vLinearUserinfoHead = Utils.castView(view, R.id.linear_userinfo_head, "field 'vLinearUserinfoHead'", LinearLayout.class);
    linearUserinfoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_userinfo_name, "field 'vLinearUserinfoName' and method 'onViewClicked'");
    target.vLinearUserinfoName = Utils.castView(view, R.id.linear_userinfo_name, "field 'vLinearUserinfoName'", LinearLayout.class);
    linearUserinfoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vUserinfoHead = Utils.findRequiredViewAsType(source, R.id.userinfo_head, "field 'vUserinfoHead'", CircularImageView.class);
    target.vTvPhone = Utils.findRequiredViewAsType(source, R.id.vTv_userInfo_phone, "field 'vTvPhone'", TextView.class);
    target.vUserinfoNickname = Utils.findRequiredViewAsType(source, R.id.userinfo_nickname, "field 'vUserinfoNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_userinfo_phone, "field 'vLinearUserinfoPhone' and method 'onViewClicked'");
    target.vLinearUserinfoPhone = Utils.castView(view, R.id.linear_userinfo_phone, "field 'vLinearUserinfoPhone'", LinearLayout.class);
    linearUserinfoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_userinfo_psd, "field 'vLinearUserinfoPsd' and method 'onViewClicked'");
    target.vLinearUserinfoPsd = Utils.castView(view, R.id.linear_userinfo_psd, "field 'vLinearUserinfoPsd'", LinearLayout.class);
    linearUserinfoPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_userinfo_paypsd, "field 'vLinearUserinfoPaypsd' and method 'onViewClicked'");
    target.vLinearUserinfoPaypsd = Utils.castView(view, R.id.linear_userinfo_paypsd, "field 'vLinearUserinfoPaypsd'", LinearLayout.class);
    linearUserinfoPaypsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinearUserinfoHead = null;
    target.vLinearUserinfoName = null;
    target.vUserinfoHead = null;
    target.vTvPhone = null;
    target.vUserinfoNickname = null;
    target.vLinearUserinfoPhone = null;
    target.vLinearUserinfoPsd = null;
    target.vLinearUserinfoPaypsd = null;

    linearUserinfoHeadView.setOnClickListener(null);
    linearUserinfoHeadView = null;
    linearUserinfoNameView.setOnClickListener(null);
    linearUserinfoNameView = null;
    linearUserinfoPhoneView.setOnClickListener(null);
    linearUserinfoPhoneView = null;
    linearUserinfoPsdView.setOnClickListener(null);
    linearUserinfoPsdView = null;
    linearUserinfoPaypsdView.setOnClickListener(null);
    linearUserinfoPaypsdView = null;
  }
}
