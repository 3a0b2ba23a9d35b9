// Stand-in for Umeng's UMShareAPI: third-party sign-in is not rebuilt, so no platform is ever authorised and there is
// no platform result to handle.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.milatec.share.listener.OnAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    /** Nothing is authorised, so there is nothing to remove: reports success at once. */
    public void deleteOauth(Activity activity, SHARE_MEDIA media, OnAuthListener listener) {
        listener.onSuccess(media.name(), media.ordinal(), null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
