package com.milatec.campuspartneruser.bean.gm;

/**
 * Data of Appdata/uploadImg: the stored image's path, relative to AppConfig.HEAD_URL.
 */
public class ImgID {

    private String rid;

    public String getRid() {
        return rid;
    }
}
