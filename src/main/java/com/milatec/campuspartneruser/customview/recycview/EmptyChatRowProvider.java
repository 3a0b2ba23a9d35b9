/*
 * Supplies no custom chat row types to the chat list: the type count is zero, every message maps
 * to type zero, and no custom row view is returned.
 */
package com.milatec.campuspartneruser.customview.recycview;

import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;

public class EmptyChatRowProvider implements CustomChatRowProvider {
    @Override
    public int getCustomChatRowTypeCount() {
        return 0;
    }

    @Override
    public int getCustomChatRowType(Message message) {
        return 0;
    }

    @Override
    public ChatRow getCustomChatRow(Message message, int i, BaseAdapter baseAdapter) {
        return null;
    }
}
