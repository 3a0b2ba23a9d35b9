// Stand-in for the Hyphenate helpdesk UI kit's BaseActivity: the base of a chat screen, a support FragmentActivity.
package com.hyphenate.helpdesk.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
