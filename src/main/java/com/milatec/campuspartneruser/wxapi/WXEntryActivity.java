package com.milatec.campuspartneruser.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * @Description 功能描述：微信回调
 */
public class WXEntryActivity extends WXCallbackActivity {
}
