/*
 * Shows image paths as tappable rounded thumbnails, loading each by appending it to
 * AppConfig.HEAD_URL. Each bind stores the row position on the image view under R.id.data1. One
 * shared click listener, supplied through setListener, is attached as each holder is built, so the
 * listener can map a tapped view back to its index in the list.
 */
package com.milatec.campuspartneruser.ui.mine.comment;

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

public class ImgAdapSmil extends RecyclerView.Adapter<ImgAdapSmil.ViewHolder> {



    private Context c;
    private List<String> listDatas;
    private LayoutInflater inflater;
    /**
     * A single listener serves every row and tells the rows apart only by the position tag on the
     * clicked view.
     */
    private View.OnClickListener listener;

    public ImgAdapSmil(Context c, List<String> listDatas) {

        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_imgssm, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
            Log.e("RTAG", " onBindViewHolder");
            // The click listener reads the position back from this tag
            holder.vImgvImg.setTag(R.id.data1,position);
            // The tag is rewritten on every bind because a recycled holder may now show a
            // different row.
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position), holder.vImgvImg, R.drawable.load2);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private RoundedImageView vImgvImg;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            vImgvImg = itemView.findViewById(R.id.imgv_imgs_img);
            // The listener is read only here, when a holder is created, so setListener must be
            // called before the adapter is attached. Holders built earlier keep no click handler,
            // and a later setListener call does not reach them.
            if (listener!=null){
                vImgvImg.setOnClickListener(listener);
            }
        }

    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
