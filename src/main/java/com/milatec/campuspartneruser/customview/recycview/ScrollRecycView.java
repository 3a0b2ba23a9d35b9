/*
 * RecyclerView that measures itself tall enough for all its items, so the surrounding scroll view
 * does the scrolling.
 */
package com.milatec.campuspartneruser.customview.recycview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that lays out all its rows, for use inside a scroll view.
 */
public class ScrollRecycView extends RecyclerView {
    public ScrollRecycView(Context context) {
        super(context);
    }

    public ScrollRecycView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecycView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The width spec passes through unchanged; the height becomes AT_MOST with the largest
        // size a MeasureSpec can encode, which gives the layout manager room for every row.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
