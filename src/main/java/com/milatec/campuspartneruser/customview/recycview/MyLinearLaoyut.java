/*
 * LinearLayout that never intercepts touch events, so every touch is offered to its children
 * rather than taken by this layout; the constructors only forward to LinearLayout, the
 * four-argument one marked for API 21.
 */
package com.milatec.campuspartneruser.customview.recycview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLaoyut extends LinearLayout {

    private int startX;
    private int startY;
    public MyLinearLaoyut(Context context) {
        super(context);
    }

    public MyLinearLaoyut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLaoyut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyLinearLaoyut(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    float y = 0.0f;
    float x;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false for every event, including ACTION_DOWN, means this layout's own
        // onTouchEvent runs only when no child consumes the touch.
        return false;
    }
}
