/*
 * Receives the list index of a clicked banner page.
 */
package cn.elbelor.android.common.view.banner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
