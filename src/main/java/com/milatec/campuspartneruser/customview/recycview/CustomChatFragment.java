package com.milatec.campuspartneruser.customview.recycview;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;

/**
 * Chat page of ChatAty; the Hyphenate chat fragment as it is.
 */
public class CustomChatFragment extends ChatFragment {
}
