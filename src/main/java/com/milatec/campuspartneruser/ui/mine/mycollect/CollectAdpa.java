/*
 * RecyclerView adapter for a list of collected shop items, each row showing a cover image, title,
 * amount and purchase count. The caller supplies the click handlers: one listener for both row
 * containers and another for the button. Each of those views carries its row position as a tag so
 * a handler can find the item. The adapter reads the caller's list directly and keeps no copy, so
 * the caller must notify it after changing that list.
 */
package com.milatec.campuspartneruser.ui.mine.mycollect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.mine.ShopCollectBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.customview.recycview.SwipeMenuLayout;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CollectAdpa extends RecyclerView.Adapter<CollectAdpa.ViewHolder> {

    private Context c;
    private List<ShopCollectBean.ListBean> listDatas;

    private LayoutInflater inflater;//填充器
    private View.OnClickListener clearCollectlistener;
    private View.OnClickListener listener;

    public CollectAdpa(Context c, List<ShopCollectBean.ListBean> listDatas, View.OnClickListener listener,

            View.OnClickListener clearCollectlistener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;
        this.clearCollectlistener = clearCollectlistener;
        inflater = LayoutInflater.from(c);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.listiem_shopingselect_del, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Tags are reset on every bind because holders are reused; the containers use the
        // R.id.data6 key while the button uses the default tag, so each handler must read the
        // matching one.
        holder.swipeLayout.setTag( R.id.data6, position );
        holder.swipelayouts.setTag( R.id.data6, position );
        holder.btnUnRead.setTag( position);

        ImageLoader.loadUrl2Image(c,AppConfig.HEAD_URL + listDatas.get(position).getCover(),
                holder.imgvImgsImg, R.drawable.load2);
        holder.tvShopingselectName.setText(listDatas.get(position).getTitle());
        holder.tvPrice.setText(listDatas.get(position).getAmount());
        holder.tvShopingselectGetNumber.setText("已有" + listDatas.get(position).getVolume() + "人购买");

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return listDatas != null ? listDatas.size() : 0;
    }



    /**
     * Non-static inner class, so its constructor can read the adapter's listener fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_imgs_img)
        RoundedImageView imgvImgsImg;
        @BindView(R.id.tv_shopingselect_name)
        TextView tvShopingselectName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_shopingselect_getNumber)
        TextView tvShopingselectGetNumber;

        @BindView(R.id.swipelayout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.swipelayouts)
        LinearLayout swipelayouts;
        @BindView(R.id.btnUnRead)
        Button btnUnRead;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            // Listeners are attached once per holder, not on each bind; they find their row
            // through the tags set in onBindViewHolder.
            swipeLayout.setOnClickListener( listener );
            swipelayouts.setOnClickListener( listener );
            btnUnRead.setOnClickListener( clearCollectlistener );


        }
    }




}
