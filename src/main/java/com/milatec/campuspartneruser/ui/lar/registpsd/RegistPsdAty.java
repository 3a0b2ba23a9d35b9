/*
 * Second step of sign-up: it sets a password for the account from the previous screen, then logs
 * in with it. The account and token come from the launching Intent in initialized, and onClick
 * reads them. A click first checks the two password fields, then posts Security/registerPassword.
 * That call's completion posts Security/login with the same mobile and password. The login result
 * goes to onLoginSuccess, which stores the token, login flag and user, starts the chat-client
 * login, and then opens MainAty.
 */
package com.milatec.campuspartneruser.ui.lar.registpsd;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.config.User;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class RegistPsdAty extends BaseAty {

    @BindView(R.id.register_psd)
    EditText vEdtPsd;
    @BindView(R.id.register_repsd)
    EditText vEdtRepsd;
    @BindView(R.id.register_regist)
    TextView vTvRegist;

    /**
     * dAccount and dToken are read from the "account" and "token" Intent extras in initialized and
     * are sent unchanged as "mobile" and "token"; they stay null if the Intent lacks those extras.
     */
    String dAccount;
    String dToken;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("注册");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_registpsd;
    }

    @Override
    protected void initialized() {

        dAccount = getIntent().getStringExtra("account");
        dToken = getIntent().getStringExtra("token");

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BindView fields stay null until this call assigns them from the activity's views, so
        // onClick only works with them after it.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.register_regist})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_regist:     //注册
                // The password needs at least 6 characters: "12345" (length 5) shows a toast and
                // sends nothing, while "123456" goes on to the match check.
                if (Commonly.getViewText(vEdtPsd).length() < 6) {
                    showToast("请填写6位以上密码");
                    break;
                }
                // TextUtils.equals compares the two texts by content, so "abc123" against "abc124"
                // stops here with a toast and no request.
                if (!TextUtils.equals(Commonly.getViewText(vEdtPsd), Commonly.getViewText(vEdtRepsd))) {
                    showToast("两次填写的密码不一致");
                    break;
                }

                showProgress();

                HttpParams regParams = new HttpParams();
                regParams.put("mobile", dAccount);
                regParams.put("password", Commonly.getViewText(vEdtPsd));
                regParams.put("confirm",Commonly.getViewText(vEdtRepsd));
                regParams.put("token",dToken);

                // The login request is built only inside this listener's onComplete, so it is sent
                // after registration completes; it reuses dAccount and reads the password field
                // again.
                new ApiTool().postApi("Security/registerPassword", regParams, new ApiListener<MilaTecResponse<User>>() {
                    @Override
                    public void onComplete(MilaTecResponse<User> userMilaTecResponse, Call call, Response response) {

                        showProgress();

                        HttpParams loginParams = new HttpParams();
                        loginParams.put("mobile", dAccount);
                        loginParams.put("password", Commonly.getViewText(vEdtPsd));

                        new ApiTool().postApi("Security/login", loginParams, new ApiListener<MilaTecResponse<User>>() {
                            @Override
                            public void onComplete(MilaTecResponse<User> userMilaTecResponse, Call call, Response response) {

                                // The toast puts the fixed prefix "注册并" ("registered and") in
                                // front of the login response's own message.
                                showToast("注册并" + userMilaTecResponse.getMessage());
                                onLoginSuccess(userMilaTecResponse.getData());
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The token, the login flag and the user object are saved before the chat-client login starts.
     * That login runs asynchronously and its callbacks only write to the log, so the move to
     * MainAty below does not wait for it.
     */
    public void onLoginSuccess(User user) {
        ProjectCache.saveTocken(user.getToken());

        //保存登录状态
        LoginStatus.setLogin(true);
        application.setUserInfo(user);
        Log.e("tag"," user.getIm_name()="+user.getIm_name());
        ChatClient.getInstance().login(user.getIm_name(), user.getIm_password(), new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                Log.e("tag"," createAccount成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("tag"," createAccount失败="+s);
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("tag"," createAccount加载中="+s);
            }
        });

        /**
         * @params delay 若isUseSnackBar为true，则在Snack显示后后跳转
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(MainAty.class, null);
                // Finishing here removes the password screen from the back stack, so pressing back
                // in MainAty does not return to it.
                finish();
            }
        }, DataSet.getInstance().getAppConfig().isUseSnackBar() ? 2000 : 0);
    }


}
