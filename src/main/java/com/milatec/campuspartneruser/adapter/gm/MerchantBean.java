/*
 * Carries one merchant's page as parsed from the server: profile text, certification state, cover
 * images and the merchant's goods. Every value, numbers included, is a String with a getter and no
 * setter, so nothing here converts, checks or changes data after parsing.
 */
package com.milatec.campuspartneruser.adapter.gm;

import java.util.List;

/**
 * Merchant page of Mch/feature; cert "0" means not certified.
 */
public class MerchantBean {
    private String mchid;
    private String name;
    private String avatar;
    private String addr_concrete;
    private String mch_credibility;
    private String synopsis;
    /**
     * Compared as text, so callers must test for the string "0" rather than a number.
     */
    private String cert;
    private String cert_name;
    /**
     * Holds plain strings; any prefixing of these paths into full addresses happens outside this
     * class.
     */
    private List<String> shop_cover;
    /**
     * One entry per goods item shown on the merchant page.
     */
    private List<CommodityListBean> commodity_list;

    public String getMchid() {
        return mchid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddr_concrete() {
        return addr_concrete;
    }

    public String getMch_credibility() {
        return mch_credibility;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getCert() {
        return cert;
    }

    public String getCert_name() {
        return cert_name;
    }

    public List<String> getShop_cover() {
        return shop_cover;
    }

    public List<CommodityListBean> getCommodity_list() {
        return commodity_list;
    }

    /**
     * One goods item of the merchant; amount and volume stay strings, so callers parse them before
     * any arithmetic or sorting.
     */
    public static class CommodityListBean {
        private String commodity_id;
        private String title;
        private String cover;
        private String amount;
        private String volume;

        public String getCommodity_id() {
            return commodity_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getAmount() {
            return amount;
        }

        public String getVolume() {
            return volume;
        }
    }
}
