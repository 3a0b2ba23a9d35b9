/*
 * Splits a list into pages of up to eight entries inside a ViewPager with dots below; each page is
 * a four-column GridView with its own NavigationAdapter. setData and setPageIndicator only store
 * values. notifyDataSetChanged then sizes the pager, installs a fresh page adapter and draws the
 * dots, so it must be called after them. The dots are redrawn on each page change.
 */
package cn.elbelor.android.common.view.navigation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import cn.elbelor.android.common.util.ListUtils;

/**
 * A grid of navigation entries, 8 (2 rows of 4) per page, in a ViewPager with indicator dots.
 * setData keeps the data; notifyDataSetChanged shows it.
 */
public class FlipNavigationView extends LinearLayout {
    private ViewPager viewPager;
    private LinearLayout indicator;
    private int[] indicatorIds;
    private List<?> list;
    private String[] keys;
    private OnNavigationClickListener listener;

    public FlipNavigationView(Context context) {
        this(context, null);
    }

    public FlipNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        // Height 0 keeps the pager hidden until notifyDataSetChanged gives it rows.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        indicator = new LinearLayout(context);
        // Centres the dots under the pager.
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    // keys[0] names the image value (URL or resource id), keys[1] the label
    public <T> FlipNavigationView setData(List<T> list, String[] keys, OnNavigationClickListener listener) {
        this.list = list;
        this.keys = keys;
        this.listener = listener;
        return this;
    }

    // ids[0] marks the other pages, ids[1] the current one
    public FlipNavigationView setPageIndicator(int[] ids) {
        indicatorIds = ids;
        return this;
    }

    public void notifyDataSetChanged() {
        int size = ListUtils.getSize(list);
        // One row for up to 4 entries and two rows from 5 on, each row
        // AutoUtils.getPercentHeightSize(190) high; an empty list collapses the pager to 0.
        viewPager.getLayoutParams().height = size == 0 ? 0 : (size > 4 ? 2 : 1) * AutoUtils.getPercentHeightSize(190);
        // A new adapter each time makes the pager build its pages again.
        viewPager.setAdapter(new PageAdapter());
        updateIndicator();
    }

    private int getPageCount() {
        // Ceiling division by 8: 0 entries give 0 pages, 8 give 1 and 9 give 2.
        return (ListUtils.getSize(list) + 7) / 8;
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        // No dots are drawn without images or with fewer than two pages, so a single page shows no
        // dot.
        if (indicatorIds == null || getPageCount() < 2) {
            return;
        }
        for (int i = 0; i < getPageCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 5, 5, 5);
            // Uses ids[1] for the current page and ids[0] for the others; padding is in raw
            // pixels.
            dot.setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(4);
            // The adapter gets the whole list, the keys and this page's index, and below it the
            // shared click listener.
            NavigationAdapter<?> adapter = new NavigationAdapter<>(getContext(), list, keys, position);
            adapter.setOnNavigationClickListener(listener);
            gridView.setAdapter(adapter);
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are the GridViews themselves, so the object can be removed directly.
            container.removeView((View) object);
        }
    }
}
