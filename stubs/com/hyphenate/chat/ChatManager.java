// Stand-in for the Hyphenate helpdesk SDK's ChatManager: keeps each conversation (messages by service number) in
// memory; sending appends and tells the open chat screen.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {

    public interface MessageListener {
        void onMessage(Message message);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<Message>> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new ArrayList<>();

    ChatManager() {
    }

    public List<Message> getConversation(String to) {
        List<Message> messages = conversations.get(to);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(to, messages);
        }
        return messages;
    }

    /** Appends the message to its conversation; the listeners and then the callback run on the main thread. */
    public void sendMessage(final Message message, final Callback callback) {
        getConversation(message.getTo()).add(message);
        main.post(new Runnable() {
            @Override
            public void run() {
                for (MessageListener l : new ArrayList<>(listeners)) {
                    l.onMessage(message);
                }
                callback.onSuccess();
            }
        });
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }
}
