/*
 * A plain View subclass that only forwards the three standard constructors to View, so it can be
 * inflated from XML with View's default behavior.
 */
package com.milatec.campuspartneruser.customview.recycview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FeatureProgerss extends View {
    public FeatureProgerss(Context context) {
        super(context);
    }

    public FeatureProgerss(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeatureProgerss(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
