/*
 * Builds one child view per adapter item on changeAdapter and keeps its own set of selected
 * positions, seeded from the adapter's preselection. A tag click first runs toggle, which updates
 * the set and the views' selected state within maxSelectCount and then reports a copy to the
 * select listener; only after that is the tag click listener called. Clicks do not write back to
 * the adapter, so a later setSelectedList resets the selection to the adapter's set.
 */
package cn.elbelor.android.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the views of a TagAdapter in a FlowLayout. A click on a tag selects or unselects it
 * (a selected tag view is setSelected(true)), at most setMaxSelectCount tags at a time.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    private Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        // This back reference lets the adapter's setSelectedList rebuild this layout.
        adapter.setLayout(this);
        changeAdapter();
    }

    // -1: no limit
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View view = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // Preselected positions are applied without the maxSelectCount check.
            if (tagAdapter.getSelectedList().contains(i)) {
                selected.add(i);
                view.setSelected(true);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(view, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(view, position, TagFlowLayout.this);
                    }
                }
            });
            addView(view);
        }
    }

    private void toggle(View view, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            view.setSelected(false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            getChildAt(old).setSelected(false);
            selected.clear();
            selected.add(position);
            view.setSelected(true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            view.setSelected(true);
        } else {
            return;
        }
        if (onSelectListener != null) {
            // Passes a copy, so the listener cannot change the layout's set.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
