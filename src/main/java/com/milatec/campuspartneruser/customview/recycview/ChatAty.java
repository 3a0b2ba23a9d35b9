/*
 * Hosts a customer-service chat screen: onCreate registers the page with AppManager and the static
 * instance, reads the service IM number from the launch extras, and adds a CustomChatFragment to
 * the container with those same extras. It then reads the "extra_bundle" extra: when its "isShop"
 * value is "true", a product bubble is filled from that bundle and its send button posts an
 * order-info message to the chat; otherwise the bubble is hidden. onNewIntent keeps one chat page
 * per IM number by restarting itself for a different number.
 */
package com.milatec.campuspartneruser.customview.recycview;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.BaseActivity;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.AppManager;

public class ChatAty extends BaseActivity {

    /**
     * Static handle to the live chat page, set in onCreate and cleared in onDestroy only while it
     * still points at this page.
     */
    public static ChatAty instance = null;
    private ChatFragment chatFragment;
    /**
     * IM number of the receiving service; onNewIntent compares against it and order messages are
     * addressed to it.
     */
    String toChatUsername;
    private ImageView iv_picture;
    private TextView tv_description;
    private TextView tv_price;
    private TextView tv_title;
    private Button button_send;
    private RelativeLayout bubble;
    private ImageView vTvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.instance = this;
        AppManager.getInstance().addActivity(this);//activity堆栈管理
        setContentView(R.layout.hd_activity_chat);
        instance = this;
        // Read before sendOrderOrTrack runs, because the send button addresses its message with
        // this value.
        toChatUsername = getIntent().getExtras().getString("extra_service_im_number");
        /** 自定义聊天界面 **/
         chatFragment = new CustomChatFragment();
        bubble = findViewById(R.id.bubble);
        tv_title = findViewById(R.id.tv_title);
        iv_picture = findViewById(R.id.iv_picture);
        tv_description = findViewById(R.id.tv_description);
        tv_price = findViewById(R.id.tv_price);
        button_send = findViewById(R.id.button_send);
        vTvClose = findViewById(R.id.button_close);

        /** 自定义消息 **/
         chatFragment.setArguments(getIntent().getExtras());
         getSupportFragmentManager().beginTransaction().add(R.id.container,chatFragment).commit();

        // Runs after all findViewById calls, since both branches touch the bubble views.
        sendOrderOrTrack();
    }

    private void sendOrderOrTrack() {
        /** 自定义消息 **/
        Bundle bundle = getIntent().getBundleExtra("extra_bundle");
        Log.e("TAG", " 是否是订单消息="+bundle.getString("isShop"));
          // Only the exact string "true" shows the bubble; any other value, for example "false",
          // hides it.
          if(bundle.getString("isShop").equals("true")){

              sendOrderMessage(bundle);
          }else {
              bubble.setVisibility(View.GONE);

          }
    }
    private void sendOrderMessage(final Bundle bundle) {
        bubble.setVisibility(View.VISIBLE);
        // Keeps the bubble drawn above the fragment container that was added to the same layout.
        bubble.bringToFront();
        tv_title.setText(bundle.getString("title"));
        ImageLoader.loadUrl2Image(this, AppConfig.HEAD_URL+bundle.getString("cover"),iv_picture, R.drawable.load2);
        tv_description.setText(bundle.getString("description"));
        // The price is shown with a yuan prefix, so "25" becomes "￥25".
        tv_price.setText("￥" + bundle.getString("price"));

        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 自定义消息：创建消息 **/
                final com.hyphenate.chat.Message message =
                        com.hyphenate.chat.Message.createTxtSendMessage("商品2", toChatUsername);
                // The order details ride on a text message: the price gets the same yuan prefix,
                // the cover URL is HEAD_URL joined with the bundle's cover path, and the last
                // field is an empty string.
                message.addContent(MessageHelper.createOrderInfo(ChatAty.this,
                        bundle.getString("title"),
                        "￥"+bundle.getString("price"),
                        bundle.getString("description"),
                        AppConfig.HEAD_URL+bundle.getString("cover"),
                        ""));
                /** 自定义消息：发送消息 **/
                ChatClient.getInstance().chatManager().sendMessage(message,new com.hyphenate.helpdesk.callback.Callback() {
                    @Override
                    public void onSuccess() {

                        // The bubble is hidden only after a successful send; on error it stays
                        // visible, so the user can tap send again.
                        bubble.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        });
        vTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the bubble without sending anything.
                bubble.setVisibility(View.GONE);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Removes this page from the AppManager stack and releases the voice media player.
        // Clearing instance afterwards keeps the static field from pointing at a destroyed page,
        // unless a newer chat page has taken it over already.
        AppManager.getInstance().killActivity(this);//activity堆栈管理
        super.onDestroy();
        MediaManager.release();
        if (instance == this) instance = null;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        //保证只有一个聊天页面
        String username = intent.getStringExtra("extra_service_im_number");
        // Same number: the existing page stays and already holds the new intent through setIntent.
        // Different number: this page finishes and a fresh one starts, so the fragment is rebuilt
        // for the new conversation.
        if (toChatUsername.equals(username)){
            super.onNewIntent(intent);
        }else {
            finish();
            startActivity(intent);
        }
    }
    @Override
    public void onBackPressed() {
        // The fragment handles back first; if this is the task's only activity, MainAty is started
        // so leaving the chat does not exit the app, then super finishes this page.
        chatFragment.onBackPressed();
        if (CommonUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainAty.class);
            startActivity(intent);
        }

        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
