/*
 * Reads an EditText's contents as a String with leading and trailing whitespace trimmed.
 */
package com.milatec.frame.tool;

import android.widget.EditText;

public class Commonly {

    /* 获取输入框去掉首尾空格的文字 */
    public static String getViewText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
