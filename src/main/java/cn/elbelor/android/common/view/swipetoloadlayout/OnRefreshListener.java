/*
 * Called when the user pulls down to refresh the list.
 */
package cn.elbelor.android.common.view.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
