package com.bradano.yongchihui.uitls;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bradano.yongchihui.weiget.MyNestedScrollView;

/**
 * RecyclerView placed inside a MyNestedScrollView that does not scroll itself. It asks its
 * LoadMoreCallback for the next page when the outer scroll view reaches the bottom.
 */
public class CustomRecycleView extends RecyclerView {
    private boolean loadingMore;
    private boolean loadMoreEnabled;
    private LoadMoreCallback loadMoreCallback;

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener to hand to the outer MyNestedScrollView.
     */
    public MyNestedScrollView.onNestedScrollChangeListener getOnNestedScrollChangeListener() {
        return new MyNestedScrollView.onNestedScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only a downward scroll that has reached the end asks for more.
                if (scrollY > oldScrollY && !v.canScrollVertically(1) && loadMoreEnabled && !loadingMore
                        && loadMoreCallback != null && loadMoreCallback.hasMoreData()) {
                    loadingMore = true;
                    loadMoreCallback.loadMore();
                }
            }
        };
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void enableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    public interface LoadMoreCallback {
        boolean hasMoreData();

        void loadMore();
    }
}
