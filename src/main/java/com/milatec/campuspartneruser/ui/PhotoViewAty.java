/*
 * Shows a list of images in a ViewPager. initialized reads the "data" paths from the launching
 * Intent and gives the pager an adapter that creates one ImageView per page, loading
 * AppConfig.HEAD_URL plus that path into it; it then moves to the "pos" page. onCreate binds the
 * pager field through ButterKnife once the base class's onCreate has run.
 */
package com.milatec.campuspartneruser.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.ListUtils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;

import java.util.List;

/**
 * 查看图片: pages through "data" (image paths), starting at "pos".
 */
public class PhotoViewAty extends BaseAty {
    @BindView(R.id.vp_photoview)
    ViewPager vVpPhotoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("查看图片");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_photoview;
    }

    @Override
    protected void initialized() {
        final List<String> data = getIntent().getStringArrayListExtra("data");
        vVpPhotoview.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ListUtils.getSize(data);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by the ImageView itself, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewAty.this);
                // The stored paths are relative, so each one is loaded with HEAD_URL put in front.
                ImageLoader.loadUrl2Image(PhotoViewAty.this, AppConfig.HEAD_URL + data.get(position), imageView, R.drawable.load7);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view when the pager drops a page keeps only nearby pages attached.
                container.removeView((View) object);
            }
        });
        // Opens at the "pos" extra, or 0 when it is absent; e.g. pos 2 with five paths opens on
        // the third image.
        vVpPhotoview.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
    }
}
