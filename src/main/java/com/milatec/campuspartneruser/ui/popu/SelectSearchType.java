/*
 * Shows a centered popup listing the two search types, "商品" and "商家", and forwards item clicks to
 * the listener given at construction. The popup and its RecyclerView are created lazily on the
 * first show and then reused. Each show that opens the popup hides the soft keyboard, dims the
 * host activity's window to half opacity and installs a dismiss listener that restores full
 * opacity. The context must be an Activity, because it is cast to one for the keyboard and the
 * window attributes.
 */
package com.milatec.campuspartneruser.ui.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.popu.SearchSelectTypeAdap;
import com.zhy.autolayout.utils.AutoUtils;

public class SelectSearchType {
    // 筛选 搜索 全部类型数据
    private String[] mGoodArray = {"商品", "商家"};


    private PopupWindow oPopu;
    private RecyclerView vSwipeList;
    private SearchSelectTypeAdap adapter;


    private View.OnClickListener listener;

    public SelectSearchType(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show(final Context c, View v) {
        // Inflates the layout and finds the list only once, so later shows reuse the same views.
        if (oPopu == null) {
            oPopu = new PopupWindow(c);
            oPopu.setContentView(LayoutInflater.from(c).inflate(R.layout.popu_selecttype, null));
            vSwipeList = oPopu.getContentView().findViewById(R.id.ss);
        }
        // A call while the popup is already open does nothing, unlike the toggle behaviour in
        // SelectType.
        if (!oPopu.isShowing()) {
            InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard using the decor view's window token before the popup takes
                // focus.
                imm.hideSoftInputFromWindow(((Activity) c).getWindow().getDecorView().getWindowToken(), 0);
            }

            oPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity on every way of closing, including outside
                    // touches and dismiss().
                    backgroundAlpha(c, 1f);
                }
            });
            // A new adapter is built on each open, but over the same fixed two-entry array.
            adapter = new SearchSelectTypeAdap(c, mGoodArray, listener);
            vSwipeList.setLayoutManager(new LinearLayoutManager(c));
            vSwipeList.setAdapter(adapter);
            oPopu.setTouchable(true);
            oPopu.setFocusable(true);
            oPopu.setOutsideTouchable(true);
            // A non-null background drawable lets outside touches close the popup together with
            // setOutsideTouchable.
            oPopu.setBackgroundDrawable(new ColorDrawable());
            oPopu.setWidth(AutoUtils.getPercentWidthSize(650));
            oPopu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dims the window before showing, and the dismiss listener above undoes this.
            backgroundAlpha(c, 0.5f);  //调整透明度
            oPopu.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Context c, float bgAlpha) {
        // Changes the alpha of the whole activity window, not a separate overlay. 0.5 makes
        // everything behind the popup half transparent.
        WindowManager.LayoutParams lp = ((Activity) c).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) c).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        // Safe to call before the first show or when already closed, since it checks both
        // conditions.
        if (oPopu != null && oPopu.isShowing()) {
            oPopu.dismiss();
        }
    }

}
