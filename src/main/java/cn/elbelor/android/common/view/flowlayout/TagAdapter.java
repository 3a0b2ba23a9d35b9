/*
 * Supplies tag views and an initial selection to a TagFlowLayout, which registers itself through
 * setLayout. getView builds the view for each item. setSelectedList replaces the initial selection
 * and, once the adapter is attached, makes the layout rebuild all tag views from it.
 */
package cn.elbelor.android.common.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.elbelor.android.common.util.ListUtils;

public abstract class TagAdapter<T> {
    private List<T> datas;
    private Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    // selection is set with setSelectedList; this one changes nothing
    public boolean setSelected(int position, T t) {
        return false;
    }

    // the positions selected when the tags are shown
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    int getCount() {
        return ListUtils.getSize(datas);
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Returns the live set, not a copy.
     */
    Set<Integer> getSelectedList() {
        return selected;
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }
}
