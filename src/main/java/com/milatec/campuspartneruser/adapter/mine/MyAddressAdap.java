/*
 * Lists a user's saved addresses; each row shows name, phone and campus-plus-address, along with a
 * default marker and edit and delete actions. onBindViewHolder stores the row position as a tag on
 * the three action labels. Click handlers, set once per holder, read that tag back and pass the
 * matching entry from the current list to the AddressItemListener. replaceData swaps the list
 * through setList and refreshes everything, so the tags are rewritten on the next bind.
 */
package com.milatec.campuspartneruser.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.ListUtils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.mine.Address;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyAddressAdap extends RecyclerView.Adapter<MyAddressAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    private List<Address.list> listDatas;
    private AddressItemListener listener;


    public MyAddressAdap(Context c, List<Address.list> listDatas, AddressItemListener listener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Tags are rewritten on every bind because holders are recycled; a stale tag would send a
        // click to the entry that earlier occupied this holder.
        holder.tvDefault.setTag(position);
        holder.tvEdit.setTag(position);
        holder.tvDelete.setTag(position);
        // Only the last row shows the spacer, e.g. with 3 addresses only position 2 makes it
        // visible. Setting GONE on the other rows resets recycled holders.
        if (position == ListUtils.getSize(listDatas) - 1) {
            holder.vOccupy.setVisibility(View.VISIBLE);
        } else {
            holder.vOccupy.setVisibility(View.GONE);
        }


        Address.list address = listDatas.get(position);
        holder.tvName.setText(address.getName());
        holder.tvPhone.setText(address.getMobile());
        // Campus title and address text are joined with a comma, e.g. "North,Dorm 3".
        holder.tvAddress.setText(address.getCampus_title() + "," + address.getRess());
        // An is_def of "1" marks the default address, which gets the choice02 icon and the label
        // 默认地址 (default address). Any other value, including null, gets choice01_solid and 设为默认
        // (set as default).
        if (TextUtils.equals(address.getIs_def(), "1")) {
            holder.tvDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_productdetails_choice02, 0, 0, 0);
            holder.tvDefault.setText("默认地址");
        } else {
            holder.tvDefault.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_productdetails_choice01_solid, 0, 0, 0);
            holder.tvDefault.setText("设为默认");
        }

    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    public void replaceData(List<Address.list> list) {
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<Address.list> list) {
        this.listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listitem_address_default)
        public TextView tvDefault;
        @BindView(R.id.listitem_address_edit)
        public TextView tvEdit;
        @BindView(R.id.listitem_address_delete)
        public TextView tvDelete;
        @BindView(R.id.listitem_address_name)
        public TextView tvName;
        @BindView(R.id.listitem_address_phone)
        public TextView tvPhone;
        @BindView(R.id.listitem_address)
        public TextView tvAddress;
        @BindView(R.id.listitem_address_occupy)
        public View vOccupy;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);

            // Listeners are attached once per holder rather than on each bind. They find the item
            // through the tag, so one listener serves whatever position the holder currently
            // shows.
            tvDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // The entry is looked up in listDatas at click time, so after replaceData it
                    // comes from the new list.
                    listener.onDefaultClick(listDatas.get(pos));
                }
            });
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    listener.onEditClick(listDatas.get(pos));
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    listener.onDeleteClick(listDatas.get(pos));
                }
            });

        }
    }

    /**
     * Callback supplied by the host to act on a row's address entry; the adapter itself changes no
     * data for these clicks.
     */
    public interface AddressItemListener {
        void onDefaultClick(Address.list item);
        void onEditClick(Address.list item);
        void onDeleteClick(Address.list item);
    }

}
