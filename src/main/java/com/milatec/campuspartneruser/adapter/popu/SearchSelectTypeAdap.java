/*
 * Shows each string of the given array as one centered text row in a RecyclerView, inflating every
 * row from the searchselecttype layout. The one click listener passed in is attached to every
 * row's text view when its holder is built. Each bind then stores the row's position in that
 * view's tag, so the listener can call getTag() to learn which string was tapped.
 */
package com.milatec.campuspartneruser.adapter.popu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.campuspartneruser.R;
import com.zhy.autolayout.utils.AutoUtils;

public class SearchSelectTypeAdap extends RecyclerView.Adapter<SearchSelectTypeAdap.ViewHolder> {

    private Context c;
    /**
     * Read by index on each bind; a null array makes getItemCount return 0, so no row is ever
     * bound.
     */
    private String[] listDatas;
    private View.OnClickListener listener;
    private LayoutInflater inflater;

    /**
     * 构造函数
     *
     * @param c             上下文
     * @param listener      点击事件
     */
    public SearchSelectTypeAdap(Context c, String[] listDatas, View.OnClickListener listener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchSelectTypeAdap.ViewHolder(inflater.inflate(R.layout.searchselecttype, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchSelectTypeAdap.ViewHolder holder, int position) {

        // The tag must be rewritten on every bind, because a recycled holder moves to a new
        // position and would otherwise report the old one.
        holder.vTvName.setTag(position);
        holder.vTvName.setText(listDatas[position]);

    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.length : 0;
    }

    /**
     * Non-static, so it can reach the adapter's listener field while it is being built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView vTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);

            vTvName = itemView.findViewById(R.id.txt);
            vTvName.setOnClickListener(listener);
            vTvName.setGravity(Gravity.CENTER);
        }
    }
}
