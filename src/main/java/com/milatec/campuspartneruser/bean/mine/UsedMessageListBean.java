/*
 * One row type serves both the conversation list and a single conversation's messages; each row's
 * strings describe the other user (touserid, name, avatar) and a message with its time, status and
 * type.
 */
package com.milatec.campuspartneruser.bean.mine;

import java.util.List;

/**
 * Data of Newsletter/queryUserList (conversations) and Newsletter/queryChat (one conversation's
 * messages, type "1" mine, "2" the other user's).
 */
public class UsedMessageListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String touserid;
        private String name;
        private String avatar;
        private String message;
        private String create_time;
        private String status;
        /**
         * type is a String, so the values are the texts "1" and "2", not ints; a comparison must
         * use equals on the text.
         */
        private String type;

        public String getTouserid() {
            return touserid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMessage() {
            return message;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
