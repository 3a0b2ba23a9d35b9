// Stand-in for the share kit's MilaTecShareUtils: maps a ShareMedia to Umeng's SHARE_MEDIA.
package com.milatec.share.util;

import com.milatec.share.platform.ShareMedia;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MilaTecShareUtils {

    public static SHARE_MEDIA convert(ShareMedia media) {
        switch (media) {
            case Wechat:
                return SHARE_MEDIA.WEIXIN;
            case SinaWeibo:
                return SHARE_MEDIA.SINA;
            default:
                return SHARE_MEDIA.QQ;
        }
    }
}
