/*
 * Shows the list that the affiliateOrder request returns for BaseApplication.user_id as a paged,
 * pull-to-refresh RecyclerView. init sets up the list, adapter and refresh handlers, creates the
 * Retrofit service and requests page 1; loadData is the one request path that both refresh and
 * load-more reuse. The fields page, page_count and isLoadMore carry state from a gesture to the
 * asynchronous response: isLoadMore decides whether the response replaces or extends listBeans,
 * and the page_count of the last response limits how far load-more may go.
 */
package com.bradano.yongchihui.activity.mine;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.CumulativeOrderBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.CumulativeOrderAdapter;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CumulativeOrderActivity extends BaseActivity {
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    RetrofitHttpService retrofitHttpService;
    /**
     * Backing list shared with the adapter; the same instance is cleared or extended and handed to
     * setDatas again after each successful response.
     */
    private List<CumulativeOrderBean.DataBean.ListBean> listBeans;
    private CumulativeOrderAdapter cumulativeCustomerAdapter;
    /**
     * 1-based page number sent with the next request; load-more advances it first and undoes the
     * advance when it would pass page_count.
     */
    private int page = 1;
    /**
     * Total page count from the last response's pager; it stays 0 until one arrives, so a
     * load-more before that stops at once (page 2 > 0).
     */
    private int page_count;
    private boolean isLoadMore = false;

    @Override
    public int setLayout() {
        return R.layout.activity_cumulative_order;
    }

    @Override
    public String setTopTitle() {
        return "\u8ba2\u5355";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void init() {
        listBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_normal), new ColorDrawable(ContextCompat.getColor(activity, R.color.grey_f6))));
        cumulativeCustomerAdapter = new CumulativeOrderAdapter(activity, R.layout.item_my_orders_cumulative, listBeans);
        rv.setAdapter(cumulativeCustomerAdapter);
        //刷新加载
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh restarts from page 1 and marks the response to replace the list rather
                // than append to it.
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                isLoadMore = true;
                page++;
                // Example: with page_count 3 and page 3 shown, page becomes 4, is put back to 3,
                // the spinner is stopped and a toast is shown without sending a request.
                if (page > page_count) {
                    page -= 1;
                    pull_layout.finishLoadMore();
                    ToastUtil.showToast(activity, getString(R.string.no_more_content));
                    return;
                }
                loadData();
            }
        });
        // Created before the first loadData call below, which uses it without a check.
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        loadData();
    }

    @Override
    public void loadData() {
        // TreeMap keeps the query parameters in key order: page, page_size, user_id.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", BaseApplication.user_id);
        map.put("page", String.valueOf(page));
        map.put("page_size", "10");
        retrofitHttpService.affiliateOrder(map).enqueue(new Callback<CumulativeOrderBean>() {
            @Override
            public void onResponse(Call<CumulativeOrderBean> call, Response<CumulativeOrderBean> response) {
                // pull_layout is nulled by the view binder's unbind, so a response arriving after
                // that skips this step; both indicators are stopped because either gesture may
                // have started the call.
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                // Any exception while reading the body, such as a null body, data or pager, is
                // caught and ignored, so the request ends without a message.
                try {
                    if (response.body().getCode() == 200) {
                        // Refresh clears first, so a page with a null list leaves the screen
                        // empty; load-more only appends.
                        if (!isLoadMore) {
                            listBeans.clear();
                            if (response.body().getData().getList() != null) {
                                listBeans.addAll(response.body().getData().getList());
                            }
                        } else {
                            if (response.body().getData().getList() != null) {
                                listBeans.addAll(response.body().getData().getList());
                            }
                        }
                        cumulativeCustomerAdapter.setDatas(listBeans);
                        // page_count changes only when the pager gives a non-empty string; a
                        // non-numeric value makes Integer.valueOf throw, which the catch absorbs.
                        if (response.body().getData().getPager().getPage_count() != null&&!TextUtils.isEmpty(response.body().getData().getPager().getPage_count())) {
                            page_count = Integer.valueOf(response.body().getData().getPager().getPage_count() );
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CumulativeOrderBean> call, Throwable t) {
                // Undoes the page advance of a failed load-more so the same page is asked for next
                // time; page 1 is never lowered.
                if (isLoadMore && page > 1) {
                    page -= 1;
                }
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
            }
        });
    }
}
