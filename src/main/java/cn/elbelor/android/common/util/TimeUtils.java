/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the default locale and time zone, building a
 * new formatter for each call because SimpleDateFormat is not thread-safe.
 */
package cn.elbelor.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static String format(long timeInMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeInMillis));
    }

    public static String getTime(long timeInMillis) {
        return format(timeInMillis);
    }

    public static String getCurrentTimeInString() {
        return format(System.currentTimeMillis());
    }
}
