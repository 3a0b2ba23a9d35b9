/*
 * Fills a RecyclerView with area names, one listitem_areaselect row per SelectAreaBean.list entry,
 * showing only its title. replaceData swaps in a new list reference and redraws all rows, and a
 * null list shows no rows.
 */
package com.milatec.campuspartneruser.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AreaSelectAdap extends RecyclerView.Adapter<AreaSelectAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    private List<SelectAreaBean.list> listDatas;

    public AreaSelectAdap(Context c, List<SelectAreaBean.list> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_areaselect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the title is bound, so a reused holder needs nothing reset.
        holder.vTvName.setText(listDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder from being called with
        // it.
        return listDatas != null ? listDatas.size() : 0;
    }

    /**
     * 替换数据
     * data == null，清空数据
     *
     * @param list
     */
    public void replaceData(List<SelectAreaBean.list> list) {
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // only after another notify call.
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<SelectAreaBean.list> list) {
        this.listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // 名称
        TextView vTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            // The lookup runs once per holder. The field type requires tv_areaselect_name in
            // listitem_areaselect to be a TextView.
            vTvName = itemView.findViewById(R.id.tv_areaselect_name);
        }
    }
}
