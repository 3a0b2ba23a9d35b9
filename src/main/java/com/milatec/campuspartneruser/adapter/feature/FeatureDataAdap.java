/*
 * Shows limited-quantity items in a RecyclerView. Each row has a picture, a title, sold and limit
 * counts, a progress bar, the price, a struck-through original price, a completed marker and a get
 * button. The purchase and buynum strings drive the bar, the marker and the button color together,
 * so both must parse as integers. The button's tag holds the adapter position, and its click goes
 * to the caller's listener, which reads that tag. setStates controls whether buttons appear at all
 * and must be called before any row binds.
 */
package com.milatec.campuspartneruser.adapter.feature;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.view.FButton;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.feature.FeatureDataBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FeatureDataAdap extends RecyclerView.Adapter<FeatureDataAdap.ViewHolder> {
    private Context context;
    private List<FeatureDataBean.ListBean> listDatas;
    private LayoutInflater inflater;
    private View.OnClickListener listener;
    /**
     * Compared with "1" on every bind: "1" shows the get button, any other value hides it, and a
     * null value throws.
     */
    private String states;

    public FeatureDataAdap(Context context, List<FeatureDataBean.ListBean> listDatas, View.OnClickListener listener) {
        this.context = context;
        this.listDatas = listDatas;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_feature_listdata, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Position is stored as an Integer tag. It stays accurate only until the list changes and
        // the rows rebind.
        holder.vFbtnFeatureDataGet.setTag(position);
        ImageLoader.loadUrl2Image(context, AppConfig.HEAD_URL + listDatas.get(position).getCover(), holder.vImgvFeatureDataImg, R.drawable.load2);
        holder.vTvFeatureDataTitle.setText(listDatas.get(position).getTitle());
        holder.vTvFeatureDataNubmer.setText("已经抢购" + listDatas.get(position).getPurchase() + "件 限量" + listDatas.get(position).getBuynum() + "件");
        // For example, purchase "30" and buynum "50" give a bar at 30 of 50. Non-numeric text
        // throws NumberFormatException.
        holder.vProgFeatureDataProgress.setMax(Integer.parseInt(listDatas.get(position).getBuynum()));
        holder.vProgFeatureDataProgress.setProgress(Integer.parseInt(listDatas.get(position).getPurchase()));
        holder.tvPrice.setText(listDatas.get(position).getPrice());
        holder.vTv0FeatureDataParPrice.setText("￥" + listDatas.get(position).getOriginal_price());
        holder.vTv0FeatureDataParPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The completed marker shows once purchase reaches or passes buynum. At 50 of 50 it shows;
        // at 30 of 50 it is INVISIBLE, which keeps its space in the layout.
        holder.vImgvFeatureDataComplete.setVisibility(Integer.parseInt(listDatas.get(position).getPurchase()) >= Integer.parseInt(listDatas.get(position).getBuynum()) ? View.VISIBLE : View.INVISIBLE);
        Log.e("tag", " LOG=" + Integer.parseInt(listDatas.get(position).getPurchase()) + " SS=" + Integer.parseInt(listDatas.get(position).getBuynum()));
        // The opposite comparison picks the button color. The first value is used while purchase
        // is below buynum, and the second once the limit is reached.
        holder.vFbtnFeatureDataGet.setButtonColor(Integer.parseInt(listDatas.get(position).getPurchase()) < Integer.parseInt(listDatas.get(position).getBuynum()) ? 0xff0dacf7 : 0xff999999);
        Log.e("tag", " TAG=" + states);
        holder.vFbtnFeatureDataGet.setVisibility(states.equals("1") ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vImgv_featureData_img)
        ImageView vImgvFeatureDataImg;
        @BindView(R.id.vTv_featureData_Title)
        TextView vTvFeatureDataTitle;
        @BindView(R.id.vTv_featureData_Nubmer)
        TextView vTvFeatureDataNubmer;
        @BindView(R.id.vProg_featureData_Progress)
        ProgressBar vProgFeatureDataProgress;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.vTv0_featureData_ParPrice)
        TextView vTv0FeatureDataParPrice;
        @BindView(R.id.vImgv_featureData_Complete)
        ImageView vImgvFeatureDataComplete;
        @BindView(R.id.vFbtn_featureData_Get)
        FButton vFbtnFeatureDataGet;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            // Every row's button shares the one listener, which tells rows apart by the position
            // tag set in onBindViewHolder.
            vFbtnFeatureDataGet.setOnClickListener(listener);
        }
    }
}
