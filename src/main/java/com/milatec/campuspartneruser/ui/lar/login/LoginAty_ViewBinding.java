/*
 * Binds the login screen of a LoginAty: two EditText fields, a KeyboardLayout and seven text views
 * whose taps all go to one onViewClicked. The input fields and the KeyboardLayout get no listener,
 * so any reaction to their content lies outside this binding. Every lookup is required, so a
 * missing id or a view of the wrong type throws while the constructor runs. unbind clears the ten
 * fields before removing the seven listeners.
 */
package com.milatec.campuspartneruser.ui.lar.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.elbelor.android.common.view.KeyboardLayout;

import com.milatec.campuspartneruser.R;

public class LoginAty_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here means the bindings are gone and any further unbind
   * throws.
   */
  private LoginAty target;

  /**
   * These fields keep each clickable view so unbind can detach its listener; none of them is read
   * anywhere else here.
   */
  private View editLoginLoginView;

  private View tvLoginRegistView;

  private View tvLoginForgetpsdView;

  private View tvLoginWechatLoginView;

  private View tvLoginWeiboLoginView;

  private View tvLoginQqLoginView;

  private View tvServiceView;

  @UiThread
  public LoginAty_ViewBinding(LoginAty target) {
    // Searches the activity's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    // The two inputs are looked up and cast to EditText in one step and receive no listener.
    target.vEditLoginAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'vEditLoginAccount'", EditText.class);
    target.vEditLoginPsd = Utils.findRequiredViewAsType(source, R.id.edit_login_psd, "field 'vEditLoginPsd'", EditText.class);
    // The view under edit_login_login must be a TextView or castView throws with this description.
    view = Utils.findRequiredView(source, R.id.edit_login_login, "field 'vTvLoginLogin' and method 'onViewClicked'");
    target.vTvLoginLogin = Utils.castView(view, R.id.edit_login_login, "field 'vTvLoginLogin'", TextView.class);
    editLoginLoginView = view;
    // A debounced listener: after one tap, further taps on any debounced view are dropped until
    // the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, which is the only way
        // onViewClicked can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_regist, "field 'vTvLoginRegist' and method 'onViewClicked'");
    target.vTvLoginRegist = Utils.castView(view, R.id.tv_login_regist, "field 'vTvLoginRegist'", TextView.class);
    tvLoginRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forgetpsd, "field 'vTvLoginForgetpsd' and method 'onViewClicked'");
    target.vTvLoginForgetpsd = Utils.castView(view, R.id.tv_login_forgetpsd, "field 'vTvLoginForgetpsd'", TextView.class);
    tvLoginForgetpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next three views are wired exactly like the ones above, each with its own stored
    // reference and listener.
    view = Utils.findRequiredView(source, R.id.tv_login_wechatLogin, "field 'vTvLoginWechatLogin' and method 'onViewClicked'");
    target.vTvLoginWechatLogin = Utils.castView(view, R.id.tv_login_wechatLogin, "field 'vTvLoginWechatLogin'", TextView.class);
    tvLoginWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_weiboLogin, "field 'vTvLoginWeiboLogin' and method 'onViewClicked'");
    target.vTvLoginWeiboLogin = Utils.castView(view, R.id.tv_login_weiboLogin, "field 'vTvLoginWeiboLogin'", TextView.class);
    tvLoginWeiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qqLogin, "field 'vTvLoginQqLogin' and method 'onViewClicked'");
    target.vTvLoginQqLogin = Utils.castView(view, R.id.tv_login_qqLogin, "field 'vTvLoginQqLogin'", TextView.class);
    tvLoginQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'vTvService' and method 'onViewClicked'");
    target.vTvService = Utils.castView(view, R.id.tv_service, "field 'vTvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The KeyboardLayout is bound last and stored without a listener.
    target.loginKeyboard = Utils.findRequiredViewAsType(source, R.id.login_keyboard, "field 'loginKeyboard'", KeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a repeated unbind throw before any field is touched.
    LoginAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's ten fields first leaves it holding no bound view once this returns.
    target.vEditLoginAccount = null;
    target.vEditLoginPsd = null;
    target.vTvLoginLogin = null;
    target.vTvLoginRegist = null;
    target.vTvLoginForgetpsd = null;
    target.vTvLoginWechatLogin = null;
    target.vTvLoginWeiboLogin = null;
    target.vTvLoginQqLogin = null;
    target.vTvService = null;
    target.loginKeyboard = null;

    // Detaching the listeners breaks the link from each view back to the activity through the
    // captured target.
    editLoginLoginView.setOnClickListener(null);
    editLoginLoginView = null;
    tvLoginRegistView.setOnClickListener(null);
    tvLoginRegistView = null;
    tvLoginForgetpsdView.setOnClickListener(null);
    tvLoginForgetpsdView = null;
    tvLoginWechatLoginView.setOnClickListener(null);
    tvLoginWechatLoginView = null;
    tvLoginWeiboLoginView.setOnClickListener(null);
    tvLoginWeiboLoginView = null;
    tvLoginQqLoginView.setOnClickListener(null);
    tvLoginQqLoginView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
