/*
 * Callbacks that PullToRefreshRecyclerView calls for refresh and for load-more.
 */
package com.bradano.common.weiget;

/**
 * 下拉刷新/上拉加载回调
 */
public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
