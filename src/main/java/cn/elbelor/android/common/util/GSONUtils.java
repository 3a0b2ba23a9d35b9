/*
 * Converts objects to and from JSON through one shared Gson instance; fromJson returns an untyped
 * Object that the caller casts.
 */
package cn.elbelor.android.common.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    // null for null or ""
    public static Object fromJson(String json, Type type) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, type);
    }
}
