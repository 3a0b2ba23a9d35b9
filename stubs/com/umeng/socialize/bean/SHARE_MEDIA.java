// Stand-in for Umeng's SHARE_MEDIA: the sign-in/share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, SINA, QQ
}
