/*
 * Shows recommended products in a RecyclerView, one listitem_inex row per IndexBean.Recommend.
 * Each bind loads the cover image, sets the title, the amount and a purchase-count line, and hides
 * the linears view on the first row only. There is no replaceData, so the list given to the
 * constructor is the only one this adapter shows, and a caller that changes its contents must call
 * a notify method itself.
 */
package com.milatec.campuspartneruser.adapter.index;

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
import com.milatec.campuspartneruser.bean.index.IndexBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IndexAdap extends RecyclerView.Adapter<IndexAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    private List<IndexBean.Recommend> listDatas;

    public IndexAdap(Context c, List<IndexBean.Recommend> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_inex, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cover path is prefixed with AppConfig.HEAD_URL, with load2 as the placeholder.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getCover(), holder.imgvImgsImg, R.drawable.load2);
        holder.vTvIndexShopListTitle.setText(listDatas.get(position).getTitle());
        holder.tvPrice.setText(listDatas.get(position).getAmount());
        // The volume is joined to 人购买 by string concatenation, so a volume of 5 gives "5人购买".
        holder.vTvIndexShopListNumber.setText(listDatas.get(position).getVolume() + "人购买");
        // Both branches set visibility, so a reused holder never keeps the value from another
        // position. Position 0 gives GONE, and every later position gives VISIBLE.
        holder.linears.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // IMG
        @BindView(R.id.imgv_imgs_img)
        RoundedImageView imgvImgsImg;
        @BindView(R.id.vTv_indexShopList_title)
        TextView vTvIndexShopListTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.vTv_indexShopList_Number)
        TextView vTvIndexShopListNumber;
        @BindView(R.id.linear_afdsfs)
        View linears;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
