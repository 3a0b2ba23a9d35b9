/*
 * Shows a list of images from ImgsBean items, each with a delete icon, and records which outer
 * item (parPos) the list belongs to. On each bind, the image view is stamped with its position and
 * parPos under the data6 and data7 tags, and parPos is written into the bean. The shared click
 * listener can then tell which image in which outer item was tapped. The delete icon removes its
 * item from the held list in place and refreshes every row. replaceData swaps in a new list.
 */
package com.milatec.campuspartneruser.adapter.gm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.gm.ImgsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ImgsAdap extends RecyclerView.Adapter<ImgsAdap.ViewHolder> {
    private Context c;
    private List<ImgsBean> listDatas;
    private View.OnClickListener listener;

    private LayoutInflater inflater;

    /**
     * This is the index of the enclosing item that owns this image list. Set it with setParPos
     * before binding, because each bind copies the current value into the tags and the beans.
     */
    private int parPos;

    public int getParPos() {
        return parPos;
    }

    public void setParPos(int parPos) {
        this.parPos = parPos;
    }

    public ImgsAdap(Context c, List<ImgsBean> listDatas, View.OnClickListener listener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;

        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_imgs, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.e("RTAG", " onBindViewHolder");
        // The delete icon shows only for items of type 0; any other type hides it.
        holder.vImgvDelect.setVisibility(listDatas.get(position).getType() == 0 ? View.VISIBLE : View.GONE);


        // These tags let the outside listener read both indices straight from the clicked view.
        holder.vImgvImg.setTag(R.id.data6, position);
        holder.vImgvImg.setTag(R.id.data7, parPos);
        // This changes the bean itself, so the caller's list also carries parPos after binding.
        listDatas.get(position).setIntPos(parPos);

        Log.e("tag", " sssss=" + listDatas.get(position).getUrl());

        // For urlType 0, the url text is parsed to an int and handed to Glide as a resource id.
        // Non-numeric text there throws NumberFormatException. Any other urlType loads the string
        // as is.
        if (listDatas.get(position).getUrlType() == 0) {
            Glide.with(c).load(Integer.parseInt(listDatas.get(position).getUrl())).into(holder.vImgvImg);
        } else {
            Glide.with(c).load(listDatas.get(position).getUrl()).into(holder.vImgvImg);
        }

        // Items at position 4 or later keep their view but have the frame hidden. As a result, at
        // most four images (positions 0 to 3) are visible even when more are held.
        if (position>=4){
            holder.layout.setVisibility(View.GONE);
        }else {
            holder.layout.setVisibility(View.VISIBLE);
        }

        // The icon's click handler reads this position; it reflects the position at the last bind.
        holder.vImgvDelect.setTag(position);
    }

    @Override
    public int getItemCount() {
        if(listDatas != null){
            Log.e("RTAG", " listDatas="+listDatas.size());

            return listDatas.size();
        }
        return 0;
    }

    /**
     * Swaps the held list by reference and redraws all rows, so later deletes act on the new list.
     */
    public void replaceData(List<ImgsBean> list) {
        setList(list);
        notifyDataSetChanged();
    }

    private void setList(List<ImgsBean> list) {
        this.listDatas = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView vImgvDelect;
        private RoundedImageView vImgvImg;
        private FrameLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);

            vImgvDelect = itemView.findViewById(R.id.imgv_imgs_delect);
            vImgvImg = itemView.findViewById(R.id.imgv_imgs_img);
            layout = itemView.findViewById(R.id.layout);

            vImgvDelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position saved in onBindViewHolder and removes that item from the
                    // held list in place, so the caller's list shrinks too. The full refresh then
                    // rebinds every row, which renumbers the remaining tags.
                    int pos = (int) v.getTag();

                    listDatas.remove(pos);

                    notifyDataSetChanged();
                }
            });
            // Image taps go to the outside listener, which reads the data6 and data7 tags set
            // during binding.
            vImgvImg.setOnClickListener(listener);

        }
    }
}
