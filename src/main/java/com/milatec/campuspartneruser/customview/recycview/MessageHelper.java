package com.milatec.campuspartneruser.customview.recycview;

import android.content.Context;

/**
 * Builds the contents added to chat messages.
 */
public class MessageHelper {
    /**
     * Product card: its lines are shown under the message text.
     */
    public static String createOrderInfo(Context context, String title, String price, String desc, String imgUrl, String itemUrl) {
        return (title + "\n" + price + "\n" + desc + "\n" + imgUrl + "\n" + itemUrl).trim();
    }
}
