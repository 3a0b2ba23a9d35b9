/*
 * Shows a user's market listings in a RecyclerView, one row per MyReleaseBean.ListBean.
 * onCreateViewHolder inflates listitem_usermarket, the ViewHolder binds its views once, and
 * onBindViewHolder fills them from the list entry at the given position. replaceData swaps in a
 * new list and redraws every row. The adapter stores the caller's list reference without copying
 * it, so changes the caller makes to that list appear only after a notify call.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UserdMarketAdap extends RecyclerView.Adapter<UserdMarketAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is not reached.
     */
    private List<MyReleaseBean.ListBean> listDatas;

    public UserdMarketAdap(Context c, List<MyReleaseBean.ListBean> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_usermarket, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the first preview path is shown, prefixed with AppConfig.HEAD_URL, with load2 as
        // the placeholder.
        if(!ListUtils.isEmpty(listDatas.get(position).getPreview()))
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getPreview().get(0), holder.vImgvImgsImg, R.drawable.load2);
        else {
            // A reused row may still show, or be loading, another listing's picture.
            Glide.clear(holder.vImgvImgsImg);
            holder.vImgvImgsImg.setImageDrawable(null);
        }

        // Only the exact string "1" selects icon_dazhe, and any other value shows icon_dazhe_gray.
        // Both branches set a drawable, so a reused row never keeps the previous one.
        holder.vImgvPrice.setImageResource(listDatas.get(position).getIs_bargain().equals("1")? R.drawable.icon_dazhe : R.drawable.icon_dazhe_gray);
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
    public void replaceData(List<MyReleaseBean.ListBean> list) {
        // Passing null empties the list, since getItemCount returns 0 for it.
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<MyReleaseBean.ListBean> list) {
        this.listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // IMG
        @BindView(R.id.imgv_imgs_img)
        RoundedImageView vImgvImgsImg;
        // 名称
        @BindView(R.id.tv_myrelease_name)
        TextView vTvName;
        // 金额
        @BindView(R.id.tv_price)
        TextView vTvPrice;
        // 议价标识
        @BindView(R.id.imgv_myrelease_price)
        ImageView vImgvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
