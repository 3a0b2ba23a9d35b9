/*
 * Shows search-history entries in a RecyclerView, one text row per entry. The adapter holds the
 * current list: replaceData swaps it and asks for a full rebind, getItemCount reports its size,
 * and onBindViewHolder copies each entry's name into the row's label. Row holders bind their label
 * through ButterKnife and are rescaled by AutoUtils when created, so binding only sets text.
 */
package com.milatec.campuspartneruser.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.search.SearchHistoryBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

//商品搜索 历史记录适配器
public class SearchAdap extends RecyclerView.Adapter<SearchAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    private List<SearchHistoryBean> listDatas;


    public SearchAdap(Context c, List<SearchHistoryBean> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_areaselect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.vTvName.setText(listDatas.get(position).getName());
    }

    public void replaceData(List<SearchHistoryBean> list) {
        // Stores the caller's list itself, so changes made to it later show only after another
        // notify call.
        this.listDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built or refreshed with null without
        // the count failing.
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_areaselect_name)
          TextView vTvName;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

}
