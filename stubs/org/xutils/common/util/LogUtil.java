// Stand-in for xUtils' LogUtil: writes an error-level line to the Android log.
package org.xutils.common.util;

import android.util.Log;

public class LogUtil {

    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
