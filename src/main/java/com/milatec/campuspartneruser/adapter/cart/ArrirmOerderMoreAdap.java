/*
 * Shows one row per merchant group of an order. Each row has the merchant name, shipping and
 * amount with a ￥ prefix, a nested product list, and an editable remark. Each holder owns a
 * private product list and an ArrirmOerderAdap built over it. Binding refills that list from the
 * group and notifies the child. Edits to the remark are written back into the group's bean in
 * listDatas, so the caller's list holds the remarks.
 */
package com.milatec.campuspartneruser.adapter.cart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.campuspartneruser.util.TextWatchers;
import com.milatec.frame.tool.Commonly;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ArrirmOerderMoreAdap extends RecyclerView.Adapter<ArrirmOerderMoreAdap.ViewHolder> {
    private Context c;
    private List<ConfirmOrderBean.CommodityBean> listDatas;
    private LayoutInflater inflater;

    public ArrirmOerderMoreAdap(Context c, List<ConfirmOrderBean.CommodityBean> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_arrirmoredr_more, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The remark field's tag holds the current position, because the holder is recycled. The
        // text watcher reads it to know which entry to update, and the text comes from that entry.
        holder.vTvRemark.setTag(position);
        // The tag is set first, so any watcher callback raised by this setText reads this row's
        // position and not the position the recycled holder showed before.
        holder.vTvRemark.setText(listDatas.get(position).getRemark());

        holder.vTvName.setText(listDatas.get(position).getMch_name());
        holder.vTvShipping.setText("￥" + listDatas.get(position).getShipping());
        holder.vTvAmount.setText("￥" + listDatas.get(position).getAmount());
        // The list is cleared and refilled in place because the child adapter holds this same list
        // instance; assigning a new list would leave the child showing old data.
        holder.dListBean.clear();
        holder.dListBean.addAll(listDatas.get(position).getList());
        holder.arrirmOerderAdap.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_arrirmorder_mername)
        TextView vTvName;
        @BindView(R.id.swipe_arrirmorder_shoplist)
        ScrollRecycView vSwipeShoplist;
        @BindView(R.id.tv_arrirmorder_shipping)
        TextView vTvShipping;
        @BindView(R.id.tv_arrirmorder_amount)
        TextView vTvAmount;
        @BindView(R.id.tv_arrirmorder_remark)
        EditText vTvRemark;

        /**
         * Shared by reference with arrirmOerderAdap; only its contents change, on each bind.
         */
        private List<ConfirmOrderBean.CommodityBean.ListBean> dListBean;
        private ArrirmOerderAdap arrirmOerderAdap;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            dListBean = new ArrayList<>();
            // The inner class uses the outer adapter's context, so each holder gets its own child
            // adapter over its own list.
            arrirmOerderAdap = new ArrirmOerderAdap(c, dListBean);

            vSwipeShoplist.setLayoutManager(new LinearLayoutManager(c));
            vSwipeShoplist.setAdapter(arrirmOerderAdap);

            vTvRemark.addTextChangedListener(new TextWatchers() {
                @Override
                public void change(Editable editable) {
                    // The tag is set on every bind before the holder is shown, so the unboxing
                    // cast finds a position.
                    int pos = (int) vTvRemark.getTag();
                    // Writes into the outer listDatas, the list passed to the constructor, so the
                    // remark survives recycling and is rebound by onBindViewHolder.
                    listDatas.get(pos).setRemark(Commonly.getViewText(vTvRemark));
                }
            });

        }
    }
}
