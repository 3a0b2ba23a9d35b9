/*
 * Holds one commodity's id, credibility, valuation text, picture and a list of ImgsBean images,
 * plus a position index. The no-argument constructor seeds the image list with one ImgsBean of
 * type 1 and urlType 0. That means getImgList returns a non-empty list until setImgLists swaps in
 * another one.
 */
package com.milatec.campuspartneruser.bean.order;

import com.milatec.campuspartneruser.bean.gm.ImgsBean;

import java.util.ArrayList;
import java.util.List;

public class CommodiBean {
    private String commodity_id;
    private String credibility;
    private String valuate;
    private String picture;

    public String getCredibility() {
        return credibility;
    }

    public void setCredibility(String pCredibility) {
        credibility = pCredibility;
    }


    public List<ImgsBean> getImgList() {
        return imgList;
    }

    public int getIntPos() {
        return intPos;
    }

    public void setIntPos(int pPos) {
        intPos = pPos;
    }
    /**
     * Starts at 0 until setIntPos is called.
     */
    private int intPos;
    /**
     * Initialized before the constructor body runs, so the add in the constructor never hits a
     * null list.
     */
    private List<ImgsBean> imgList=new ArrayList<>();
    public CommodiBean(){
        // 默认放入一张占位图片
        imgList.add(new ImgsBean(1,"2130837855",0));
    }

    /**
     * Replaces the whole list, dropping the seeded entry; passing null makes getImgList return
     * null.
     */
    public void setImgLists(List<ImgsBean> pImgList) {
        imgList = pImgList;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(String pCommodity_id) {
        commodity_id = pCommodity_id;
    }

    public String getValuate() {
        return valuate;
    }

    public void setValuate(String pValuate) {
        valuate = pValuate;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String pPicture) {
        picture = pPicture;
    }


}
