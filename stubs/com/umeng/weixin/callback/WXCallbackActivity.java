// Stand-in for Umeng's WXCallbackActivity, the screen WeChat returns to: WeChat is not reached here, so it does nothing.
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
