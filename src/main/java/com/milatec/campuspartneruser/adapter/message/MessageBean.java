/*
 * Holds a page of messages from the server. Each entry keeps id, title, content, creation time and
 * the read flag as strings with getters only, so the read state can't be changed through this
 * object and a fresh request is needed to see it change.
 */
package com.milatec.campuspartneruser.adapter.message;

import java.util.List;

/**
 * Data of Newsletter/messageList; one ListMesage is also the data of Newsletter/messageDetails.
 */
public class MessageBean {

    private List<ListMesage> list;

    public List<ListMesage> getList() {
        return list;
    }

    public static class ListMesage {
        private String message_id;
        private String title;
        private String content;
        private String create_time;
        /** "1" once read. */
        private String viewed;

        public String getMessage_id() {
            return message_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getViewed() {
            return viewed;
        }
    }
}
