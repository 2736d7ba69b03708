/*
 * Shows a paged help-article list for one category with pull-to-refresh and load-more.
 * onCreateView binds the layout and runs init at once; init reads the category id from the
 * arguments, builds the Retrofit service and the adapter, and requests page 1. loadData sends
 * cat_id, page and a fixed page size of 10 asynchronously, and its callback updates page_count and
 * replaces or appends adapter rows according to isLoadMore.
 */
package com.bradano.yongchihui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradano.RetrofitHttpApi.bean.HelpCenterBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.HelpAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpArtcleFragment extends BaseFragment {


    @Bind(R.id.quans_RecyclerView)
    RecyclerView quansRecyclerView;

    RetrofitHttpService api;
    @Bind(R.id.pll_balance)
    PullToRefreshLayout pllBalance;
    private int page;
    private boolean isLoadMore = false;

    private String type_id;
    private String id;
    HelpAdapter adapter;
    List<HelpCenterBean.DataBean.ListBean> list;

    private int page_count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fm_pull_recycler_help_center, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void init() {
        // The fragment must be created with arguments, or getArguments() returns null and this
        // throws; "id" is what gets sent as cat_id.
        type_id = getArguments().getString("IndexId");
        id = getArguments().getString("id");
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        page = 1;
        setAd();
        loadData();

    }

    private void setAd() {
        // list is whatever the last response left, which is null on first creation; rows reach the
        // adapter later through updatalist or addDatas.
        adapter = new HelpAdapter(getActivity(), (R.layout.item_article), list);
        quansRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        quansRecyclerView.setAdapter(adapter);

        pllBalance.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                // page_count starts at 0, so a load-more before any successful response moves to
                // page 2, is refused, and page returns to 1.
                page++;
                isLoadMore = true;
                if (page > page_count) {
                    ToastUtil.showToast(getActivity(), "沒有更多数据了！");
                    page--;
                    pllBalance.finishLoadMore();
                } else {
                    loadData();
                }
            }
        });

    }

    @Override
    public void loadData() {
        onDialogStart();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cat_id", id);
        map.put("page", page + "");
        map.put("page_size", "10");
        api.getHelpCenterList(map).enqueue(new Callback<HelpCenterBean>() {
            @Override
            public void onResponse(Call<HelpCenterBean> call, Response<HelpCenterBean> response) {
                onDialogEnd();
                // pllBalance is null once onDestroyView has unbound the fragment, so a response
                // that arrives after the view is gone stops after closing the dialog.
                if (pllBalance == null) {
                    return;
                }
                pllBalance.finishRefresh();
                pllBalance.finishLoadMore();
                // Only a non-null body with code 200 counts as success; any other response rolls
                // back a load-more's page, so the next pull retries it.
                if (response.body() != null && response.body().getCode() == 200) {
                    HelpCenterBean body = response.body();
                    page_count = body.getData().getPager().getPage_count();
                    list = body.getData().getList();
                    // A load-more page is appended as it comes; only a refresh checks for an empty
                    // list and shows view 2 instead of rows.
                    if (isLoadMore) {
                        adapter.addDatas(list);
                    } else {
                        if (list == null || list.size() <= 0) {
                            pllBalance.showView(2);
                        } else {
                            adapter.updatalist(list);
                            pllBalance.showView(0);
                        }
                    }

                } else if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<HelpCenterBean> call, Throwable t) {
                onDialogEnd();
                // The rollback comes before the null check, so page stays consistent even when the
                // view is already gone.
                if (isLoadMore) {
                    page--;
                }
                if (pllBalance == null) {
                    return;
                }
                pllBalance.finishRefresh();
                pllBalance.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
