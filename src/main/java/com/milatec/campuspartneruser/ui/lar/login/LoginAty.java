/*
 * Login screen that offers phone-and-password sign-in through the presenter and social sign-in
 * through WeChat, Weibo and QQ. A password click goes to LoginPresenterImpl, which validates the
 * input and calls back onLoginSuccess. A social click records the platform in media, asks
 * OneKeyLogin for the platform user, then posts its open id to an endpoint chosen for that
 * platform. If the reply has a token but no user id, the user goes to RegistAty to bind an
 * account; otherwise QQWeiBoSuccess stores the session. UMShareAPI needs this activity's
 * saved-state and activity-result calls forwarded to it.
 */
package com.milatec.campuspartneruser.ui.lar.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.KeyboardLayout;

import com.hyphenate.chat.ChatClient;
import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.config.User;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.lar.forget.ForGetAty;
import com.milatec.campuspartneruser.ui.lar.regist.RegistAty;
import com.milatec.campuspartneruser.ui.mine.setting.ServiceAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.share.listener.OnAuthListener;
import com.milatec.share.login.OneKeyLogin;
import com.milatec.share.login.PlatformUser;
import com.milatec.share.platform.ShareMedia;
import com.milatec.share.util.MilaTecShareUtils;
import com.umeng.socialize.UMShareAPI;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as the LoginView for LoginPresenterImpl and uses the inherited presenter, mActionBar,
 * application and progress/toast helpers.
 */
public class LoginAty extends BaseAty<LoginView, LoginPresenterImpl> implements LoginView {
    @BindView(R.id.edit_login_account)
    EditText        vEditLoginAccount;
    @BindView(R.id.edit_login_psd)
    EditText        vEditLoginPsd;
    @BindView(R.id.edit_login_login)
    TextView        vTvLoginLogin;
    @BindView(R.id.tv_login_regist)
    TextView        vTvLoginRegist;
    @BindView(R.id.tv_login_forgetpsd)
    TextView        vTvLoginForgetpsd;
    @BindView(R.id.tv_login_wechatLogin)
    TextView        vTvLoginWechatLogin;
    @BindView(R.id.tv_login_weiboLogin)
    TextView        vTvLoginWeiboLogin;
    @BindView(R.id.tv_login_qqLogin)
    TextView        vTvLoginQqLogin;
    @BindView(R.id.tv_service)
    TextView        vTvService;
    @BindView(R.id.login_keyboard)
    KeyboardLayout  loginKeyboard;
    /**
     * Platform of the last social-login click, or null until one is pressed. The listener
     * callbacks and onResume run after login() has returned, so they read the platform from this
     * field.
     */
    private ShareMedia media;
    /**
     * Created in onCreate(Bundle) and reused by every social login; login() depends on it already
     * existing.
     */
    private OneKeyLogin mOneKeyLogin;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // This overload only runs through the persistable-state creation path and just obtains the
        // UMShareAPI instance for this activity.
        super.onCreate(savedInstanceState, persistentState);
        UMShareAPI.get(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Hides the inherited action bar because the layout draws its own screen.
        mActionBar.hide();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the bundle on so the share SDK can keep its authorization state across
        // recreation.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * 设置布局ID
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_login;
    }

    /**
     * 实现初始化操作
     */
    @Override
    protected void initialized() {

    }

    /**
     * 实例化 Presenter
     */
    @Override
    protected LoginPresenterImpl getPresenter() {
        return new LoginPresenterImpl();
    }

