/*
 * Shows the title of each GoodsList.child_scope in the given list as one text row in a
 * RecyclerView, inflating rows from the selecttype layout. A single shared click listener is
 * attached to each row's text view when its holder is created. Each bind writes the row position
 * into the view's tag. A click handler can then pair that tag with getListDatas() to reach the
 * tapped item; for example, tag 2 maps to getListDatas().get(2).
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
import com.milatec.campuspartneruser.bean.index.GoodsList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectTypeAdap extends RecyclerView.Adapter<SelectTypeAdap.ViewHolder> {

    private Context c;
    /**
     * Kept as passed in, so edits to this list show in the rows only after the RecyclerView is
     * notified.
     */
    private List<GoodsList.child_scope> listDatas;
    private View.OnClickListener listener;
    private LayoutInflater inflater;

    /**
     * 构造函数
     *
     * @param c             上下文
     * @param listener      点击事件
     */
    public SelectTypeAdap(Context c, List<GoodsList.child_scope> listDatas, View.OnClickListener listener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectTypeAdap.ViewHolder(inflater.inflate(R.layout.selecttype, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectTypeAdap.ViewHolder holder, int position) {

        // Reset on every bind so a recycled row reports its current position, not the one it was
        // first bound at.
        holder.vTvName.setTag(position);
        holder.vTvName.setText(listDatas.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    /**
     * Hands back the list the adapter draws from, not a copy, so callers can turn a clicked row's
     * tag into its item.
     */
    public List<GoodsList.child_scope> getListDatas() {
        return listDatas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView vTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);

            vTvName = itemView.findViewById(R.id.txt);
            vTvName.setOnClickListener(listener);
            // Vertically centered only, so titles keep their horizontal alignment from the
            // selecttype layout, unlike the fully centered text in the sibling adapters.
            vTvName.setGravity(Gravity.CENTER_VERTICAL);
        }
    }
}
