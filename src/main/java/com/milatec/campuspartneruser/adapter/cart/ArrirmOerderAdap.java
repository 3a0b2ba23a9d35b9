/*
 * Lists the products of one ConfirmOrderBean commodity group. Each row shows the title, the price
 * with a ￥ prefix, the quantity with a × prefix, and a cover image. The list is kept by reference,
 * so the owner changes its contents and then calls notifyDataSetChanged; ArrirmOerderMoreAdap does
 * exactly this for the list each of its holders owns.
 */
package com.milatec.campuspartneruser.adapter.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ArrirmOerderAdap extends RecyclerView.Adapter<ArrirmOerderAdap.ViewHolder> {

    private Context c;
    private List<ConfirmOrderBean.CommodityBean.ListBean> listDatas;
    private LayoutInflater inflater;

    public ArrirmOerderAdap(Context c, List<ConfirmOrderBean.CommodityBean.ListBean> listDatas) {
        this.c = c;
        // Stored by reference, not copied, so later changes to the caller's list show up after a
        // notify.
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_arrirmoredr, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.vTvName.setText(listDatas.get(position).getTitle());
        holder.vTvSpecify.setText("￥"+listDatas.get(position).getSpecify_amount());
        holder.vTvNumber.setText("×"+listDatas.get(position).getNum());
        // The cover path is relative and is appended to AppConfig.HEAD_URL. R.drawable.load2 is
        // the placeholder while the image loads.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL +listDatas.get(position).getCover(),holder.vImgvImgsImg, R.drawable.load2);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_arrirmorder_name)
        TextView vTvName;
        @BindView(R.id.tv_arrirmorder_specify)
        TextView vTvSpecify;
        @BindView(R.id.tv_arrirmorder_number)
        TextView vTvNumber;
        @BindView(R.id.imgv_imgs_img)
        ImageView vImgvImgsImg;
        @BindView(R.id.linear)
        View linear;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated ViewBinding class,
            // so those fields are usable only after this line. AutoUtils then scales the row's
            // dimensions.
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
