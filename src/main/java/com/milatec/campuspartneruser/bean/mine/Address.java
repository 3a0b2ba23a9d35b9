/*
 * Holds the parsed address list: the outer Address owns a list of inner list items, and each item
 * is a row of string fields read and written through plain accessors. Because list is a non-static
 * inner class, each item keeps a hidden reference to the Address that created it. Serializing an
 * item, as when it is passed as an Intent extra, therefore serializes that enclosing Address too,
 * and would fail unless Address were Serializable as well, which it is.
 */
package com.milatec.campuspartneruser.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Data of Addr/listing: the user's delivery addresses.
 */
public class Address implements Serializable {

    private List<list> list;

    public List<list> getList() {
        return list;
    }

    /**
     * One address. Non-static (callers write oAddress.new list()); travels as the "data" extra.
     */
    public class list implements Serializable {
        /**
         * Every field, is_def included, is kept as the String received; nothing here parses or
         * checks a value.
         */
        private String addrid;
        private String name;
        private String mobile;
        private String campusid;
        private String campus_title;
        private String ress;
        private String is_def;

        public String getAddrid() {
            return addrid;
        }

        public void setAddrid(String addrid) {
            this.addrid = addrid;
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

        public String getCampusid() {
            return campusid;
        }

        public void setCampusid(String campusid) {
            this.campusid = campusid;
        }

        public String getCampus_title() {
            return campus_title;
        }

        public void setCampus_title(String campus_title) {
            this.campus_title = campus_title;
        }

        public String getRess() {
            return ress;
        }

        public void setRess(String ress) {
            this.ress = ress;
        }

        public String getIs_def() {
            return is_def;
        }

        public void setIs_def(String is_def) {
            this.is_def = is_def;
        }
    }
}
