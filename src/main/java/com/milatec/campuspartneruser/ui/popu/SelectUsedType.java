/*
 * Shows a full-width dropdown under an anchor view listing ClassifyBean.ListBean items. Clicks go
 * to the listener given at construction. Each show rebuilds the adapter from the passed list, then
 * opens the popup if it is closed or closes it if it is open. The popup and its RecyclerView are
 * created on the first show and reused afterwards.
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
import com.milatec.campuspartneruser.adapter.gm.ClassifyBean;
import com.milatec.campuspartneruser.adapter.popu.SelectUsedTypeAdap;

import java.util.List;

/**
 * Same dropdown as SelectType, but it lists ClassifyBean entries through SelectUsedTypeAdap.
 */
public class SelectUsedType {

    private PopupWindow oPopu;
    private RecyclerView vSwipeList;
    private SelectUsedTypeAdap adapter;

    private View.OnClickListener listener;

    public SelectUsedType(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show(Context c, View v, List<ClassifyBean.ListBean> listData) {
        // Creates the popup and finds the list view only on the first call.
        if (oPopu == null) {
            oPopu = new PopupWindow(c);
            oPopu.setContentView(LayoutInflater.from(c).inflate(R.layout.popu_selecttype, null));
            vSwipeList = oPopu.getContentView().findViewById(R.id.ss);
        }
        // Binds the new list on every call, including the call that closes the popup.
        adapter = new SelectUsedTypeAdap(c, listData, listener);
        vSwipeList.setLayoutManager(new LinearLayoutManager(c));
        vSwipeList.setAdapter(adapter);
        oPopu.setTouchable(true);
        oPopu.setFocusable(true);
        oPopu.setOutsideTouchable(true);
        // Setting a background drawable is what lets the outside-touch setting above close the
        // popup.
        oPopu.setBackgroundDrawable(new ColorDrawable());

        oPopu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        oPopu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Calling show while the popup is open acts as a close, so callers get toggle behaviour
        // from one method.
        if (oPopu.isShowing()) {
            close();
        } else {
            // Drops the popup directly below v with no offset.
            oPopu.showAsDropDown(v);
        }
    }

    public void close() {
        // Does nothing if the popup was never created or is already hidden, so it can be called at
        // any time.
        if (oPopu != null && oPopu.isShowing()) {
            oPopu.dismiss();
        }
    }
}
