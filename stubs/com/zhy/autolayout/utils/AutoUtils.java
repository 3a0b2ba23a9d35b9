// Stand-in for AutoLayout's AutoUtils: sizes given in px of the design screen (manifest meta-data design_width /
// design_height of the application, else 720x1280) scaled to this screen.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

public class AutoUtils {

    private static int designWidth;
    private static int designHeight;

    /** Scales the fixed sizes, margins and padding of the view and of all views inside it. */
    public static void auto(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = getPercentWidthSize(lp.width);
            if (lp.height > 0) lp.height = getPercentHeightSize(lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = getPercentWidthSize(mlp.leftMargin);
                mlp.rightMargin = getPercentWidthSize(mlp.rightMargin);
                mlp.topMargin = getPercentHeightSize(mlp.topMargin);
                mlp.bottomMargin = getPercentHeightSize(mlp.bottomMargin);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        // Unlike AutoLayout's own auto, which scales only the view it is given and scales text
        // size as well, this stub walks every child and leaves text size as it is.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    public static int getPercentWidthSize(int designSize) {
        readDesignSize();
        return Math.round((float) designSize * screen().widthPixels / designWidth);
    }

    public static int getPercentHeightSize(int designSize) {
        readDesignSize();
        return Math.round((float) designSize * screen().heightPixels / designHeight);
    }

    private static DisplayMetrics screen() {
        return x.app().getResources().getDisplayMetrics();
    }

    private static void readDesignSize() {
        if (designWidth > 0) return;
        // AutoLayout throws when the manifest lacks design_width or design_height, but this stub
        // falls back to 720x1280 instead.
        designWidth = 720;
        designHeight = 1280;
        Context app = x.app();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.getInt("design_width") > 0 && meta.getInt("design_height") > 0) {
                designWidth = meta.getInt("design_width");
                designHeight = meta.getInt("design_height");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keep 720x1280
        }
    }
}
