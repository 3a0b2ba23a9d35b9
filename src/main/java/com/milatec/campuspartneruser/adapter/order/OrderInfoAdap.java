/*
 * Read-only adapter that lists the goods of one order, one row per bean, with cover image, title,
 * price and quantity. Rows carry no listeners and the beans are never changed, so binding only
 * copies values into the views.
 */
package com.milatec.campuspartneruser.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.order.OrderInfoBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderInfoAdap extends RecyclerView.Adapter<OrderInfoAdap.ViewHolder> {
    private Context c;
    private LayoutInflater inflater;
    /**
     * Held by reference from the caller, so changes show only after the caller notifies the
     * adapter.
     */
    private List<OrderInfoBean.CommodityListBean> listDatas;

    public OrderInfoAdap(Context c, List<OrderInfoBean.CommodityListBean> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public void onBindViewHolder(OrderInfoAdap.ViewHolder holder, int position) {
        String cover = listDatas.get(position).getCover();
        // The image address is AppConfig.HEAD_URL followed by the bean's cover path.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + cover, holder.imgvOrderitemHead, R.drawable.load2);
        holder.tvOrderitemName.setText(listDatas.get(position).getTitle());
        // The quantity gets a multiplication sign in front, so 3 becomes "×3". The price is shown
        // as given, with no currency sign.
        holder.tvOrderitemNmb.setText("×" + listDatas.get(position).getNum());
        holder.tvOrderitemPrice.setText(listDatas.get(position).getSpecify_amount());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return listDatas != null ? listDatas.size() : 0;
    }

    @Override
    public OrderInfoAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses listitem_orderitem, the same row layout as OrderItemAdap. The row is not attached
        // here because the RecyclerView adds it.
        return new OrderInfoAdap.ViewHolder(inflater.inflate(R.layout.listitem_orderitem, parent, false));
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
