/*
 * Shows a list of images given as path strings. Each one is loaded through ImageLoader from
 * AppConfig.HEAD_URL plus the path, with R.drawable.load2 passed alongside. The list is held by
 * reference; replaceData swaps it and redraws every row.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ImgsMaxAdap extends RecyclerView.Adapter<ImgsMaxAdap.ViewHolder> {
    private Context c;
    private List<String> listDatas;
    private View.OnClickListener listener;

    private LayoutInflater inflater;

    private int parPos;
    public ImgsMaxAdap(Context c, List<String> listDatas) {
        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_imgsmax, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each entry is a path relative to HEAD_URL and is joined without a separator, so
        // "a/b.jpg" becomes HEAD_URL + "a/b.jpg".
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL +listDatas.get(position), holder.vImgvImg, R.drawable.load2);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn until data is set.
        if(listDatas != null){
            Log.e("RTAG", " listDatas="+listDatas.size());

            return listDatas.size();
        }
        return 0;
    }

    /**
     * Replaces the held list by reference, without copying, and refreshes all rows.
     */
    public void replaceData(List<String> list) {
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<String> list) {
        this.listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView vImgvImg;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            // Only the image view is looked up; rows get no click handling here.
            vImgvImg = itemView.findViewById(R.id.imgv_imgs_img);

        }
    }
}
