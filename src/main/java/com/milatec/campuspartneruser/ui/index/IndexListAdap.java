/*
 * Adapter for the home page's image rows. Each section from the home answer is one row of three
 * images, drawn with the type "1" layout or the type "2" layout. getView inflates a row only when
 * no recycled view is given, keeps its holder as the view tag, then loads the section's first
 * three images from AppConfig.HEAD_URL plus each path. Each image carries a fixed index tag, 0-2
 * in type "1" rows and 3-5 in type "2" rows, which IndexFgt.OnClik uses to find the clicked link.
 */
package com.milatec.campuspartneruser.ui.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.elbelor.android.common.util.ListUtils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.index.IndexBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;

import java.util.List;

/**
 *	首页上下两组图片列表的适配器
 *  每个条目显示三张图片;
 */

public class IndexListAdap extends BaseAdapter {
    private Context c;
    private LayoutInflater inflater;
    private List<IndexBean.SectionBean> list;
    /**
     * Single listener shared by all six images; it reads the data1 tag to know which image was
     * clicked.
     */
    private IndexFgt.OnClik onClik;

    public IndexListAdap(Context c, List<IndexBean.SectionBean> list, IndexFgt.OnClik onClik) {
        this.c = c;
        inflater = LayoutInflater.from(c);
        this.list = list;
        this.onClik = onClik;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    // Rows of the two section types have their own layouts, so a row is only reused for its type.
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int i) {
        // Type "1" maps to view type 0 and any other value maps to 1, matching the count of 2.
        return list.get(i).getParams().getType().equals("1") ? 0 : 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        IndexBean.SectionBean sectionBean = list.get(i);
        BaseViewHolder baseViewHolder = null;
        if (view == null) {
            // The layout chosen by the params type fixes the tag range. OnClik therefore expects
            // the type "1" section at list index 0 and the type "2" section at index 1.
            if (sectionBean.getParams().getType().equals("1")) {
                baseViewHolder = new ViewHolder1();
                view = inflater.inflate(R.layout.listitem_index1, viewGroup, false);
                ViewHolder1 viewHolder1 = (ViewHolder1) baseViewHolder;
                viewHolder1.vImgv1 = view.findViewById(R.id.vImgv_indexTop_img1);
                viewHolder1.vImgv2 = view.findViewById(R.id.vImgv_indexTop_img2);
                viewHolder1.vImgv3 = view.findViewById(R.id.vImgv_indexTop_img3);
                viewHolder1.vImgv1.setTag(R.id.data1, 0);
                viewHolder1.vImgv2.setTag(R.id.data1, 1);
                viewHolder1.vImgv3.setTag(R.id.data1, 2);
                viewHolder1.vImgv1.setOnClickListener(onClik);
                viewHolder1.vImgv2.setOnClickListener(onClik);
                viewHolder1.vImgv3.setOnClickListener(onClik);
                view.setTag(viewHolder1);
            } else if (sectionBean.getParams().getType().equals("2")) {
                baseViewHolder = new ViewHolder2();
                view = inflater.inflate(R.layout.listitem_index2, viewGroup, false);
                ViewHolder2 viewHolder2 = (ViewHolder2) baseViewHolder;
                viewHolder2.vImgv1 = view.findViewById(R.id.vImgv_indexTop_img4);
                viewHolder2.vImgv2 = view.findViewById(R.id.vImgv_indexTop_img5);
                viewHolder2.vImgv3 = view.findViewById(R.id.vImgv_indexTop_img6);
                viewHolder2.vImgv1.setTag(R.id.data1, 3);
                viewHolder2.vImgv2.setTag(R.id.data1, 4);
                viewHolder2.vImgv3.setTag(R.id.data1, 5);
                viewHolder2.vImgv1.setOnClickListener(onClik);
                viewHolder2.vImgv2.setOnClickListener(onClik);
                viewHolder2.vImgv3.setOnClickListener(onClik);
                view.setTag(viewHolder2);
            }
        } else {
            baseViewHolder = (BaseViewHolder) view.getTag();
        }
        if (baseViewHolder instanceof ViewHolder1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) baseViewHolder;
            // Indices 0 to 2 are read, so each section must hold at least three entries.
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + sectionBean.getParams().getList().get(0).getSlider(), viewHolder1.vImgv1, R.drawable.load2);
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + sectionBean.getParams().getList().get(1).getSlider(), viewHolder1.vImgv2, R.drawable.load2);
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + sectionBean.getParams().getList().get(2).getSlider(), viewHolder1.vImgv3, R.drawable.load2);

        } else if (baseViewHolder instanceof ViewHolder2) {
            ViewHolder2 viewHolder2 = (ViewHolder2) baseViewHolder;
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + sectionBean.getParams().getList().get(0).getSlider(), viewHolder2.vImgv1, R.drawable.load2);
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + sectionBean.getParams().getList().get(1).getSlider(), viewHolder2.vImgv2, R.drawable.load2);
            ImageLoader.loadUrl2Image(c, AppConfig.HEAD_URL + sectionBean.getParams().getList().get(2).getSlider(), viewHolder2.vImgv3, R.drawable.load2);
        }
        return view;
    }

    /**
     * Swaps in the given list reference and redraws. IndexFgt calls this with the sections of each
     * full answer.
     */
    public void replaceData(List<IndexBean.SectionBean> data) {
        setList(data);
        notifyDataSetChanged();
    }

    private void setList(List<IndexBean.SectionBean> list) {
        this.list = list;
    }

    public static class ViewHolder1 extends BaseViewHolder {
        ImageView vImgv1, vImgv2, vImgv3;
    }

    public static class ViewHolder2 extends BaseViewHolder {
        ImageView vImgv1, vImgv2, vImgv3;
    }
}
