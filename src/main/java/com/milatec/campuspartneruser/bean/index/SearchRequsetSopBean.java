/*
 * Maps a search response into a wrapper list of entries. Each entry has the same five String
 * fields as SearchRequsetBean: mchid, name, addr_concrete, avatar and credibility. Field names
 * match the JSON keys shown in the sample comment, so a mapper that matches by name fills them
 * without annotations.
 */
package com.milatec.campuspartneruser.bean.index;

import java.util.List;

/**
 * 功能描述:搜索--商品
 */
public class SearchRequsetSopBean {
    /**
     * No getter exists, so this list is read from the same package or by reflection.
     */
    List<list> list;

    /**
     * An inner, not static, class; creating one needs an enclosing SearchRequsetSopBean instance.
     */
    public class list{
        /**
         * "list": [
         {
         "mchid": "2",		商铺id
         "name": "管家2",		姓名
         "addr_concrete": "阳关家园",		地址
         "avatar":"img/upload/0229app1.png",		头像
         "credibility": "B"		信用等级
         }
         ],
         */
        private String mchid;
        private String name;
        private String addr_concrete;
        private String avatar;
        private String credibility;

        public String getAddr_concrete() {
            return addr_concrete;
        }

        public void setAddr_concrete(String addr_concrete) {
            this.addr_concrete = addr_concrete;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCredibility() {
            return credibility;
        }

        public void setCredibility(String credibility) {
            this.credibility = credibility;
        }

        public String getMchid() {
            return mchid;
        }

        public void setMchid(String mchid) {
            this.mchid = mchid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
