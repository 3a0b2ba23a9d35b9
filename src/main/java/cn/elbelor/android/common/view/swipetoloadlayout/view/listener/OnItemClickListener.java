package cn.elbelor.android.common.view.swipetoloadlayout.view.listener;

import android.view.View;

public interface OnItemClickListener {
    // position counts the header views
    void onItemClick(View view, int position);
}
