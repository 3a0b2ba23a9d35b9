/*
 * Shows search results as rows with an avatar, name, address and credibility rating, one row per
 * SearchBean.ListBean. ButterKnife binds the views in the holder. Each bind reads the bean at that
 * position: the avatar path is prefixed with AppConfig.HEAD_URL, and the credibility text is
 * parsed to a float for the rating bar.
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
import com.milatec.campuspartneruser.bean.gm.SearchBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SearchResultAdap extends RecyclerView.Adapter<SearchResultAdap.ViewHolder> {
    private Context c;
    private List<SearchBean.ListBean> listDatas;

    private LayoutInflater inflater;

    public SearchResultAdap(Context c, List<SearchBean.ListBean> listDatas) {
        this.c = c;
        this.listDatas = listDatas;

        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_searchresult, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The avatar is a path relative to HEAD_URL, joined with no separator; R.drawable.load2 is
        // passed to ImageLoader with it.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getAvatar(), holder.vImgvImg, R.drawable.load2);
        holder.vTvName.setText(listDatas.get(position).getName());
        holder.vTvAddresss.setText(listDatas.get(position).getAddr_concrete());
        // Credibility arrives as text, so "4.5" sets 4.5 on the bar. Null or non-numeric text
        // throws during bind.
        holder.vRatingBar.setRating(Float.parseFloat(listDatas.get(position).getCredibility()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vImgv_img)
        ImageView vImgvImg;
        @BindView(R.id.vTv_Name)
        TextView vTvName;
        @BindView(R.id.vRatingBar)
        MaterialRatingBar vRatingBar;
        @BindView(R.id.vTv_Addresss)
        TextView vTvAddresss;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class, so this must run
            // before onBindViewHolder touches any of them.
            ButterKnife.bind(this, view);
            AutoUtils.auto(itemView);
        }
    }
}
