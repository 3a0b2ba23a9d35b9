package com.milatec.campuspartneruser.ui.mine.favorable;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.mine.FavorableBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FavorableAdap extends RecyclerView.Adapter<FavorableAdap.ViewHolder> {

    private Context c;
    private List<FavorableBean.ListBean> listDatas;
    private LayoutInflater inflater;

    public FavorableAdap(Context c, List<FavorableBean.ListBean> listDatas) {
        this.c = c;
        this.listDatas =listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public FavorableAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_favoradble,parent,false));
    }

    @Override
    public void onBindViewHolder(FavorableAdap.ViewHolder holder, int position) {
        holder.vTvPrice.setText(listDatas.get(position).getSub());
        holder.vTvAmountPrice.setText("满"+listDatas.get(position).getAmount()+"可用");
        holder.vTvExpireTiem.setText("有效期至："+listDatas.get(position).getExpire_time());

        if(listDatas.get(position).getStatus().equals("2")){
            holder.vImgvStateus.setVisibility(View.VISIBLE);
            holder.vImgvStateus.setImageResource(R.drawable.img_bgguoqi);
            holder.layout.setBackgroundResource(R.drawable.img_bggray);
        } else if(listDatas.get(position).getStatus().equals("3")){
            holder.vImgvStateus.setVisibility(View.VISIBLE);
            holder.vImgvStateus.setImageResource(R.drawable.icon_yiguoqi);
            holder.layout.setBackgroundResource(R.drawable.img_bggray);
        }else{
            holder.vImgvStateus.setVisibility(View.GONE);
            holder.layout.setBackgroundResource(R.drawable.img_bgblue);
        }

    }

    @Override
    public int getItemCount() {
        return listDatas!=null?listDatas.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.vTv_favoradle_price)
        TextView vTvPrice;
        @BindView(R.id.vTv_favoradle_amountPrice)
        TextView vTvAmountPrice;
        @BindView(R.id.vTv_favoradle_expireTiem)
        TextView vTvExpireTiem;
        @BindView(R.id.vImgv_favoradle_stateus)
        ImageView vImgvStateus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
