/*
 * Shows the user's affiliated customers as a paged list with pull-to-refresh and load-more. Paging
 * state lives in page, page_count and isLoadMore: refresh and the level filter reset to page 1 and
 * replace the list, while load-more advances page and appends. loadData sends user_id, page, a
 * page size of 10 and an optional level to affiliateCustomer. On code 200 it updates the list and
 * the page count that the next load-more is checked against. A failed load-more steps page back so
 * the same page is requested again.
 */
package com.bradano.yongchihui.activity.mine;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.CumulativeCustomerBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.CumulativeCustomerAdapter;
import com.bradano.yongchihui.uitls.Helper;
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

public class CumulativeCustomerActivity extends BaseActivity {
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.pull_layout)
    PullToRefreshLayout pull_layout;

    private CumulativeCustomerAdapter cumulativeCustomerAdapter;
    RetrofitHttpService retrofitHttpService;
    private List<CumulativeCustomerBean.DataBean.ListBean> listBeans;
    /**
     * 1-based page to request next; load-more raises it before the call, and a failure rolls it
     * back.
     */
    private int page = 1;
    /**
     * Total pages from the last successful response; it is 0 until one arrives, so any load-more
     * before then is refused.
     */
    private int page_count;
    /**
     * True while the pending request is a load-more, which makes a response append instead of
     * replace and makes a failure decrement page.
     */
    private boolean isLoadMore = false;
    /**
     * Level filter: empty or null means all levels, otherwise "2" or "3" from the popup; it is
     * sent as the lever parameter only when non-empty.
     */
    private String type;

    @Override
    public int setLayout() {
        return R.layout.activity_cumulative_customer;
    }

    @Override
    public String setTopTitle() {
        return "客户";
    }

    @Override
    public void init() {
        listBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new NormalLLRVDecoration(
                getResources().getDimensionPixelSize(R.dimen.spacing_line),
                new ColorDrawable(ContextCompat.getColor(activity, R.color.grey_f6))
        ));
        cumulativeCustomerAdapter = new CumulativeCustomerAdapter(activity, R.layout.item_cumulative_customer, listBeans);
        rv.setAdapter(cumulativeCustomerAdapter);
        // The title opens a level filter popup, but it is set to GONE further down, so it stays
        // hidden unless made visible again.
        getRight_title().setText("全部");
        getRight_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its three option listeners are built on the first tap and reused
                // afterwards, which keeps the highlighted option between openings.
                if (pw == null) {
                    View level_pop = LayoutInflater.from(CumulativeCustomerActivity.this).inflate(R.layout.level_pop, null);
                    final TextView tva = (TextView) level_pop.findViewById(R.id.tva);
                    final TextView tv1 = (TextView) level_pop.findViewById(R.id.tv1);
                    final TextView tv2 = (TextView) level_pop.findViewById(R.id.tv2);
                    final int deColor = getResources().getColor(R.color.black);
                    final int seColor = getResources().getColor(R.color.colorAccent);
                    // Each option highlights itself, greys the other two, resets paging to a fresh
                    // first page and reloads with its level before closing the popup.
                    tva.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tva.setTextColor(seColor);
                            tv1.setTextColor(deColor);
                            tv2.setTextColor(deColor);
                            isLoadMore = false;
                            page = 1;
                            reGetData("");
                            pw.dismiss();
                        }
                    });
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv1.setTextColor(seColor);
                            tva.setTextColor(deColor);
                            tv2.setTextColor(deColor);
                            isLoadMore = false;
                            page = 1;
                            reGetData("2");
                            pw.dismiss();
                        }
                    });
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv2.setTextColor(seColor);
                            tv1.setTextColor(deColor);
                            tva.setTextColor(deColor);
                            isLoadMore = false;
                            page = 1;
                            reGetData("3");
                            pw.dismiss();
                        }
                    });
                    // The last argument makes the popup focusable, so it takes touch and key
                    // events while shown.
                    pw = new PopupWindow(level_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    pw.setIgnoreCheekPress();
                    pw.setOutsideTouchable(false);
                }
                pw.showAsDropDown(getRight_title(), 0, 0, 5);

            }
        });
        getRight_title().setVisibility(View.GONE);
        Drawable dr = Helper.getDownArrow(this);
        getRight_title().setCompoundDrawables(null, null, dr, null);
        pull_layout.setRefreshListener(new BaseRefreshListener() {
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
                // Past the last page the increment is undone: with page_count 3 and page 3, page
                // becomes 4, is put back to 3, and only a toast is shown with no request.
                if (page > page_count) {
                    page--;
                    pull_layout.finishLoadMore();
                    ToastUtil.showToast(activity, getString(R.string.no_more_content));
                    return;
                }
                loadData();
            }
        });
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        loadData();
    }

    private PopupWindow pw;

    /**
     * Stores the filter so later refresh and load-more requests keep using it, then loads with the
     * page already set by the caller.
     */
    private void reGetData(String type) {
        this.type = type;
        loadData();
    }

    @Override
    public void loadData() {
        // TreeMap keeps the query keys in sorted order.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", BaseApplication.user_id);
        map.put("page", String.valueOf(page));
        map.put("page_size", "10");
        if (!TextUtils.isEmpty(type)) {
            map.put("lever", type);
        }
        retrofitHttpService.affiliateCustomer(map).enqueue(new Callback<CumulativeCustomerBean>() {
            @Override
            public void onResponse(Call<CumulativeCustomerBean> call, Response<CumulativeCustomerBean> response) {
                // pull_layout becomes null once the view binder unbinds, so a response arriving
                // after that skips the refresh indicators.
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                // A null body, missing data or pager, or an unparsable page count throws here and
                // is caught, leaving the list and page_count as they were.
                try {
                    if (response.body().getCode() == 200) {
                        // A refresh or filter change clears the list before adding the new page,
                        // while a load-more appends to it; a null page list adds nothing.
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
                        // The page count arrives as a string and is parsed only when non-empty;
                        // for example, "5" lets load-more go up to page 5.
                        if (response.body().getData().getPager().getPage_count() != null && !TextUtils.isEmpty(response.body().getData().getPager().getPage_count()))
                            page_count = Integer.valueOf(response.body().getData().getPager().getPage_count());
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<CumulativeCustomerBean> call, Throwable t) {
                // Undo the load-more increment so the next load-more asks for the same page again.
                if (isLoadMore) {
                    page--;
                }
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
