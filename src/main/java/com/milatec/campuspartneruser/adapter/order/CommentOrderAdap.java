/*
 * Adapter for a list of bought items that the user rates and reviews. Each row shows the item's
 * cover, title and price, a star rating bar, a comment box with a character counter, and a
 * horizontal strip of images fed by a nested ImgsAdap. The row index is kept as a tag on each
 * input view. The rating and comment listeners read that tag to find which bean in the shared list
 * to update, so the list itself collects the user's answers.
 */
package com.milatec.campuspartneruser.adapter.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.shapeimageview.RoundedImageView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.ImgsAdap;
import com.milatec.campuspartneruser.bean.order.CommodiBean;
import com.milatec.campuspartneruser.bean.order.OrderInfoBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.Commonly;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentOrderAdap extends RecyclerView.Adapter<CommentOrderAdap.ViewHolder> {
    private Context c;
    private LayoutInflater inflater;
    /**
     * This is the caller's list, held by reference. Rating and comment edits are written into
     * these beans.
     */
    private List<OrderInfoBean.CommodityListBean> listDatas;
    /**
     * Click listener that is handed to each row's image adapter.
     */
    private View.OnClickListener listener;

    public CommentOrderAdap(Context c, List<OrderInfoBean.CommodityListBean> listDatas, List<CommodiBean> dCommBean, View.OnClickListener listener) {
        this.c = c;
        this.listDatas = listDatas;
        this.listener = listener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public void onBindViewHolder(CommentOrderAdap.ViewHolder holder, int position) {
        // The tags must be set before the setText and setRating calls below, because both fire
        // listeners that read the tag. With a stale tag, this row's text and rating would be
        // written into the bean of the row the holder showed before.
        holder.edtvReleaseusedLeavemessage.setTag(position);
        holder.vTvCommentoderRaginBar.setTag(position);
        holder.oImgsAdap.setParPos(position);
        holder.oImgsAdap.notifyDataSetChanged();
        String cover = listDatas.get(position).getCover();
        ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + cover, holder.imgvImgsImg, R.drawable.load2);
        holder.vTvCommentoderName.setText(listDatas.get(position).getTitle());
        // The price gets a currency sign in front, so an amount of "12.5" shows as "￥12.5".
        holder.vTvCommentoderPrice.setText("￥" + listDatas.get(position).getSpecify_amount());
        holder.edtvReleaseusedLeavemessage.setTag(position);
        holder.vTvCommentoderRaginBar.setTag(position);
        holder.oImgsAdap.setParPos(position);
        // A reused holder still shows the previous row's comment and rating, so both are set from
        // this row's bean. Setting the rating calls its listener, which stores "0" for an unrated
        // row, so the bean's own value is put back.
        String credibility = listDatas.get(position).getCredibility();
        // setText also runs afterTextChanged, which stores the text back and refreshes the
        // counter; a saved comment "good" shows "4/120".
        holder.edtvReleaseusedLeavemessage.setText(listDatas.get(position).getValuate());
        // An empty rating shows zero stars. A non-numeric value would make parseFloat throw
        // NumberFormatException.
        holder.vTvCommentoderRaginBar.setRating(StringUtils.isEmpty(credibility) ? 0 : Float.parseFloat(credibility));
        listDatas.get(position).setCredibility(credibility);
        listDatas.get(position).setIntPos(position);
        // Gives the nested image strip this row's image list.
        holder.oImgsAdap.replaceData(listDatas.get(position).getImgList());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return listDatas != null ? listDatas.size() : 0;
    }

    @Override
    public CommentOrderAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        return new CommentOrderAdap.ViewHolder(inflater.inflate(R.layout.listitem_commentorder, parent, false));
    }

    /**
     * The class is inner, not static, so its listeners can reach the adapter's list, context and
     * click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_imgs_img)
        RoundedImageView imgvImgsImg;
        @BindView(R.id.vTv_Commentoder_Name)
        TextView vTvCommentoderName;
        @BindView(R.id.vTv_Commentoder_Price)
        TextView vTvCommentoderPrice;
        @BindView(R.id.vTv_Commentoder_RaginBar)
        MaterialRatingBar vTvCommentoderRaginBar;
        @BindView(R.id.edtv_releaseused_leavemessage)
        EditText edtvReleaseusedLeavemessage;
        @BindView(R.id.vTv_Commentoder_CharNumber)
        TextView vTvCommentoderCharNumber;
        private ScrollRecycView vSwipeComment;
        private ImgsAdap oImgsAdap;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, so it must come before any use of them below.
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            vSwipeComment = itemView.findViewById(R.id.swipe_commentorder_listData);
            // The adapter starts with no data; onBindViewHolder supplies each row's images.
            oImgsAdap = new ImgsAdap(c, null, listener);
            LinearLayoutManager m = new LinearLayoutManager(c);
            m.setOrientation(LinearLayoutManager.HORIZONTAL);
            vSwipeComment.setLayoutManager(m);
            vSwipeComment.setAdapter(oImgsAdap);
            vTvCommentoderRaginBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(MaterialRatingBar materialRatingBar, float v) {
                    // The star value is cut to a whole number before it is stored, so 3.5 is saved
                    // as "3".
                    int tag = (int) vTvCommentoderRaginBar.getTag();
                    listDatas.get(tag).setCredibility((int) v + "");
                }
            });
            edtvReleaseusedLeavemessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Relies on the Integer tag set in onBindViewHolder to choose which bean to
                    // update.
                    int tag = (int) edtvReleaseusedLeavemessage.getTag();

                    listDatas.get(tag).setValuate(Commonly.getViewText(edtvReleaseusedLeavemessage));
                    // Only displays the current length against 120, so 37 characters show
                    // "37/120".
                    vTvCommentoderCharNumber.setText(Commonly.getViewText(edtvReleaseusedLeavemessage).length() + "/120");
                }
            });
        }
    }
}
