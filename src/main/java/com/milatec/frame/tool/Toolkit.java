/*
 * Tests a string for an http or https scheme prefix, case-sensitively; null gives false.
 */
package com.milatec.frame.tool;

public class Toolkit {

    /* 是否为网络地址 */
    public static boolean isUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
