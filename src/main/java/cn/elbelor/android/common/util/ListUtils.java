/*
 * Size and emptiness checks on lists that treat a null list as empty.
 */
package cn.elbelor.android.common.util;

import java.util.List;

public class ListUtils {

    // null counts as 0
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean isEmpty(List<?> list) {
        return getSize(list) == 0;
    }
}
