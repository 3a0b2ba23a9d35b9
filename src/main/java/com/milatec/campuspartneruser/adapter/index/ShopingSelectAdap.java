/*
 * Fills a RecyclerView with goods entries, each row showing a cover image, title, price and a
 * purchase-count line. The data lives in one list field that replaceData swaps through setList
 * before asking for a full rebind. onBindViewHolder reads the entry at the given position for
 * every view. Holders bind their views with ButterKnife and rescale them with AutoUtils when
 * created, so binding only sets content.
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
import com.milatec.campuspartneruser.bean.index.GoodsList;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

//商品列表
public class ShopingSelectAdap extends RecyclerView.Adapter<ShopingSelectAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    private List<GoodsList.list> listDatas;


    public ShopingSelectAdap(Context c, List<GoodsList.list> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listiem_shopingselect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cover path is joined onto AppConfig.HEAD_URL to build the image address, which is
        // handed to ImageLoader together with the target view and a drawable resource.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getCover(), holder.imgvImg, R.drawable.load2);
        // The monthly volume is wrapped in a phrase reading "already N people bought", e.g. a
        // volume of 12 gives 已有12人购买.
        holder.vTvGetNumber.setText("已有" + listDatas.get(position).getMonth_volume() + "人购买");
        holder.vTvPrice.setText(listDatas.get(position).getAmount());
        holder.vTvName.setText(listDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    public void replaceData(List<GoodsList.list> list) {
        // Swapping the list alone does not redraw anything; notifyDataSetChanged afterwards makes
        // the view recount and rebind every row.
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<GoodsList.list> list) {
        this.listDatas = list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_imgs_img)
        RoundedImageView imgvImg;
        @BindView(R.id.tv_shopingselect_name)
        TextView vTvName;
        @BindView(R.id.tv_price)
        TextView vTvPrice;
        @BindView(R.id.tv_shopingselect_getNumber)
        TextView vTvGetNumber;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

}
