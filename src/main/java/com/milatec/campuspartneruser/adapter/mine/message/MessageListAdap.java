/*
 * Shows MessageBean.ListMesage entries as rows with title, creation time, content and an unread
 * marker. onCreateViewHolder inflates listitem_messgalist, and the ViewHolder binds its views
 * once. onBindViewHolder refills them for each position. There is no replace method, so changes to
 * the list need a notify call from outside.
 */
package com.milatec.campuspartneruser.adapter.mine.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.message.MessageBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MessageListAdap extends RecyclerView.Adapter<MessageListAdap.ViewHolder> {

    private Context c;
    private List<MessageBean.ListMesage> listDatas;
    private LayoutInflater inflater;

    public MessageListAdap(Context c, List<MessageBean.ListMesage> list) {
        this.c = c;
        this.listDatas = list;
        inflater= LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_messgalist, parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.vtvMessageName.setText(listDatas.get(position).getTitle());
        holder.vtvMessageTime.setText(listDatas.get(position).getCreate_time());
        // A viewed value of exactly "1" hides the marker and any other value shows it; setting
        // both branches keeps a recycled holder from keeping the old state.
        holder.vvMessageNew.setVisibility(listDatas.get(position).getViewed().equals("1")?View.GONE:View.VISIBLE);
        holder.vtvMessageContent.setText(listDatas.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return listDatas == null ? 0 : listDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vv_message_new)
        View vvMessageNew;
        @BindView(R.id.vtv_message_name)
        TextView vtvMessageName;
        @BindView(R.id.vtv_message_content)
        TextView vtvMessageContent;
        @BindView(R.id.vtv_message_time)
        TextView vtvMessageTime;


        public ViewHolder(View view) {
            super(view);
            // Binding fills the @BindView fields before any use, and AutoUtils.auto then adjusts
            // the inflated row.
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);

        }
    }
}
