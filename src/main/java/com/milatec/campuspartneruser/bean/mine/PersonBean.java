/*
 * Holds a list of person rows, each with travel_id, userid, name, mobile and id_card strings and a
 * setter for each field. ListBean is static and Serializable, so a single row can be serialized
 * alone without pulling in the outer PersonBean, which is not Serializable.
 */
package com.milatec.campuspartneruser.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 常用出行人列表
 */
public class PersonBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String travel_id;
        private String userid;
        private String name;
        private String mobile;
        private String id_card;

        public String getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(String travel_id) {
            this.travel_id = travel_id;
        }

        /**
         * userid has a setter but no getter, so nothing in this class reads it back.
         */
        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }
    }
}
