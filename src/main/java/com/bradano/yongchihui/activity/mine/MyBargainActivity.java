/*
 * Lists the records that getBargain returns for the current user in a paged, pull-to-refresh
 * RecyclerView. init creates the Retrofit service, attaches the adapter and calls loadData.
 * loadData does nothing without a user id; otherwise it shows a progress dialog, requests the
 * current page at 10 items, and installs the refresh and load-more listener that calls back into
 * it. The fields page, page_count, isLoadMore and list are shared between those listeners and the
 * asynchronous callbacks: isLoadMore decides whether a response replaces or extends list, and
 * page_count bounds load-more.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.MyBargainBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.MyBargainAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBargainActivity extends BaseActivity {
    RetrofitHttpService retrofitHttpService;
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyBargainAdapter adapter;
    /**
     * Starts null; the first response that is not a load-more and has a list creates it, and later
     * refreshes clear and reuse it.
     */
    private List<MyBargainBean.DataBean.ListBean> list;
    private boolean isLoadMore = false;
    /**
     * The first request sends page 1, as a refresh does. page_count stays 0 until a response
     * supplies it.
     */
    private int page = 1, page_count;

    @Override
    public int setLayout() {
        return R.layout.activity_my_bargain;
    }

    @Override
    public String setTopTitle() {
        return "\u6211\u7684\u780d\u4ef7";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public void init() {
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        // The adapter receives list while it is still null; the real list reaches it through
        // setDatas once data arrives.
        adapter = new MyBargainAdapter(this, R.layout.my_bargain_item, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void loadData() {
        // Without a user id no request is made, and the refresh listener below is not installed
        // either.
        if (TextUtils.isEmpty(BaseApplication.user_id)) {
            return;
        }
        onDialogStart();
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", BaseApplication.user_id);
        map.put("page_size", "10");
        map.put("page", String.valueOf(page));
        retrofitHttpService.getBargain(map).enqueue(new Callback<MyBargainBean>() {
            @Override
            public void onResponse(Call<MyBargainBean> call, Response<MyBargainBean> response) {
                onDialogEnd();
                try {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                    }
                    // response.code() is the HTTP status here, not a code field in the body.
                    if (response.code() == 200) {
                        MyBargainBean.DataBean bean = null;
                        if (response.body() != null) {
                            bean = response.body().getData();
                        }
                        // A missing data or list leaves list untouched, but the empty-view choice
                        // below still runs.
                        if (bean != null && bean.getList() != null) {
                            if (isLoadMore) {
                                if (response.body() != null)
                                    list.addAll(response.body().getData().getList());
                                adapter.setDatas(list);
                            } else {
                                // Refresh path: reuse and clear a non-empty list, otherwise create
                                // a new one, which also covers the first load while list is null.
                                if (list != null && list.size() > 0) {
                                    list.clear();
                                } else {
                                    list = new ArrayList<>();
                                }
                                list.addAll(response.body().getData().getList());
                                adapter.setDatas(list);
                            }
                            // A null pager makes this throw; the catch then skips the empty-view
                            // update below.
                            if (!TextUtils.isEmpty(bean.getPager().getPage_count())) {
                                page_count = Integer.valueOf(bean.getPager().getPage_count());
                            }
                        }
                        // Example: a first response with an empty list creates an empty list and
                        // takes the showView(2) branch; any item switches to showView(0).
                        if (list == null) {
                            pullToRefreshLayout.showView(2);
                        } else if (list.size() == 0) {
                            pullToRefreshLayout.showView(2);
                        } else {
                            pullToRefreshLayout.showView(0);
                        }
                    } else {
                        // On a non-200 status, undoes a load-more advance so the page can be
                        // requested again, and shows the HTTP status message.
                        if (isLoadMore) page -= 1;
                        ToastUtil.showToast(activity, response.message());
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onFailure(Call<MyBargainBean> call, Throwable t) {
                onDialogEnd();
                // A failed load-more gives back the page it advanced.
                if (isLoadMore) page -= 1;
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                }
            }
        });
        //刷新加载监听
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                isLoadMore = true;
                page++;
                // Example: with page_count 2 and page 2 loaded, page becomes 3, is reset to 2, and
                // the load ends with a no-more-content toast; before any response page_count is 0,
                // so load-more stops at once.
                if (page > page_count) {
                    page -= 1;
                    pullToRefreshLayout.finishLoadMore();
                    ToastUtil.showToast(MyBargainActivity.this, getString(R.string.no_more_content));
                    return;
                }
                loadData();
            }
        });
    }
}
