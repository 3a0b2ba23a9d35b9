/*
 * Keeps one login flag in private SharedPreferences, using the same string as file name and key.
 * isLogin reads false until setLogin stores a value, and apply writes to disk asynchronously.
 */
package com.milatec.frame.config;

import android.content.Context;

import org.xutils.x;

/**
 * 登录状态，保存在本地，重启后仍在
 */
public class LoginStatus {

    private static final String KEY = "milatec_login_status";

    public static boolean isLogin() {
        return x.app().getSharedPreferences(KEY, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setLogin(boolean login) {
        x.app().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putBoolean(KEY, login).apply();
    }
}
