/*
 * Shows a five-page order list in a ViewPager, each page an OrderAllFgt built with a status
 * string, above a row of five tab labels. initialized fills dList with the pages and dTopVies with
 * the tabs in matching index order, and requestData jumps to the page given by the intent's "type"
 * extra. Tab taps, swipes and that first jump all go through select, which recolours the tabs by
 * index. For this reason dList and dTopVies must keep the same order and length.
 */
package com.milatec.campuspartneruser.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.ui.order.framgent.OrderAllFgt;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAty extends BaseAty {

    @BindView(R.id.tv_myorder_all)
    TextView               vTvMyorderAll;
    @BindView(R.id.tv_myorder_waitPay)
    TextView               vTvMyorderWaitPay;
    @BindView(R.id.tv_myorder_waitComplete)
    TextView               vTvMyorderWaitComplete;
    @BindView(R.id.tv_myorder_waitComment)
    TextView               vTvMyorderWaitComment;
    @BindView(R.id.tv_myorder_complete)
    TextView               vTvMyorderComplete;
    @BindView(R.id.frame_myorder_layout)
    ViewPager              vPager;

    /**
     * Tab labels in page order: index i here is the tab for page i of dList.
     */
    private List<TextView> dTopVies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的订单");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_myorder;
    }

    @Override
    protected void initialized() {
        // This order fixes page indexes 0 to 4 used by onViewClicked and by the "type" extra, e.g.
        // "unpaid" is page 1 and "beeneval" is page 4.
        dList.add(new OrderAllFgt("default"));
        dList.add(new OrderAllFgt("unpaid"));
        dList.add(new OrderAllFgt("incomplete"));
        dList.add(new OrderAllFgt("beenship"));
        dList.add(new OrderAllFgt("beeneval"));

        // Only onPageSelected acts, so swiping between pages keeps the tab colours in step with
        // the visible page.
        vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                select(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter shares the same dList reference, so page position and list index are always
        // the same.
        vPager.setAdapter(new ViewPagerAdap(getSupportFragmentManager(), dList));
        // select indexes this list by page number, so all five tabs must be added in the same
        // order as the pages above.
        dTopVies.add(vTvMyorderAll);
        dTopVies.add(vTvMyorderWaitPay);
        dTopVies.add(vTvMyorderWaitComplete);
        dTopVies.add(vTvMyorderWaitComment);
        dTopVies.add(vTvMyorderComplete);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        // "type" must be a decimal string from "0" to "4"; parseInt throws NumberFormatException
        // for null or non-numeric text. select is also called directly because setCurrentItem
        // reports no page change when the requested page is already current, e.g. "0".
        vPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("type")));
        select(Integer.parseInt(getIntent().getStringExtra("type")));
    }

    /**
     * Each tab maps to a fixed page index; select runs here directly and may run again through
     * onPageSelected, which only repeats the same recolouring.
     */
    @OnClick({R.id.tv_myorder_all, R.id.tv_myorder_waitPay, R.id.tv_myorder_waitComplete, R.id.tv_myorder_waitComment, R.id.tv_myorder_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_myorder_all:
                vPager.setCurrentItem(0);
                select(0);
                break;
            case R.id.tv_myorder_waitPay:
                vPager.setCurrentItem(1);
                select(1);
                break;
            case R.id.tv_myorder_waitComplete:
                vPager.setCurrentItem(2);
                select(2);
                break;
            case R.id.tv_myorder_waitComment:
                vPager.setCurrentItem(3);
                select(3);
                break;
            case R.id.tv_myorder_complete:
                vPager.setCurrentItem(4);
                select(4);
                break;
            default:
                break;
        }
    }

    /**
     * Resets every tab to one colour and gives the tab at pos the other. Choosing page 0 also
     * calls that fragment's onResume directly once it is resumed.
     */
    private void select(int pos) {
        for (int i = 0; i < dTopVies.size(); i++) {
            dTopVies.get(i).setTextColor(0xFF4C4C4C);
        }
        // A pos outside 0 to 4 throws IndexOutOfBoundsException here.
        dTopVies.get(pos).setTextColor(0xFF1DA0F2);
        if (pos == 0 && dList.get(0).isResumed()) {
            dList.get(0).onResume();
        }
    }

    /**
     * Field initializers run before onCreate, so this list already exists when initialized adds
     * pages to it.
     */
    List<Fragment> dList = new ArrayList<>();

    public class ViewPagerAdap extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public ViewPagerAdap(FragmentManager fm) {
            super(fm);
        }

        public ViewPagerAdap(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prepared instance at the same index; FragmentPagerAdapter keeps created
            // pages in the FragmentManager.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
