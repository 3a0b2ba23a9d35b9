// Stand-in for the Hyphenate helpdesk UI kit's ChatRow: the view of one message in a chat list.
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.widget.LinearLayout;

public class ChatRow extends LinearLayout {

    public ChatRow(Context context) {
        super(context);
    }
}
