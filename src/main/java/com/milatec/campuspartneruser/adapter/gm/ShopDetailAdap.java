/*
 * Shows a shop's comments as rows with avatar, name, time, content and credibility rating, one row
 * per CommentListBean. The holder gets its views from ButterKnife, each bind reads the bean at
 * that position, and replaceData swaps the list and redraws. The avatar path is prefixed with
 * AppConfig.HEAD_URL, and the credibility text is parsed to a float.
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

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopDetailAdap extends RecyclerView.Adapter<ShopDetailAdap.ViewHolder> {
    private Context c;
    private List<ShopDetailsBean.CommentBean.CommentListBean> listDatas;

    private LayoutInflater inflater;

    public ShopDetailAdap(Context c, List<ShopDetailsBean.CommentBean.CommentListBean> listDatas) {
        this.c = c;
        this.listDatas = listDatas;

        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_shopdetailcomment, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The avatar is a path relative to HEAD_URL, joined with no separator; R.drawable.load2 is
        // passed along to ImageLoader.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getAvatar(), holder.vImgvHead,
                R.drawable.load2);
        holder.vTvName.setText(listDatas.get(position).getName());
        // The create time is shown exactly as received, with no formatting.
        holder.vTvTime.setText(listDatas.get(position).getCreate_time());
        holder.vTvContent.setText(listDatas.get(position).getContent());
        // Credibility "3" sets 3.0 on the bar; empty, null or non-numeric text throws during bind.
        holder.vMrbCredibility.setRating(Float.parseFloat(listDatas.get(position).getCredibility()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before comments load.
        return listDatas != null ? listDatas.size() : 0;
    }
    /**
     * 刷新数据；
     *
     * @param list
     */
    public void replaceData(List<ShopDetailsBean.CommentBean.CommentListBean> list) {
        // The list is kept by reference, so later in-place changes to it show after the next
        // notify.
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<ShopDetailsBean.CommentBean.CommentListBean> list) {
        this.listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_shopcomment_head)
        ImageView vImgvHead;
        @BindView(R.id.tv_shopcomment_name)
        TextView vTvName;
        @BindView(R.id.tv_shopcomment_time)
        TextView vTvTime;
        @BindView(R.id.mrb_shopcomment_credibility)
        MaterialRatingBar vMrbCredibility;
        @BindView(R.id.tv_shopcomment_content)
        TextView vTvContent;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, which onBindViewHolder relies on being set.
            ButterKnife.bind(this, view);
            AutoUtils.auto(itemView);
        }
    }

}
