package com.milatec.campuspartneruser.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Campus list of Appdata/campus; auto is the campus nearest to the location sent.
 */
public class SelectAreaBean {
    private List<list> list;
    private list auto;

    public List<list> getList() {
        return list;
    }

    public list getAuto() {
        return auto;
    }

    public static class list implements Serializable {
        private String campus_id;
        private String title;

        public String getCampus_id() {
            return campus_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
