package cn.elbelor.android.common.view.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * one banner page: createView makes its view, UpdateUI fills it
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
