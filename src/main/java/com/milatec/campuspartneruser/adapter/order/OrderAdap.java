/*
 * Binds one order per row: merchant name, state, total, the order's goods in a nested list and up
 * to two buttons. Each holder owns a goods list that it shares with its own OrderItemAdap, so
 * binding refills that list in place and then refreshes the nested adapter. The action and delete
 * buttons get their listeners once per holder and their row position as a tag on every bind, so
 * one listener serves every row by reading the tag. The caller keeps the list; replaceData swaps
 * it and redraws everything.
 */
package com.milatec.campuspartneruser.adapter.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.order.OrderBean;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Order rows: merchant, state, the commodities (OrderItemAdap), total, an action button and a
 * delete button. Both buttons carry the row position as their tag.
 */
public class OrderAdap extends RecyclerView.Adapter<OrderAdap.ViewHolder> {
    /**
     * Kept for the holders, which build their nested layout manager and OrderItemAdap with it.
     */
    private Context c;
    private List<OrderBean.ListBean> listDatas;
    private LayoutInflater inflater;
    private View.OnClickListener btnListener;
    private View.OnClickListener deleteListener;
    /**
     * Passed on to each row's OrderItemAdap, not used by this adapter itself.
     */
    private View.OnClickListener itemListener;

    /**
     * The from argument is accepted but not stored.
     */
    public OrderAdap(Context c, List<OrderBean.ListBean> listDatas, View.OnClickListener btnListener,
                     View.OnClickListener deleteListener, String from, View.OnClickListener itemListener) {
        this.c = c;
        this.listDatas = listDatas;
        this.btnListener = btnListener;
        this.deleteListener = deleteListener;
        this.itemListener = itemListener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderBean.ListBean bean = listDatas.get(position);
        holder.vTvName.setText(bean.getMch_name());
        holder.vTvState.setText(bean.getStatus_name());
        holder.vTvAmount.setText("合计：￥" + bean.getAmount());
        // Cleared before refilling because a reused holder still carries the goods of the row it
        // showed last; commodity_list must not be null, or addAll throws.
        holder.dListData.clear();
        holder.dListData.addAll(bean.getCommodity_list());
        // Lets the nested adapter know which order its goods belong to, so a goods tap can be
        // traced back to this row.
        holder.oItemAdap.setParentPos(position);
        // Needed because the list was changed in place; the nested adapter holds the same list
        // object and would not redraw otherwise.
        holder.oItemAdap.notifyDataSetChanged();
        // Labels follow OrderAllFgtPerImpl.onItemFbutListenter; other states have no action.
        String text = null;
        // status must not be null: a switch on a null String throws NullPointerException. Example:
        // "1" gives the pay label, "4" the confirm label, "5" the review label, "6" leaves text
        // null.
        switch (bean.getStatus()) {
            case "1":
                text = "付款";
                break;
            case "2":
            case "3":
            case "4":
                text = "确认完成";
                break;
            case "5":
                text = "评价";
                break;
        }
        // A null text hides the action button, so states without a label show no action.
        holder.vBtnOne.setVisibility(text == null ? View.GONE : View.VISIBLE);
        holder.vBtnOne.setText(text);
        // Orders still under way can't be deleted, as in OrderInfoAty.
        holder.vBtnDelete.setVisibility("确认完成".equals(text) ? View.GONE : View.VISIBLE);
        // Re-tagged on every bind because holders move between positions; a stale tag would send
        // clicks to the wrong order.
        holder.vBtnOne.setTag(position);
        holder.vBtnDelete.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return listDatas != null ? listDatas.size() : 0;
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws all rows.
     */
    public void replaceData(List<OrderBean.ListBean> list) {
        listDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so the constructor can read the adapter's context and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView vTvName;
        private TextView vTvState;
        private TextView vTvAmount;
        private TextView vBtnOne;
        private TextView vBtnDelete;
        /**
         * Owned by this holder and handed to its OrderItemAdap; it must be changed in place, never
         * replaced, or the nested adapter would keep the old list.
         */
        private List<OrderBean.ListBean.CommodityListBean> dListData = new ArrayList<>();
        private OrderItemAdap oItemAdap;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            vTvName = itemView.findViewById(R.id.tv_order_mchname);
            vTvState = itemView.findViewById(R.id.tv_order_state);
            vTvAmount = itemView.findViewById(R.id.tv_order_amount);
            vBtnOne = itemView.findViewById(R.id.fbtn_order_btnOne);
            vBtnDelete = itemView.findViewById(R.id.fbtn_order_delete);
            ScrollRecycView vRecvList = itemView.findViewById(R.id.sRecView_order_listdata);
            oItemAdap = new OrderItemAdap(c, dListData, itemListener);
            vRecvList.setLayoutManager(new LinearLayoutManager(c));
            vRecvList.setAdapter(oItemAdap);
            // Set once here; which row was tapped comes from the tag that onBindViewHolder writes.
            vBtnOne.setOnClickListener(btnListener);
            vBtnDelete.setOnClickListener(deleteListener);
        }
    }
}
