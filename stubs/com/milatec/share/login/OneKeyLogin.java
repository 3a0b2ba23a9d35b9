// Stand-in for the share kit's OneKeyLogin: no platform is reached; the sign-in succeeds at once with a user whose
// open id is made from the platform and this device's ANDROID_ID (so the same device gets the same id), no avatar.
package com.milatec.share.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.milatec.share.listener.OnAuthListener;
import com.milatec.share.platform.ShareMedia;

public class OneKeyLogin {

    private static final String[] TITLES = {"微信", "微博", "QQ"};
    private final Activity activity;

    public OneKeyLogin(Activity activity) {
        this.activity = activity;
    }

    /** Calls back onStart, then onSuccess, on the main thread. */
    public void showUser(boolean isSSO, final ShareMedia media, final OnAuthListener listener) {
        final String title = TITLES[media.ordinal()];
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final PlatformUser user = new PlatformUser(media.name() + "_" + device, title + "用户", "", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(title);
                listener.onSuccess(title, media.ordinal(), user);
            }
        });
    }
}
