/*
 * Lists a user's market listings with a delete button on each row. The ViewHolder binds the row
 * views and attaches the two listeners passed to the constructor. onBindViewHolder fills the text
 * and images and tags the clickable views with the row position. All rows share the same
 * listeners, so a listener can tell which listing was clicked only by reading those tags.
 * replaceData swaps in a new list reference and redraws every row.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class UserdMarketDelAdap extends RecyclerView.Adapter<UserdMarketDelAdap.ViewHolder> {

    private LayoutInflater inflater;
    private Context c;
    private List<MyReleaseBean.ListBean> listDatas;
    /**
     * Receives clicks on the whole row (item_layout), where the row position is stored under tag
     * key R.id.data6.
     */
    private View.OnClickListener listener;
    /**
     * Receives clicks on btnUnRead, where the row position is the plain tag.
     */
    private View.OnClickListener delListener;

    public UserdMarketDelAdap(Context c, List<MyReleaseBean.ListBean> listDatas, View.OnClickListener inListener, View.OnClickListener delListener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = inListener;
        this.delListener = delListener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_usermarket_del, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(!ListUtils.isEmpty(listDatas.get(position).getPreview()))
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getPreview().get(0), holder.vImgvImgsImg, R.drawable.load2);
        else {
            // A reused row may still show, or be loading, another listing's picture.
            Glide.clear(holder.vImgvImgsImg);
            holder.vImgvImgsImg.setImageDrawable(null);
        }
        // Tags are rewritten on every bind because a holder is reused for different positions. The
        // value is the bind-time position, autoboxed to Integer, so after replaceData it is the
        // notifyDataSetChanged rebind that keeps it current.
        holder.btnUnRead.setTag(position);

        holder.itemlayout.setTag(R.id.data6, position);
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

        @BindView(R.id.btnUnRead)
        Button btnUnRead;

        @BindView(R.id.item_layout)
        LinearLayout itemlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);

            // ViewHolder is an inner class, so this reads the adapter's fields, which the
            // constructor has already set before any holder exists. Listeners are attached once
            // per holder, not on each bind.
            itemlayout.setOnClickListener(listener);
            btnUnRead.setOnClickListener(delListener);
        }
    }
}
