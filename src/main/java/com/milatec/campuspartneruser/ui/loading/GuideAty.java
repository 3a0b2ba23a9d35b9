/*
 * Shows a swipeable banner of three full-screen guide images, with a button that leaves the guide.
 * The banner asks the holder creator for a new GuideHolderView for each page. It then passes each
 * page's drawable id to that holder's UpdateUI. Tapping the experience button stores false under
 * AppConfig.IS_FIRST, opens MainAty and closes this screen.
 */
package com.milatec.campuspartneruser.ui.loading;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.PreferencesUtils;
import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.banner.holder.CBViewHolderCreator;
import cn.elbelor.android.common.view.banner.holder.Holder;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.frame.ui.BasePresenter;

import java.util.Arrays;

/**
 * 第一次打开时的引导页
 */
public class GuideAty extends BaseAty {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.guide)
    ConvenientBanner convenientBanner;
    @BindView(R.id.guide_experience)
    TextView textView;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The guide pages cover the whole screen, so the inherited action bar is hidden before any
        // content is shown.
        mActionBar.hide();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_guide;
    }

    @Override
    protected void initialized() {
        // The list order sets the page order: guide1, guide2, then guide3. The two indicator
        // drawables are drawn as dots centred horizontally under the pages.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public GuideHolderView createHolder() {
                return new GuideHolderView();
            }
        }, Arrays.asList(R.drawable.guide1, R.drawable.guide2, R.drawable.guide3))
                .setPageIndicator(new int[]{R.drawable.img_home_round, R.drawable.img_home_roundblue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    protected BasePresenter getPresenter() {
        // The guide makes no requests, so it has no presenter.
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) searches the window's decor view. It only finds the views
        // once the layout has been set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.guide_experience)
    @Override
    public void onClick(View view) {
        // Writing false here lets later code that reads this key skip the guide.
        PreferencesUtils.putBoolean(this, AppConfig.IS_FIRST, false);
        startActivity(MainAty.class, null);
        // Finishing the guide removes it from the back stack, so pressing back in MainAty does not
        // return here.
        finish();
    }

    /**
     * Each holder keeps the single ImageView it created. UpdateUI therefore depends on createView
     * having been called first on the same instance.
     */
    private class GuideHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each guide image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // The data value is the drawable resource id taken from the list passed to setPages.
            imageView.setImageResource(data);
        }
    }
}
