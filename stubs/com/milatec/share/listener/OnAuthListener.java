// Stand-in for the share kit's OnAuthListener: the result of a third-party sign-in (title = platform name).
package com.milatec.share.listener;

import com.milatec.share.login.PlatformUser;

public interface OnAuthListener {
    void onStart(String title);

    void onSuccess(String title, int platform, PlatformUser user);

    void onError(String title, int platform, Throwable throwable);

    void onCancel(String title, int platform);
}
