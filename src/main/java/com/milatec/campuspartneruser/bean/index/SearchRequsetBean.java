/*
 * Maps a shop search response: a wrapper holding a list of inner entries with shop id, name,
 * address, avatar path and credibility grade. The field names copy the JSON keys in the sample
 * comment, so a name-based JSON mapper can fill them directly. Every value is a String,
 * credibility included.
 */
package com.milatec.campuspartneruser.bean.index;

import java.util.List;

/**
 * Type:搜索商铺
 */
public class SearchRequsetBean {
    /**
     * Package-private with no accessor, so it is read directly from the same package or by
     * reflection.
     */
    List<list> list;
    /**
     * A non-static inner class, so each instance is tied to an enclosing SearchRequsetBean object.
     */
    public class list{
        /**"list": [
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