    /**
     * 请求数据
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first so the @BindView fields are set and onViewClicked is wired
        // before any click arrives.
        ButterKnife.bind(this);
        mOneKeyLogin = new OneKeyLogin(this);
    }

    @OnClick({R.id.edit_login_login, R.id.tv_login_regist, R.id.tv_login_forgetpsd, R.id.tv_login_wechatLogin, R.id.tv_login_weiboLogin, R.id.tv_login_qqLogin, R.id.tv_service})
    public void onViewClicked(View view) {
        // Each clickable id maps to one action. Password login, register and forgot-password go
        // through the presenter, and the social buttons go through login().
        switch (view.getId()) {
            case R.id.edit_login_login:
                // Passes the raw field text; the presenter performs the phone and password length
                // checks.
                presenter.login(Commonly.getViewText(vEditLoginAccount), Commonly.getViewText(vEditLoginPsd));
                break;
            case R.id.tv_login_regist:
                presenter.onClickRegister();
                break;
            case R.id.tv_login_forgetpsd:
                presenter.onClickForGet();
                break;
            case R.id.tv_login_wechatLogin:
                // The platform is stored before login() so the asynchronous callbacks know which
                // platform answered.
                media = ShareMedia.Wechat;
                login(ShareMedia.Wechat);
                break;
            case R.id.tv_login_weiboLogin:
                media = ShareMedia.SinaWeibo;
                login(ShareMedia.SinaWeibo);
                break;
            case R.id.tv_login_qqLogin:
                media = ShareMedia.QQ;
                login(ShareMedia.QQ);
                break;
            case R.id.tv_service:
                startActivity(ServiceAty.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user returns from Weibo without an authorization, the progress shown in login()
        // is dismissed here. Other platforms rely on the listener or onActivityResult for that.
        if (media == ShareMedia.SinaWeibo ){

            Log.e("tag"," 微博授权="+UMShareAPI.get(this).isAuthorize(this, MilaTecShareUtils.convert(media)));

            if (!UMShareAPI.get(this).isAuthorize(this, MilaTecShareUtils.convert(media))) {
                removeProgress();
            }
        }
    }

    /**
     * Shows progress, then starts the platform authorization; the outcome arrives in listener.
     */
    private void login(final ShareMedia type) {
        showProgress();
        // An existing Weibo or WeChat authorization is deleted before the user is requested again;
        // a QQ authorization is left in place.
        if (type == ShareMedia.SinaWeibo || type == ShareMedia.Wechat){
            if (UMShareAPI.get(this).isAuthorize(this, MilaTecShareUtils.convert(type))) {
                UMShareAPI.get(this).deleteOauth(this, MilaTecShareUtils.convert(type), new OnAuthListener() {
                    @Override
                    public void onStart(String title) {
                        Log.e("TAG", "退出LOGIN onStart=" + title);
                    }

                    @Override
                    public void onSuccess(String title, int platform, PlatformUser user) {
                        Log.e("TAG", "退出LOGIN onSuccess=" + title);
                        MilaTecShareUtils.convert(type);
                    }

                    @Override
                    public void onError(String title, int platform, Throwable throwable) {
                        Log.e("TAG", "退出LOGIN onError=" + title);
                    }

                    @Override
                    public void onCancel(String title, int platform) {
                        Log.e("TAG", "退出LOGIN onCancel=" + title);
                    }
                });
            }
        }
        // Called immediately after deleteOauth is issued rather than from its callbacks, which
        // only log.
        mOneKeyLogin.showUser(true, type, listener);
    }

