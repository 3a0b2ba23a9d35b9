/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and shows the caller's adapter through an inner
 * adapter that puts header views before its items and footer views after them. Every change the
 * caller's adapter reports becomes a full refresh of the inner adapter plus an empty-view update.
 * Scrolling forward to the end calls the load-more listener and blocks further calls until
 * stopLoadMore. Pulling down calls the refresh listener, and the spinner stays until
 * stopRefreshing. Item clicks report positions in the combined list, headers included.
 */
package cn.elbelor.android.common.view.swipetoloadlayout.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

/**
 * A RecyclerView with pull to refresh, load more at the end of the list, header and footer views
 * and an empty view. Pull to refresh is on only once a refresh listener is set.
 */
public class SwipeToLoadRecyclerView extends SwipeRefreshLayout {
    /**
     * Header view types are HEADER + index and footer types FOOTER + index, so the wrapped
     * adapter's own view types must stay outside these two low ranges.
     */
    private static final int HEADER = Integer.MIN_VALUE;
    private static final int FOOTER = Integer.MIN_VALUE / 2;

    private RecyclerView recyclerView;
    private List<View> headers = new ArrayList<>();
    private List<View> footers = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private WrapAdapter wrapAdapter = new WrapAdapter();
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from a load-more call until stopLoadMore; while it is true, no further load-more is
     * fired.
     */
    private boolean loadingMore;

    /**
     * Every kind of change goes through onChanged, so the wrapped list is redrawn in full, without
     * per-item animations.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public SwipeToLoadRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeToLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull to refresh stays off until setOnRefreshListener turns it on.
        setEnabled(false);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Skips when no one listens, when a load or refresh is running, or when the scroll
                // did not move forward on either axis.
                if (onLoadMoreListener == null || loadingMore || isRefreshing() || (dx <= 0 && dy <= 0)) {
                    return;
                }
                // The end is where the list can no longer scroll forward along the layout
                // manager's axis. The layout manager must be set before scrolling, since it is
                // read here.
                boolean atEnd = rv.getLayoutManager().canScrollVertically() ? !rv.canScrollVertically(1) : !rv.canScrollHorizontally(1);
                if (atEnd) {
                    loadingMore = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The old adapter is unregistered so its changes stop reaching this view. The same inner
     * adapter is set again, and the direct onChanged call draws the new data and the empty view at
     * once. The adapter must not be null.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(wrapAdapter);
        observer.onChanged();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // The full refresh makes headers and footers added later show up.
        wrapAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    // shown while the adapter has no items; the view set before is hidden
    public void setEmptyView(View view) {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        emptyView = view;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // Only the wrapped adapter's items count, so headers and footers do not hide the empty
            // view.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    // the library's listener; SwipeRefreshLayout.OnRefreshListener is what the bare name means here
    public void setOnRefreshListener(final cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener listener) {
        // Enables the pull gesture that the constructor turned off.
        setEnabled(true);
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void stopRefreshing() {
        setRefreshing(false);
    }

    /**
     * Must be called after each load, or no further load-more is triggered.
     */
    public void stopLoadMore() {
        loadingMore = false;
    }

    // headers, then the adapter's items, then footers
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int getCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + getCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER + position;
            }
            position -= headers.size();
            // Positions after the headers map to the wrapped adapter and the rest are footers. For
            // example, with 2 headers, 5 items and 1 footer, position 1 is HEADER + 1, position 4
            // is item 2's type and position 7 is FOOTER + 0.
            return position < getCount() ? adapter.getItemViewType(position) : FOOTER + position - getCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder;
            // The view type's range picks a header or footer view; any other type goes to the
            // wrapped adapter.
            if (viewType >= HEADER && viewType < HEADER + headers.size()) {
                holder = new FixedHolder(headers.get(viewType - HEADER));
            } else if (viewType >= FOOTER && viewType < FOOTER + footers.size()) {
                holder = new FixedHolder(footers.get(viewType - FOOTER));
            } else {
                holder = adapter.onCreateViewHolder(parent, viewType);
            }
            // Set on every holder, headers and footers too, and it replaces any click listener the
            // wrapped adapter set on itemView. The position is in the combined list, so with 2
            // headers the first item reports 2. The click is skipped while the holder has no
            // adapter position.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header and footer holders need no binding; item positions are shifted back by the
            // header count.
            if (!(holder instanceof FixedHolder)) {
                adapter.onBindViewHolder(holder, position - headers.size());
            }
        }
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View view) {
            super(view);
            // Gives header and footer views full width and their own height when they arrive
            // without layout params.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
