/*
 * String helpers that accept null: a null string is empty with length 0, and two nulls are equal
 * while null never equals a non-null string.
 */
package cn.elbelor.android.common.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    // null counts as 0
    public static int length(CharSequence str) {
        return str == null ? 0 : str.length();
    }

    public static boolean equals(String actual, String expected) {
        return actual == null ? expected == null : actual.equals(expected);
    }
}
