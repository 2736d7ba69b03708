/*
 * Adds pull-to-refresh, load-more and page counting to RecyclerView. Refresh is decided when the
 * finger lifts. Load-more is decided when scrolling settles at the bottom. The refreshing and
 * loadingMore flags stop repeat calls until the caller clears them with setRefreshComplete,
 * stopLoadMore or turnNextPage. setAdapter wraps any non-null adapter in HeaderAdapter, so
 * getAdapter returns the wrapper.
 */
package com.bradano.common.weiget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 带下拉刷新、上拉加载和页码记录的 RecyclerView。
 * 在顶部向下拖动超过一定距离松手时回调 onRefresh；滑到底部停下时回调 onLoadMore。
 * 页码从 1 开始，turnNextPage 在未到总页数时翻页并返回 true。
 * 数据行前有一行刷新头（高 0），所以条目的 getAdapterPosition 比数据下标大 1；数据变化原样转发。
 */
public class PullToRefreshRecyclerView extends RecyclerView {
    private PullToRefreshListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private int page = 1;
    /**
     * Both start at 1, so turnNextPage returns false until setTotalPage raises the total.
     */
    private int totalPage = 1;
    /**
     * Raw screen Y where the current gesture started; -1 means no gesture is being tracked.
     */
    private float downY = -1;
    private final int refreshDistance;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Eight touch slops: with a slop of 24 px, a pull must exceed 192 px.
        refreshDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** 刷新结束 */
    public void setRefreshComplete() {
        refreshing = false;
    }

    /** 加载更多结束 */
    public void stopLoadMore() {
        loadingMore = false;
    }

    public void turnFirstPage() {
        page = 1;
    }

    /** 还有下一页时翻页并返回 true；没有时加载更多结束 */
    public boolean turnNextPage() {
        if (page < totalPage) {
            // With totalPage 3 and page 2, this moves to page 3 and returns true. A further call
            // returns false. Returning true leaves loadingMore set, so the caller must call
            // stopLoadMore after loading.
            page++;
            return true;
        }
        loadingMore = false;
        return false;
    }

    /** 加载失败时退回上一页 */
    public void turnPreviousPage() {
        if (page > 1) page--;
    }

    public int getPage() {
        return page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes a start point when no down event was recorded for this gesture.
                if (downY < 0) downY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Needs the list at its top (unable to scroll up) and a downward drag longer than
                // refreshDistance. For example, down at 300 and up at 520 is 220 px, which passes
                // a 192 px threshold.
                if (downY >= 0 && pullRefreshEnabled && !refreshing && listener != null
                        && !canScrollVertically(-1) && e.getRawY() - downY > refreshDistance) {
                    refreshing = true;
                    listener.onRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        // The event is always passed on, so normal scrolling still works during a pull.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires only when scrolling settles and the list cannot scroll further down. It is skipped
        // while a refresh is running.
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !loadingMore && !refreshing
                && listener != null && !canScrollVertically(1)) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    /** 在数据行前加刷新头的适配器 */
    private static class HeaderAdapter extends Adapter<ViewHolder> {
        /**
         * Integer.MIN_VALUE keeps the header type apart from 0, the type a plain adapter returns.
         */
        private static final int HEADER = Integer.MIN_VALUE;
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            // Relays inner changes so this list updates. A move triggers a full refresh.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER : inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass around a bare View.
            return viewType == HEADER ? new ViewHolder(new View(parent.getContext())) {
            } : inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position 0 is the header and has nothing to bind. Other positions shift down by one
            // for the inner adapter.
            if (position > 0) inner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public int getItemCount() {
            // The extra one is the header row, so an empty inner list still shows one row.
            return inner.getItemCount() + 1;
        }
    }
}
