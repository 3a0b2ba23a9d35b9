// Stand-in for the Hyphenate helpdesk UI kit's CommonUtils: whether a chat screen is the only one in its task.
package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;

public class CommonUtils {

    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
