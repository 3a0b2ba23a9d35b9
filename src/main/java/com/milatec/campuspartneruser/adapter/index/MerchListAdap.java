/*
 * Lists goods in a RecyclerView, one listiem_shopingselect row per GoodsList.list entry.
 * onBindViewHolder loads the cover image and sets the name, price and monthly purchase text, and
 * replaceData replaces the list reference and redraws all rows. A null list is shown as empty
 * because getItemCount returns zero for it.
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

public class MerchListAdap extends RecyclerView.Adapter<MerchListAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    /**
     * Owned by the caller, and the adapter only reads it.
     */
    private List<GoodsList.list> listDatas;

    public MerchListAdap(Context c, List<GoodsList.list> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listiem_shopingselect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The cover is loaded from AppConfig.HEAD_URL plus the entry's cover path, with load2 as
        // the placeholder.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getCover(), holder.imgvImg, R.drawable.load2);
        // The monthly volume is wrapped in 已有 and 购买 by concatenation, so 12 becomes "已有12购买".
        holder.vTvGetNumber.setText("已有" + listDatas.get(position).getMonth_volume() + "购买");
        holder.vTvPrice.setText(listDatas.get(position).getAmount());
        holder.vTvName.setText(listDatas.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    /**
     * 替换数据
     * data == null，清空数据
     *
     * @param list
     */
    public void replaceData(List<GoodsList.list> list) {
        // The new list is stored as given, not copied, and notifyDataSetChanged then rebinds every
        // visible row instead of animating changes.
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<GoodsList.list> list) {
        this.listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // IMG
        @BindView(R.id.imgv_imgs_img)
        RoundedImageView imgvImg;
        // 名称
        @BindView(R.id.tv_shopingselect_name)
        TextView vTvName;
        // 金额
        @BindView(R.id.tv_price)
        TextView vTvPrice;
        // 购买数量
        @BindView(R.id.tv_shopingselect_getNumber)
        TextView vTvGetNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
