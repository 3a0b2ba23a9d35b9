/*
 * Shows one row per merchant in the cart. Each row has the merchant name, a select icon chosen by
 * the merchant's checked flag, and a nested CartListDatAdap for its items. The single click
 * listener given by the caller goes to every select icon and to every nested adapter. The select
 * icon carries the merchant id under tag R.id.data3, so the listener can tell which merchant was
 * tapped. replaceData swaps the whole list and redraws.
 */
package com.milatec.campuspartneruser.adapter.cart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.cart.CartBean;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CartDataAdap extends RecyclerView.Adapter<CartDataAdap.ViewHolder> {
    private Context c;
    private List<CartBean.ListBeanX> listDatas;
    private LayoutInflater inflater;
    private View.OnClickListener listener;

    public CartDataAdap(Context c, List<CartBean.ListBeanX> listDatas, View.OnClickListener listener) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.vTvName.setText(listDatas.get(position).getMch_name());
        //选中状态
        holder.vImgvSelect.setImageResource(listDatas.get(position).getChecked().equals("1") ? R.drawable.icon_productdetails_choice01 : R.drawable.icon_productdetails_choice01_solidss);
        // Refills the list instance the nested adapter already holds, then gives it this
        // merchant's id before notifying it.
        holder.dListData.clear();
        holder.dListData.addAll(listDatas.get(position).getList());
        holder.oListDatAdap.setMch_id(listDatas.get(position).getMch_id());
        holder.oListDatAdap.notifyDataSetChanged();
        // The tag is refreshed on every bind because the listener set in the holder stays fixed
        // while the row's merchant changes.
        holder.vImgvSelect.setTag(R.id.data3, listDatas.get(position).getMch_id());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return listDatas != null ? listDatas.size() : 0;
    }

    /**
     * Replaces the reference instead of copying, so later changes to the old list are no longer
     * shown; this lets callers pass null to clear the rows.
     */
    public void replaceData(List<CartBean.ListBeanX> list) {
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<CartBean.ListBeanX> list) {
        listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //店铺：选择、名称
        private ImageView vImgvSelect;
        private TextView vTvName;
        //商品列表
        private ScrollRecycView vSRecView;

        /**
         * Shared by reference with oListDatAdap, which is built over it in the constructor.
         */
        private List<CartBean.ListBeanX.ListBean> dListData;
        private CartListDatAdap oListDatAdap;

        public ViewHolder(View itemView) {
            super(itemView);
            dListData = new ArrayList<>();
            AutoUtils.auto(itemView);

            vImgvSelect = itemView.findViewById(R.id.tv_listcart_select);
            vTvName = itemView.findViewById(R.id.tv_listcart_mername);

            vSRecView = itemView.findViewById(R.id.sRecView_listcart_listdata);
            vSRecView.setLayoutManager(new LinearLayoutManager(c));
            oListDatAdap = new CartListDatAdap(c, dListData,listener);
            vSRecView.setAdapter(oListDatAdap);

            // Set once per holder; the merchant id is read from the tag that each bind updates.
            vImgvSelect.setOnClickListener(listener);
        }

    }
}
