/*
 * Runs WeiboHandlerActivity under this package, adding no behaviour of its own.
 */
package com.milatec.campuspartneruser;

import com.milatec.share.activity.WeiboHandlerActivity;

public class WBShareActivity extends WeiboHandlerActivity {
}
