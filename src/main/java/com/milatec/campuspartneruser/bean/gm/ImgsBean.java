/*
 * Describes one image entry as a Serializable bean, so it can be put into an Intent or Bundle as a
 * whole. Each entry carries a type code, a url or raw value, a url type code, optional image ids
 * and a position index. The 3-argument constructor leaves imgIds null, while the 4-argument one
 * also sets it.
 */
package com.milatec.campuspartneruser.bean.gm;

import java.io.Serializable;

/**
 * 功能描述: imgbean
 */
public class ImgsBean implements Serializable {
    /**
     * The zero initializers are always overwritten, since both constructors assign type and
     * urlType.
     */
    private int type=0;
    private int urlType=0;
    private String url;
    private String imgIds;

    public ImgsBean(int type, String url, int urlType) {
        this.url = url;
        this.type = type;
        this.urlType = urlType;
    }

    public ImgsBean(int type, String url, int urlType, String imgIds) {
        this.url = url;
        this.type = type;
        this.urlType = urlType;
        this.imgIds = imgIds;
    }

    public int getIntPos() {
        return intPos;
    }

    public void setIntPos(int intPos) {
        this.intPos = intPos;
    }

    public String getImgIds() {
        return imgIds;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    /**
     * Declared after the methods but still an ordinary field; it starts at 0 until setIntPos is
     * called.
     */
    private int intPos;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    /**
     * Prints imgIds, urlType, type and url.
     */
    @Override
    public String toString() {
        return "ImgsBean{" +
                "imgIds='" + imgIds + '\'' +
                ", urlType=" + urlType +
                ", type=" + type +
                ", url='" + url + '\'' +
                '}';
    }
}
