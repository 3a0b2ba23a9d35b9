/*
 * Adapter for a chat list that draws each message as a right-side or left-side row.
 * getItemViewType turns the message's type string into a number, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it in. Right rows show the logged-in user's avatar
 * from DataSet, and left rows show the avatar stored on the message. Both put AppConfig.HEAD_URL
 * in front of the avatar path. The list is stored by reference, so whoever changes it must call
 * notifyDataSetChanged.
 */
package com.milatec.campuspartneruser.ui.mine.usedmessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.mine.UsedMessageListBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UsedMessageAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context c;
    private LayoutInflater inflater;
    private List<UsedMessageListBean.ListBean> listDatas;


    public UsedMessageAdap(Context c, List<UsedMessageListBean.ListBean> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the right-side layout and type 2 the left-side one.
        if (viewType == 1) {
            return new RightViewHolder(inflater.inflate(R.layout.listitem_usedmessageright, parent, false));
        } else if (viewType == 2) {
            return new LeftViewHolder(inflater.inflate(R.layout.listitem_usedmessageleft, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeftViewHolder) {
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getAvatar(), ((LeftViewHolder) holder).head, R.drawable.load2);
            ((LeftViewHolder) holder).text.setText(listDatas.get(position).getMessage());
        } else if (holder instanceof RightViewHolder) {
            // Right rows ignore the message's own avatar and use the current user's, so every
            // right row shows the same picture.
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + DataSet.getInstance().getUser().getAvatar(), ((RightViewHolder) holder).head, R.drawable.load2);
            ((RightViewHolder) holder).text.setText(listDatas.get(position).getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type must be a decimal string. For example, "2" gives view type 2 and a left row,
        // and parseInt throws on anything non-numeric.
        return Integer.parseInt(listDatas.get(position).getType());
    }

    /**
     * Holds the text and avatar views of a right-side row. Both row layouts use the same ids,
     * message_text and message_head.
     */
    public class RightViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView head;

        public RightViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row for the screen before its child views are looked up.
            AutoUtils.auto(itemView);
            text = itemView.findViewById(R.id.message_text);
            head = itemView.findViewById(R.id.message_head);
        }
    }

    public class LeftViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView head;

        public LeftViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            text = itemView.findViewById(R.id.message_text);
            head = itemView.findViewById(R.id.message_head);
        }
    }
}
