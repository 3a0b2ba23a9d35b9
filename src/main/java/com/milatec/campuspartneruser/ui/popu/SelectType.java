/*
 * Shows a full-width dropdown below an anchor view listing GoodsList.child_scope items through
 * SelectTypeAdap, with item clicks going to the constructor's listener. The popup and its list are
 * created lazily and reused. Each show rebuilds the adapter from the given list and toggles the
 * popup: it opens when closed and closes when open.
 */
package com.milatec.campuspartneruser.ui.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.popu.SelectTypeAdap;
import com.milatec.campuspartneruser.bean.index.GoodsList;

import java.util.List;

public class SelectType {

    private PopupWindow oPopu;
    private RecyclerView vSwipeList;
    private SelectTypeAdap adapter;

    private View.OnClickListener listener;

    public SelectType(View.OnClickListener listener) {
        this.listener = listener;
    }

    public List<GoodsList.child_scope> getListDatas() {
        // The adapter only exists after the first show, so calling this earlier throws
        // NullPointerException.
        return adapter.getListDatas();
    }

    public void show(Context c, View v, List<GoodsList.child_scope> listData) {
        if (oPopu == null) {
            oPopu = new PopupWindow(c);
            oPopu.setContentView(LayoutInflater.from(c).inflate(R.layout.popu_selecttype, null));
            vSwipeList = oPopu.getContentView().findViewById(R.id.ss);
        }
        // Replaces the adapter on every call, so the list reflects the latest data even when the
        // call ends up closing the popup.
        adapter = new SelectTypeAdap(c, listData, listener);
        vSwipeList.setLayoutManager(new LinearLayoutManager(c));
        vSwipeList.setAdapter(adapter);
        oPopu.setTouchable(true);
        oPopu.setFocusable(true);
        oPopu.setOutsideTouchable(true);
        oPopu.setBackgroundDrawable(new ColorDrawable());

        oPopu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        oPopu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Toggle behaviour means a second show while the popup is open closes it instead of
        // refreshing it in place.
        if (oPopu.isShowing()) {
            close();
        } else {
            // Anchors the popup's top-left corner just below v.
            oPopu.showAsDropDown(v);
        }
    }

    public void close() {
        // Does nothing when the popup was never created or is already closed.
        if (oPopu != null && oPopu.isShowing()) {
            oPopu.dismiss();
        }
    }
}
