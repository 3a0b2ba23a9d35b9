// Stand-in for the Hyphenate helpdesk UI kit's MediaManager (voice message player): this chat has no voice messages,
// so there is no player to release.
package com.hyphenate.helpdesk.easeui.recorder;

public class MediaManager {

    public static void release() {
    }
}
