/*
 * Launch screen with no layout of its own. If the app marks the user as logged in but the chat
 * client has no earlier session, it starts a chat login with the stored user's IM name and
 * password. It then moves on at once to GuideAty or MainAty and finishes.
 */
package com.milatec.campuspartneruser.ui.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.elbelor.android.common.util.PreferencesUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.frame.config.LoginStatus;

public class SplashAty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("TAG"," 环信登陆状态="+ChatClient.getInstance().isLoggedInBefore());

        // The chat login is attempted only when both conditions hold. Its callbacks only log, and
        // startNextPage runs without waiting for them.
        if (!ChatClient.getInstance().isLoggedInBefore() && LoginStatus.isLogin()){

            Log.e("TAG"," name="+DataSet.getInstance().getUser().getIm_name());

            ChatClient.getInstance().login(DataSet.getInstance().getUser().getIm_name(), DataSet.getInstance().getUser().getIm_password(), new Callback() {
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
        }
        startNextPage();

    }

    private void startNextPage() {
        // The "isFirst5" preference defaults to true, so when no value is stored the guide screen
        // is shown; once it holds false, MainAty opens instead.
        if (PreferencesUtils.getBoolean(this, "isFirst5", true)) {
            Intent intent = new Intent(this, GuideAty.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainAty.class);
            startActivity(intent);
        }
        // Finishing the splash activity after either choice keeps it out of the back stack.
        finish();
    }
}
