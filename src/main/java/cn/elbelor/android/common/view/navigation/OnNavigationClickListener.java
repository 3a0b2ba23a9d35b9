package cn.elbelor.android.common.view.navigation;

public interface OnNavigationClickListener {
    // position in the whole list, not in the page
    void onNavigationClick(int position);
}
