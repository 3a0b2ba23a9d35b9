/*
 * Shows a RecyclerView list of classify entries, one text row per ClassifyBean.ListBean,
 * displaying each entry's title. The list is held by reference and read again on every bind. A
 * changed list is seen only if that same list object is modified and the adapter is then notified.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.campuspartneruser.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ClassifySelectAdap extends RecyclerView.Adapter<ClassifySelectAdap.ViewHolder> {
    private Context c;
    private List<ClassifyBean.ListBean> listDatas;

    private LayoutInflater inflater;

    public ClassifySelectAdap(Context c, List<ClassifyBean.ListBean> listDatas) {
        this.c = c;
        this.listDatas = listDatas;

        // The inflater is built once from the given context and reused for every row made in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_classifyselect, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The title is read at bind time, so edits to the held list appear after the next notify
        // call.
        holder.vTvName.setText(listDatas.get(position).getTitle());
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing, so the adapter can be set up before
        // data arrives.
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoLayout scaling is applied to the inflated row before the text view is looked up.
            AutoUtils.auto(itemView);
            vTvName= itemView.findViewById(R.id.tv_classify_name);
        }
    }
}
