/*
 * Called when the list is scrolled forward to its end.
 */
package cn.elbelor.android.common.view.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
