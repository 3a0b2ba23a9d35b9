/*
 * Feeds an AdapterView with image rows, one per path string, each loaded by Glide from
 * AppConfig.HEAD_URL plus the path. Rows are reused through the convertView tag, which stores a
 * ViewHolder. Each time an image finishes loading, the Listenter callback is called with 0.
 * replaceData swaps the list and notifies the view.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.AppConfig;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShopDetailImgTxtAdap extends BaseAdapter {


    private Context c;
    private List<String> listDatas;

    private LayoutInflater inflater;
    /**
     * Called after every finished image load with no null check, so it must not be null.
     */
    private Listenter listenter;

    public ShopDetailImgTxtAdap(Context c, List<String> listDatas, Listenter listener) {
        this.c = c;
        this.listDatas = listDatas;

        inflater = LayoutInflater.from(c);
        this.listenter = listener;
    }

    @Override
    public int getCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and given a holder only when no recycled view is offered.
        // Otherwise the holder stored in the view's tag is reused, which skips the lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitme_img, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The full URL is HEAD_URL plus the path. load2 shows while loading and on error, and
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        Glide.with(c).load(AppConfig.HEAD_URL + listDatas.get(position))
                .placeholder(R.drawable.load2)
                .error(R.drawable.load2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new GlideDrawableImageViewTarget(holder.vImgvContent) {
                          @Override
                          public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                              super.onResourceReady(resource, animation);
                              // Fires with 0 on every load, including loads for recycled rows, so
                              // the owner can receive many calls for one list.
                              listenter.OnClicks(0);

                          }
                      }
                );
        return convertView;
    }

    /**
     * Each holder is stored in the convertView tag instead of being managed by a RecyclerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView vImgvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            vImgvContent = itemView.findViewById(R.id.img);


            // The height limits go through AutoUtils.getPercentHeightSize, so they scale the same
            // way as the rest of the layout.
            vImgvContent.setMaxHeight(AutoUtils.getPercentHeightSize(4096));
            vImgvContent.setMinimumHeight(AutoUtils.getPercentHeightSize(1));
        }
    }

    /**
     * In getView, this callback is always called with the argument 0.
     */
    public interface Listenter {
        void OnClicks(int pos);
    }

    /**
     * 刷新数据；
     *
     * @param list
     */
    public void replaceData(List<String> list) {
        // Swaps the list by reference; notifyDataSetChanged makes the AdapterView call getView
        // again for the rows it shows.
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<String> list) {
        this.listDatas = list;
    }
}
