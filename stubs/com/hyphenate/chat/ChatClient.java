// Stand-in for the Hyphenate helpdesk SDK's ChatClient: the customer-service chat login, kept in memory (any non-empty
// name and password log in), and the chat manager that holds the conversations.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ChatManager chatManager = new ChatManager();
    private boolean loggedIn;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Calls back on the main thread. */
    public void login(String name, String password, final Callback callback) {
        final boolean ok = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(password);
        if (ok) loggedIn = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onError(1, "empty user name or password");
                }
            }
        });
    }

    public boolean isLoggedInBefore() {
        return loggedIn;
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
