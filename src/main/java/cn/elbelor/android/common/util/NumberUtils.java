/*
 * Parses text to a double, returning 0 instead of throwing on bad input.
 */
package cn.elbelor.android.common.util;

public class NumberUtils {

    // 0 for null or a non-number
    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (NullPointerException | NumberFormatException e) {
            return 0d;
        }
    }
}
