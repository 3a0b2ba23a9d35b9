/*
 * Lists person records, showing name, phone and ID number in each row, with edit and delete labels
 * that share one click listener supplied by the caller. Each bind tags both labels with the row
 * position so that listener can tell which entry was clicked. The type string decides whether the
 * edit and delete controls appear. The list is fixed at construction, since no method replaces it.
 */
package com.milatec.campuspartneruser.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.mine.PersonBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyPeronAdap extends RecyclerView.Adapter<MyPeronAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    private List<PersonBean.ListBean> listDatas;
    private View.OnClickListener listener;
    private String type;


    public MyPeronAdap(Context c, List<PersonBean.ListBean> listDatas, View.OnClickListener listener, String type) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;
        this.type = type;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_myperson, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Name and ID number get the prefixes 姓名： (name) and 身份证： (ID card); the phone is shown
        // without a prefix.
        holder.vTvMypersonName.setText("姓名：" + listDatas.get(position).getName());
        holder.vTvMypersonPhone.setText(listDatas.get(position).getMobile());
        holder.vTvMypersonIdNumber.setText("身份证：" + listDatas.get(position).getId_card());
        // The listener receives only the clicked View, so it must read this Integer tag to find
        // the entry; recycled holders get fresh tags on each bind.
        holder.listitemAddressDelete.setTag(position);
        holder.listitemAddressEdit.setTag(position);
        // A type of "show" hides the edit and delete controls, and any other value keeps them
        // visible. A null type makes this call throw a NullPointerException.
        holder.vLinearControl.setVisibility(type.equals("show") ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vTv_myperson_Name)
        TextView vTvMypersonName;
        @BindView(R.id.vTv_myperson_Phone)
        TextView vTvMypersonPhone;
        @BindView(R.id.vTv_myperson_IdNumber)
        TextView vTvMypersonIdNumber;
        @BindView(R.id.listitem_address_edit)
        TextView listitemAddressEdit;
        @BindView(R.id.listitem_address_delete)
        TextView listitemAddressDelete;
        @BindView(R.id.vLinear_Control)
        LinearLayout vLinearControl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            // The same caller listener handles both labels and can tell them apart only by the
            // clicked view.
            listitemAddressEdit.setOnClickListener(listener);
            listitemAddressDelete.setOnClickListener(listener);
        }
    }

}
