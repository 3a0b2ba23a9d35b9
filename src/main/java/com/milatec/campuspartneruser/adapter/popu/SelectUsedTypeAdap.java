/*
 * Lists the titles of ClassifyBean.ListBean entries as rows in a RecyclerView, reusing the
 * selecttype row layout but centering the text both ways. Every row's text view shares the one
 * listener given to the constructor. Each bind stores the row's position in the tag, so the
 * listener can find the entry that was tapped. A null list yields zero rows rather than an error.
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
import com.milatec.campuspartneruser.adapter.gm.ClassifyBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectUsedTypeAdap extends RecyclerView.Adapter<SelectUsedTypeAdap.ViewHolder> {

    private Context c;
    private List<ClassifyBean.ListBean> listDatas;
    private View.OnClickListener listener;
    private LayoutInflater inflater;

    /**
     * 构造函数
     *
     * @param c             上下文
     * @param listener      点击事件
     */
    public SelectUsedTypeAdap(Context c, List<ClassifyBean.ListBean> listDatas, View.OnClickListener listener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectUsedTypeAdap.ViewHolder(inflater.inflate(R.layout.selecttype, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectUsedTypeAdap.ViewHolder holder, int position) {

        // Rewritten on each bind because holders are recycled across positions.
        holder.vTvName.setTag(position);
        // Calls getTitle() on the element, so a null element in the list throws here.
        holder.vTvName.setText(listDatas.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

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
