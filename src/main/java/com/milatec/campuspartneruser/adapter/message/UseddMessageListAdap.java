/*
 * Supplies rows for a RecyclerView from a list of untyped objects, inflating listitem_imgs for
 * each row. The row count follows the list size, and replaceData swaps the list and asks for a
 * full refresh. Binding writes nothing into the row, so every row shows the layout exactly as
 * inflated.
 */
package com.milatec.campuspartneruser.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milatec.campuspartneruser.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UseddMessageListAdap extends RecyclerView.Adapter<UseddMessageListAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    private List<Object> listDatas;


    public UseddMessageListAdap(Context c, List<Object> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_imgs, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    public void replaceData(List<Object> list) {
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<Object> list) {
        this.listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

            // The holder only rescales the row with AutoUtils and keeps no view references, since
            // binding sets no content.
            AutoUtils.auto(itemView);
        }
    }

}
