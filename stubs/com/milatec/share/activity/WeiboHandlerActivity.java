// Stand-in for the share kit's WeiboHandlerActivity, the screen Weibo returns to: Weibo is not reached here, so it does
// nothing.
package com.milatec.share.activity;

import android.app.Activity;

public class WeiboHandlerActivity extends Activity {
}
