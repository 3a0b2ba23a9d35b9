// Stand-in for the share kit's ShareMedia: the sign-in platforms.
package com.milatec.share.platform;

public enum ShareMedia {
    Wechat, SinaWeibo, QQ
}
