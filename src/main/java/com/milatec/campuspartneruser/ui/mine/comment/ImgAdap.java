/*
 * Shows a list of image paths as rows of rounded thumbnails, each with a delete icon. Each path is
 * appended to AppConfig.HEAD_URL and loaded through ImageLoader, with load2 as the placeholder
 * image. The type field switches the list to a display-only mode in which the icon is hidden.
 */
package com.milatec.campuspartneruser.ui.mine.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ImgAdap extends RecyclerView.Adapter<ImgAdap.ViewHolder> {



    /**
     * When this equals "show", onBindViewHolder hides the delete icon; any other value, null
     * included, leaves the icon visible.
     */
    private String type;
    private Context c;
    private List<String> listDatas;
    private LayoutInflater inflater;

    public ImgAdap(Context c, List<String> listDatas) {

        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_imgs, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
            Log.e("RTAG", " onBindViewHolder");
            // The icon is made visible on every bind before the mode check, so a recycled holder
            // starts from a known state.
            holder.vImgvDelect.setVisibility(View.VISIBLE);
            // The stored string is a path relative to HEAD_URL and is joined to it by plain
            // concatenation; a position outside listDatas throws.
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position), holder.vImgvImg, R.drawable.load2);

        // In "show" mode the delete icon is hidden
        if ("show".equals(type)) {
            holder.vImgvDelect.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The adapter keeps the caller's list by reference, so later
        // changes to it appear after a notify call.
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView vImgvDelect;
        private RoundedImageView vImgvImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated item's dimensions for the current screen before its child views
            // are looked up.
            AutoUtils.auto(itemView);
            vImgvDelect = itemView.findViewById(R.id.imgv_imgs_delect);

            vImgvImg = itemView.findViewById(R.id.imgv_imgs_img);
        }

    }


}
