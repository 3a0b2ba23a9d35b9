// Stand-in for the Hyphenate helpdesk UI kit's ChatFragment: shows the title and the conversation with the service
// number from its arguments (one text per message) and sends what is typed as a text message.
package com.hyphenate.helpdesk.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.ArrayList;

public class ChatFragment extends Fragment implements ChatManager.MessageListener {

    protected String toChatUsername;
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context c = inflater.getContext();
        float dp = getResources().getDisplayMetrics().density;
        toChatUsername = getArguments().getString(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);

        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(c);
        title.setText(getArguments().getString(IntentBuilder.EXTRA_TITLE_NAME));
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        title.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        root.addView(title);

        ListView list = new ListView(c);
        adapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(c);
        input = new EditText(c);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(c);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    input.setText("");
                    sendTextMessage(text);
                }
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        ChatClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onStop() {
        ChatClient.getInstance().chatManager().removeMessageListener(this);
        super.onStop();
    }

    @Override
    public void onMessage(Message message) {
        refresh();
    }

    protected void sendTextMessage(String text) {
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(text, toChatUsername), new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Nothing to close here (no emoji or voice panels). */
    public void onBackPressed() {
    }

    private void refresh() {
        adapter.clear();
        for (Message m : ChatClient.getInstance().chatManager().getConversation(toChatUsername)) {
            adapter.add(m.getContent() == null ? m.getText() : m.getText() + "\n" + m.getContent());
        }
    }
}
