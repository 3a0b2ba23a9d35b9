/*
 * Lays the children out in one row and scrolls the whole group horizontally to show those after
 * the first. Measuring sizes the content child first and gives each menu child that height
 * exactly; layout places them left to right. onInterceptTouchEvent and onTouchEvent share downX,
 * downY, lastX and dragging: once a move passes the touch slop and is more horizontal than
 * vertical, the group takes the gesture, scrolls with the finger between 0 and the menu width, and
 * on release snaps fully open or shut.
 */
package com.milatec.campuspartneruser.customview.recycview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Swipe-to-reveal row: the first child is the content, the others are menu buttons laid out to its
 * right and revealed by a horizontal swipe to the left.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    /**
     * downX and downY mark where the gesture began, for the slop test; lastX is the previous
     * event's x, for scrolling by each move.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // Needs a first child: with none, content is null and measuring throws.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menu children take the width their layout params ask for, but their height is forced
            // to the content's.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Lefts run 0, content width, and so on; e.g. content 300 and two 80-wide menus give
            // 0, 300 and 380, so the menus lie past the right edge until scrolled in.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Sum of every child after the first, the furthest the group can scroll, e.g. 160 for two
     * 80-wide buttons.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                lastX = ev.getX();
                break;
        }
        // Returning true once dragging starts takes the rest of the gesture away from the child
        // under the finger.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                if (dragging) {
                    // A finger moving left makes lastX minus x positive, raising scrollX; the
                    // result is clamped to 0..menu width, e.g. 0..160.
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Snap open or shut; a drag is no click.
                    scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                    // With a 160-wide menu, a release at scrollX 90 snaps to 160 and one at 70 to
                    // 0; exactly 80 is not above half, so it shuts.
                    dragging = false;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }
        // Reporting true while dragging keeps move events coming even when the base ViewGroup
        // would not consume them.
        return super.onTouchEvent(ev) || dragging;
    }

    private void startDragIfHorizontal(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // dx must exceed both the system touch slop and the vertical movement; a tiny or mostly
        // vertical move leaves dragging false.
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Stops enclosing lists or scroll views from intercepting the rest of a gesture
            // already taken as a horizontal swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
