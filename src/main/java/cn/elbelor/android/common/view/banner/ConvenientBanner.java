/*
 * Shows one page per list item in a ViewPager, builds each page through a holder from the creator,
 * and keeps a row of dots in step with the current page. setPages installs the adapter and
 * setPageIndicator the dot images; both redraw the dots, and so does every page change.
 * startTurning posts a runnable that reposts itself and steps one page per interval. The window
 * attach and detach callbacks start it again and stop it, so it runs only while the view is
 * attached. Clicks reach the item listener as list indexes.
 */
package cn.elbelor.android.common.view.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.banner.holder.CBViewHolderCreator;
import cn.elbelor.android.common.view.banner.holder.Holder;
import cn.elbelor.android.common.view.banner.listener.OnItemClickListener;

/**
 * Pages in a ViewPager with a row of indicator dots; startTurning turns the pages on a timer.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private ViewPager viewPager;
    private LinearLayout indicator;
    /**
     * Stays null until setPageIndicator; while it is null, updateIndicator draws no dots.
     */
    private int[] indicatorIds;
    private CBViewHolderCreator creator;
    private List<T> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Interval in milliseconds. It is zero until startTurning, and a value above zero also makes
     * onAttachedToWindow restart turning.
     */
    private long turningTime;

    /**
     * Steps to the next page and wraps after the last: with 3 items, page 2 goes to (2+1)%3 = 0.
     * It reposts itself even when the list is empty, so it keeps ticking until removeCallbacks
     * stops it.
     */
    private Runnable turning = new Runnable() {
        @Override
        public void run() {
            int count = ListUtils.getSize(list);
            if (count > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager fills the layout; the dot row is added after it, so it draws on top of the
        // pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // Converts 10dp to pixels: at density 2.0 the bottom margin is 20px.
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        // Redraws the dots on every page change, so the current dot follows both swipes and timed
        // turns.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * Each call makes a fresh adapter over the new list, so the pager rebuilds its pages; the list
     * is held by reference.
     */
    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> list) {
        this.creator = creator;
        this.list = list;
        viewPager.setAdapter(new BannerAdapter());
        updateIndicator();
        return this;
    }

    // ids[0] marks the other pages, ids[1] the current one
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        updateIndicator();
        return this;
    }

    /**
     * Adds CENTER_HORIZONTAL to the dot row's RelativeLayout params; requestLayout applies the new
     * rule.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicator.getLayoutParams()).addRule(CENTER_HORIZONTAL);
        indicator.requestLayout();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    /**
     * Removing the pending runnable first keeps repeated calls from stacking several timers. The
     * first step comes after one full interval.
     */
    public void startTurning(long time) {
        turningTime = time;
        removeCallbacks(turning);
        postDelayed(turning, time);
    }

    public void notifyDataSetChanged() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        updateIndicator();
    }

    /**
     * Resumes turning after the view is attached again, using the interval from the last
     * startTurning.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) {
            startTurning(turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runnable, which reposts itself, so it does not keep running after the view
        // leaves the window.
        removeCallbacks(turning);
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds the dots from scratch: one per list item, with ids[1] for the current page's dot
     * and ids[0] for the rest, so ids needs at least two entries.
     */
    private void updateIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            ImageView dot = new ImageView(getContext());
            // Padding is in raw pixels, not dp.
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so changed list contents show up.
            return POSITION_NONE;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page gets a new holder. createView must run before UpdateUI, which fills that
            // view with the item at this position.
            Holder<T> holder = creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, list.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after the pages
                    // were built still gets clicks; the position is the list index.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are the views themselves (see isViewFromObject), so the returned object can be
            // removed directly.
            container.removeView((View) object);
        }
    }
}
