/*
 * Shows UsedMessageListBean.ListBean entries in the same listitem_messgalist row that
 * MessageListAdap uses, filling name, creation time, message text and the marker from each entry.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the views once. onBindViewHolder
 * fills them for each position. The list is kept by reference, with no replace method.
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
import com.milatec.campuspartneruser.bean.mine.UsedMessageListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UsedMessageListAdap extends RecyclerView.Adapter<UsedMessageListAdap.ViewHolder> {

    private Context c;
    private List<UsedMessageListBean.ListBean> listDatas;
    private LayoutInflater inflater;

    public UsedMessageListAdap(Context c, List<UsedMessageListBean.ListBean> list) {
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
        holder.vtvMessageName.setText(listDatas.get(position).getName());
        holder.vtvMessageTime.setText(listDatas.get(position).getCreate_time());
        // The marker works the opposite way to MessageListAdap: a status of exactly "1" shows it
        // and any other value hides it. Setting both branches keeps recycled rows correct.
        holder.vvMessageNew.setVisibility(listDatas.get(position).getStatus().equals("1")?View.VISIBLE:View.GONE);
        holder.vtvMessageContent.setText(listDatas.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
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
            // Binding fills the @BindView fields before AutoUtils.auto adjusts the row; no click
            // listeners are attached here.
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }
}
