/*
 * Lists the user's comments, one row per MyCommentBean.ListBean, showing the item's cover, title,
 * rating, text and time. Each row also holds a horizontal nested list of the comment's pictures.
 * The holder owns one picture list and one ImgAdapSmil built over it, and every bind refills that
 * list in place and notifies the inner adapter. Tapping a thumbnail opens PhotoViewAty with the
 * tapped index and the full picture list of that row.
 */
package com.milatec.campuspartneruser.ui.mine.comment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.mine.MyCommentBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.PhotoViewAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyCommentAdap extends RecyclerView.Adapter<MyCommentAdap.ViewHolder> {


    private Context c;
    private List<MyCommentBean.ListBean> listDatas;
    private LayoutInflater inflater;

    public MyCommentAdap(Context c, List<MyCommentBean.ListBean> listDatas) {

        this.c = c;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.listitem_mycomment, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The cover path is relative to HEAD_URL, the same convention the image adapters use.
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + listDatas.get(position).getCommodity_cover(), holder.imgvImgsImg, R.drawable.load2);
        holder.vTvCommentName.setText(listDatas.get(position).getCommodity_title());
        // Credibility arrives as a string and is parsed to a float here, so a null or non-numeric
        // value throws.
        holder.particularsRatingbarLv.setRating(Float.parseFloat(listDatas.get(position).getCredibility()));
        holder.vTvCommentContent.setText(listDatas.get(position).getContent());
        holder.vTvCommentTime.setText(listDatas.get(position).getCreate_time());
        // The same list object is cleared and refilled rather than replaced, because the inner
        // adapter and the click listener both hold this reference. A null picture list would make
        // addAll throw.
        holder.dImagList.clear();
        holder.dImagList.addAll(listDatas.get(position).getPicture());
        holder.oImagAdap.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return listDatas != null ? listDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_imgs_img)
        RoundedImageView imgvImgsImg;
        @BindView(R.id.vTv_comment_name)
        TextView vTvCommentName;
        @BindView(R.id.particulars_ratingbar_lv)
        MaterialRatingBar particularsRatingbarLv;
        @BindView(R.id.vTv_comment_content)
        TextView vTvCommentContent;
        @BindView(R.id.vTv_comment_time)
        TextView vTvCommentTime;
        /**
         * Owned by the holder and shared with oImagAdap and the click listener, so it always holds
         * the pictures of the row last bound.
         */
        private List<String> dImagList = new ArrayList<>();
        private RecyclerView vSwipeCommentList;
        private ImgAdapSmil oImagAdap;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            vSwipeCommentList = itemView.findViewById(R.id.swipe_mycomment_listdata);
            // Picture thumbnails scroll sideways within the row.
            LinearLayoutManager lm = new LinearLayoutManager(c);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            vSwipeCommentList.setLayoutManager(lm);
            dImagList.clear();
            oImagAdap = new ImgAdapSmil(c, dImagList);
            // The listener is set before setAdapter because ImgAdapSmil attaches it only when its
            // own holders are created.
            oImagAdap.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the index stored by ImgAdapSmil.onBindViewHolder; unboxing fails if
                    // the tag is missing.
                    int pos = (int) view.getTag(R.id.data1);
                    Intent intent = new Intent(c, PhotoViewAty.class);
                    intent.putExtra("pos", pos);
                    // The cast holds because dImagList is created as an ArrayList. The viewer
                    // receives this row's whole list together with pos, for example pos 2 of 4
                    // pictures.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) dImagList);
                    c.startActivity(intent);
                }
            });
            vSwipeCommentList.setAdapter(oImagAdap);
        }


    }


}
