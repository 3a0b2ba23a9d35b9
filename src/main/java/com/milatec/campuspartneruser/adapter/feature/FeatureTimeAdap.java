/*
 * Shows time slots in a RecyclerView, with a status label and a start time in each row, and
 * highlights the selected slot. The status and select flags arrive as strings and are compared
 * with "1". The adapter has no click handling, so selection changes only when the caller updates
 * the list and rebinds.
 */
package com.milatec.campuspartneruser.adapter.feature;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.cart.FeatureTimeBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FeatureTimeAdap extends RecyclerView.Adapter<FeatureTimeAdap.ViewHolder> {
    private Context                     context;
    private List<FeatureTimeBean.ListBean> listDatas;
    private LayoutInflater              inflater;

    public FeatureTimeAdap(Context context, List<FeatureTimeBean.ListBean> listDatas) {
        this.context = context;
        this.listDatas = listDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_feature_time, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Status "1" gives the in-progress label, and any other value gives the upcoming label. A
        // null status throws.
        holder.vTvStateName.setText(listDatas.get(position).getStatus().equals("1") ? "抢购中" : "即将开始");
        Log.e("tAG", "SSS=" + listDatas.get(position).getInit_time());
        // Keeps the part of the title before the first dash: "10:00-12:00" shows "10:00", and a
        // title without a dash is shown whole.
        holder.vTvTime.setText(listDatas.get(position).getTitle().split("-")[0]);
        // Select "1" gives both texts the first color; any other value gives them the second.
        holder.vTvStateName.setTextColor(listDatas.get(position).getSelect().equals("1") ? 0xfffc0000 : 0xff7a7a7a);
        holder.vTvTime.setTextColor(listDatas.get(position).getSelect().equals("1") ? 0xfffc0000 : 0xff7a7a7a);
    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vTvStateName, vTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            vTvStateName = itemView.findViewById(R.id.vTv_feature_name);
            vTvTime = itemView.findViewById(R.id.vTv_feature_time);
        }
    }
}