    /**
     * Shared by all three platforms; it reads media instead of the platform argument to decide the
     * endpoint and open_type.
     */
    OnAuthListener listener = new OnAuthListener() {
        @Override
        public void onStart(String title) {
            Log.e("TAG", "LOGIN onStart=" + title);
        }

        @Override
        public void onSuccess(String title, int platform, final PlatformUser user) {
            Log.e("TAG", "LOGIN 授权=" + title + " i=" + platform);

            // Starts with the WeChat endpoint as the default. For example, media QQ selects
            // Security/qqLogin, while a null media keeps Security/wechatLogin.
            String url = "Security/wechatLogin";
            if (media == ShareMedia.QQ) {
                url = "Security/qqLogin";
            } else if (media == ShareMedia.SinaWeibo) {
                url = "Security/weiboLogin";
            } else if (media == ShareMedia.Wechat) {
                url = "Security/wechatLogin";
            }
            HttpParams params = new HttpParams();
            // The open id is the only parameter sent; the server's reply decides whether to sign
            // in or to register.
            params.put("open_id", user.getOpenId());
            showProgress();
            new ApiTool<MilaTecResponse<User>>().postApi(url, params, new ApiListener<MilaTecResponse<User>>() {

                @Override
                public void onComplete(MilaTecResponse<User> userMilaTecResponse, Call call, Response response) {
                    // 返回了token但没有userid时，跳转注册页完成绑定
                    if (!StringUtils.isEmpty(userMilaTecResponse.getData().getToken()) && StringUtils.isEmpty(userMilaTecResponse.getData().getUserid())) {
                        Bundle bundle = new Bundle();
                        Log.e("登录成功", "OpenId：" + user.getOpenId() + "\nName：" + user.getName() + "\nGender：" + user.getGender() + "\nHead：" + user.getHead());
                        // open_type is "qq", "weibo" or "wechat" to match media. RegistAty
                        // receives this value together with the open id, avatar, name and server
                        // token.
                        if (media == ShareMedia.QQ) {
                            bundle.putString("open_type", "qq");
                        } else if (media == ShareMedia.SinaWeibo) {
                            bundle.putString("open_type", "weibo");
                        } else if (media == ShareMedia.Wechat) {
                            bundle.putString("open_type", "wechat");
                        }
                        bundle.putString("open_id", user.getOpenId());
                        bundle.putString("avatar", user.getHead());
                        bundle.putString("name", user.getName());
                        bundle.putString("open_token", userMilaTecResponse.getData().getToken());
                        startActivity(RegistAty.class, bundle);
                    } else {
                        // Signs in directly with the returned user.
                        QQWeiBoSuccess(userMilaTecResponse.getData());
                    }
                }
            });
        }

        @Override
        public void onError(String title, int platform, Throwable throwable) {
            // Clears the progress shown in login() before telling the user the platform login
            // failed.
            removeProgress();
            Log.e("TAG", "LOGIN onError=" + title);
            showToast(title + "登录失败");
        }

        @Override
        public void onCancel(String title, int platform) {
            // A cancelled authorization also clears the progress and reports which platform was
            // cancelled.
            removeProgress();
            Log.e("TAG", "LOGIN onCancel=" + title);
            showToast("取消" + title + "登录");
        }
    };

    @Override
    public void onLoginSuccess(User user) {
        // 保存token
        ProjectCache.saveTocken(user.getToken());
        LoginStatus.setLogin(true);
        // 保存UserInfo
        application.setUserInfo(user);
        Log.e("tag", " user.getIm_name()=" + user.getIm_name());
        // The chat login result is only logged; the screen closes whether or not it succeeds.
        ChatClient.getInstance().login(user.getIm_name(), user.getIm_password(), new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                Log.e("tag", " createAccount成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("tag", " createAccount失败=" + s);
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("tag", " createAccount加载中=" + s);
            }
        });
        // When the app is configured for snackbar messages, closing waits 2000 ms so the success
        // message stays visible; otherwise the delay is 0 and the activity closes at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginAty.this.finish();
            }
        }, DataSet.getInstance().getAppConfig().isUseSnackBar() ? 2000 : 0);
    }

    /**
     * Completes a social login for any of the three platforms. It stores the session the same way
     * as onLoginSuccess but opens MainAty rather than only closing this screen.
     */
    public void QQWeiBoSuccess(User user) {
        // 保存token
        ProjectCache.saveTocken(user.getToken());
        LoginStatus.setLogin(true);
        // 保存UserInfo
        application.setUserInfo(user);
        Log.e("tag", " user.getIm_name()=" + user.getIm_name());
        ChatClient.getInstance().login(user.getIm_name(), user.getIm_password(), new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                Log.e("tag", " createAccount成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("tag", " createAccount失败=" + s);
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("tag", " createAccount加载中=" + s);
            }
        });
        // Closes the login screen and then opens the main screen, with no delay.
        finish();
        startActivity(MainAty.class, null);
    }

    @Override
    public void openRegister() {
        startActivity(RegistAty.class, null);
    }

    @Override
    public void openForGet() {
        startActivity(ForGetAty.class, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(LoginAty.this).onActivityResult(requestCode, resultCode, data);
        removeProgress();
    }

}
