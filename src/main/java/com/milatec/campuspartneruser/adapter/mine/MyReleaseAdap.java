/*
 * Shows MyReleaseBean.ListBean entries as rows with an image, title, amount, a two-state icon and
 * edit and delete buttons. Each new ViewHolder binds its views and attaches the shared click
 * listener once. onBindViewHolder then fills a row for each position and tags both buttons with
 * that position, so one listener can serve every row. replaceData swaps the list and redraws.
 */
package com.milatec.campuspartneruser.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyReleaseAdap extends RecyclerView.Adapter<MyReleaseAdap.ViewHolder> {

    private Context c;
    private List<MyReleaseBean.ListBean> listDatas;
    private LayoutInflater inflater;
    private View.OnClickListener listener;

    /**
     * The list is kept by reference, so changes the caller makes appear only after a notify call.
     */
    public MyReleaseAdap(Context c, List<MyReleaseBean.ListBean> list,View.OnClickListener listener) {
        this.c = c;
        this.listDatas = list;
        this.listener = listener;
        inflater= LayoutInflater.from(c);
    }

    @Override
    public MyReleaseAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_myrelease, parent,false));
    }

    @Override
    public void onBindViewHolder(MyReleaseAdap.ViewHolder holder, int position) {
        holder.vTvPrice.setText(listDatas.get(position).getAmount());
        holder.vTvName.setText(listDatas.get(position).getTitle());
        // Each entry needs at least one preview item, because only index 0 is read and appended to
        // AppConfig.HEAD_URL; load2 is the placeholder.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL+listDatas.get(position).getPreview().get(0), holder.vImgvImgsImg, R.drawable.load2);
        // An is_bargain of exactly "1" picks icon_dazhe, and any other string, such as "0", picks
        // icon_dazhe_gray.
        holder.vImgvPrice.setImageResource(listDatas.get(position).getIs_bargain().equals("1")? R.drawable.icon_dazhe:R.drawable.icon_dazhe_gray);
        // The tag is rewritten on every bind because recycled holders move between positions, so a
        // click handler reads the row's current position from the clicked view.
        holder.vTvEdit.setTag(position);
        holder.vTvDelet.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return listDatas == null ? 0 : listDatas.size();
    }

    /**
     * Swaps the list reference and redraws every row; null is accepted and shows an empty list.
     */
    public void replaceData(List<MyReleaseBean.ListBean> listBeans){
        setList(listBeans);
        notifyDataSetChanged();
    }

    private void setList(List<MyReleaseBean.ListBean> listBeans) {
        this.listDatas = listBeans;
    }

    /**
     * Non-static, so the holder can read the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_imgs_img)
        RoundedImageView vImgvImgsImg;
        @BindView(R.id.tv_myrelease_name)
        TextView vTvName;
        @BindView(R.id.tv_price)
        TextView vTvPrice;
        @BindView(R.id.imgv_myrelease_price)
        ImageView vImgvPrice;
        @BindView(R.id.tv_myrelease_edit)
        TextView vTvEdit;
        @BindView(R.id.tv_myrelease_delet)
        TextView vTvDelet;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
            // Listeners are attached once per holder, not per bind. This must follow
            // ButterKnife.bind, which fills these fields.
            vTvEdit.setOnClickListener(listener);
            vTvDelet.setOnClickListener(listener);
        }
    }
}
