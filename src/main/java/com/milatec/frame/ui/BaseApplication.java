/*
 * Application base that keeps the logged-in user in memory and in private SharedPreferences,
 * stored as its class name plus Gson JSON, so getUserInfo can rebuild it after a restart. Location
 * comes from Android's LocationManager and reaches the listener as a map of longitude and latitude
 * strings.
 */
package com.milatec.frame.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.milatec.frame.listener.LocationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用基类：保存登录用户（重启后仍在），提供定位
 */
public class BaseApplication extends Application {

    private static final String USER = "milatec_user_info";

    private Object userInfo;

    /* 保存用户信息 */
    public void setUserInfo(Object user) {
        userInfo = user;
        SharedPreferences.Editor editor = getSharedPreferences(USER, Context.MODE_PRIVATE).edit();
        // Passing null logs out: the in-memory user and both stored entries are cleared.
        if (user == null) {
            editor.clear();
        } else {
            editor.putString("class", user.getClass().getName()).putString("json", new Gson().toJson(user));
        }
        editor.apply();
    }

    /* 获取用户信息，没有时为 null */
    public Object getUserInfo() {
        // Storage is read only while the in-memory copy is empty; the stored class name tells Gson
        // which type to build.
        if (userInfo == null) {
            SharedPreferences preferences = getSharedPreferences(USER, Context.MODE_PRIVATE);
            String name = preferences.getString("class", null);
            if (name != null) {
                try {
                    userInfo = new Gson().fromJson(preferences.getString("json", null), Class.forName(name));
                } catch (ClassNotFoundException e) {
                    // When the stored class no longer exists, null is returned and nothing is
                    // cached, so the next call tries again.
                    return null;
                }
            }
        }
        return userInfo;
    }

    /* 定位：先取最近一次的位置，没有时等待一次定位 */
    public void startBDLocation(final LocationListener listener) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers; the first of them holding a last known
        // fix answers at once.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                listener.onReceiveLocation(toMap(location));
                return;
            }
        }
        // With no cached fix, a single update is requested from the first enabled provider only
        // and delivered on the main looper; with no provider enabled the listener is never called.
        for (String provider : manager.getProviders(true)) {
            manager.requestSingleUpdate(provider, new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onReceiveLocation(toMap(location));
                }
            }, Looper.getMainLooper());
            return;
        }
    }

    private static Map<String, String> toMap(Location location) {
        Map<String, String> map = new HashMap<>();
        map.put("LONGITUDE", String.valueOf(location.getLongitude()));
        map.put("LATITUDE", String.valueOf(location.getLatitude()));
        return map;
    }
}
