/*
 * Subclasses assign pll and adapter, call setPaging, and send each request in loadData using the
 * current page. Pull-down and pull-up only change page and isLoadMore before calling loadData. The
 * replies then come back through onPage or onPageError, and these read isLoadMore to decide
 * whether to replace or append the rows.
 */
package com.bradano.yongchihui.fragment;

import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

/**
 * 分页列表页（余额明细、文章列表）的共用部分：下拉刷新回第一页、上拉加载下一页，
 * 一页回来后显示或追加，没有下一页或出错时页码退回。
 */
public abstract class PagedListFragment<T> extends BaseFragment {
    protected PullToRefreshLayout pll;
    protected PullRecylerBaseAdapter<T> adapter;
    /**
     * The first page is 1, and a pull-down refresh sets it back to 1.
     */
    protected int page = 1;
    protected boolean isLoadMore = false;

    /** 下拉刷新、上拉加载，各自调用 loadData() */
    protected void setPaging() {
        pll.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                isLoadMore = true;
                // page goes up before the request, so a failed or empty load-more must lower it
                // again.
                page++;
                loadData();
            }
        });
    }

    /** 一页的数据 */
    protected void onPage(List<T> list) {
        // The indicators stop first, so they end on every branch below.
        finishLoading();
        if (isLoadMore) {
            //没有下一页：页码退回
            if (list == null || list.isEmpty()) {
                page--;
                ToastUtil.showToast(getActivity(), getString(R.string.no_more_content));
            } else {
                adapter.addDatas(list);
            }
        } else if (list == null || list.isEmpty()) {
            // An empty first page switches the layout's view and leaves the adapter's rows as they
            // were.
            pll.showView(2);
        } else {
            // A refresh replaces all rows, while a load-more appends through addDatas.
            adapter.updatalist(list);
            pll.showView(0);
        }
    }

    protected void onPageError(String message) {
        finishLoading();
        if (isLoadMore) {
            // Only a load-more moves the page, so a refresh error leaves page at 1.
            page--;
        }
        ToastUtil.showToast(getActivity(), message);
    }

    protected void finishLoading() {
        pll.finishRefresh();
        pll.finishLoadMore();
    }
}
