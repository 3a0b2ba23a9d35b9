/*
 * Adapter for the goods inside one order, whose rows show cover, title, price and quantity. A tap
 * on any row goes to one click listener shared by all rows. On bind, each row's layout is tagged
 * with parentPos under R.id.data6, so the tap carries the outer position this adapter was given.
 */
package com.milatec.campuspartneruser.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.order.OrderBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderItemAdap extends RecyclerView.Adapter<OrderItemAdap.ViewHolder> {
    private Context c;
    private LayoutInflater inflater;
    private List<OrderBean.ListBean.CommodityListBean> listDatas;
    /**
     * Index this adapter stamps on its rows. A single value covers every row it binds.
     */
    private int parentPos;

    /**
     * 获取点击的 item 的 设置点击tag的parentPos
     */
    public int getParentPos() {
        return parentPos;
    }

    /**
     * Call this before the rows are bound. Rows that are already bound keep the old tag until they
     * are bound again.
     */
    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    private View.OnClickListener listener;

    public OrderItemAdap(Context c, List<OrderBean.ListBean.CommodityListBean> listDatas, View.OnClickListener listener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public void onBindViewHolder(OrderItemAdap.ViewHolder holder, int position) {
        String cover = listDatas.get(position).getCover();
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + cover, holder.imgvOrderitemHead, R.drawable.load2);
        holder.tvOrderitemName.setText(listDatas.get(position).getTitle());
        // The quantity gets a multiplication sign in front, so 2 shows as "×2".
        holder.tvOrderitemNmb.setText("×" + listDatas.get(position).getNum());
        holder.tvOrderitemPrice.setText(listDatas.get(position).getSpecify_amount());
        // Only parentPos is stored, not this row's own position, so every row of the adapter
        // carries the same tag value.
        holder.layout.setTag(R.id.data6, parentPos);
    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    @Override
    public OrderItemAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderItemAdap.ViewHolder(inflater.inflate(R.layout.listitem_orderitem, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_orderitem_head)
        RoundedImageView imgvOrderitemHead;
        @BindView(R.id.tv_orderitem_name)
        TextView tvOrderitemName;
        @BindView(R.id.tv_orderitem_price)
        TextView tvOrderitemPrice;
        @BindView(R.id.tv_orderitem_nmb)
        TextView tvOrderitemNmb;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            // Attached once per holder, so the only per-row data a tap carries is the tag set in
            // onBindViewHolder.
            layout.setOnClickListener(listener);
        }
    }
}
