/*
 * Shows the signed-in user's commodity evaluations in a pull-to-refresh list, fetched ten per
 * page. init sets up a one-tab indicator, then the non-scrolling RecyclerView, its adapter and the
 * refresh listener, and only then requests the first page. The refresh listener and loadData share
 * page, isLoadMore and page_count: refresh resets page to 1 and replaces listBeans, load-more
 * advances page and appends to it, and a failed or empty load-more steps page back. After each
 * successful response the adapter is given listBeans again.
 */
package com.bradano.yongchihui.activity.mine;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.CommodityEvaluationBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.MyCommodityEvaluationPointRVAdapter;
import com.bradano.yongchihui.uitls.Dtab;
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

/**
 * Title: 我的商品评价
 */
public class MyCommodityEvaluationPointActivity extends BaseActivity {
    @Bind(R.id.vline)
    View vline;
    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;
    @Bind(R.id.rvcyclerview)
    RecyclerView rvcyclerview;
    @Bind(R.id.sv_view)
    NestedScrollView svView;
    /**
     * Selected tab position; getData turns it into the is_real flag and updateLine animates the
     * indicator away from it.
     */
    private int lastPos = 0;
    private int type = 0;
    @Bind(R.id.pll_balance)
    PullToRefreshLayout pllBalance;
    private MyCommodityEvaluationPointRVAdapter rvGoodsAdapter;
    /**
     * Total page count from the last response's pager; it stays 0 until a response carries one.
     */
    private int page_count;
    private int articleCount;
    /**
     * Chooses in onResponse whether the new items are appended or replace the list.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    private int index = 1;
    /**
     * Backing list handed to the adapter in initParams and passed to it again after each
     * successful load.
     */
    List<CommodityEvaluationBean.DataBean.ListBean> listBeans=new ArrayList<>();

    @Override
    public String setTopTitle() {
        return getString(R.string.text_my_evaluation);
    }

    @Override
    public void init() {
        // This order matters: loadData's callback uses rvGoodsAdapter and pllBalance, which only
        // exist after initParams.
        initView();
        initParams();
        getData();
    }

    /**
     * Position 0 sends is_real 1 and position 1 sends 0; any other position keeps the previous
     * type.
     */
    void getData() {
        int pos = lastPos;
        if (pos == 0) {
            type = 1;
        } else if (pos == 1) {
            type = 0;
        }
            loadData();
    }

    /**
     * 加载数据
     *
     */
    @Override
    public void loadData() {
        // Without a user id no request is made, so the refresh and load-more indicators are not
        // finished either.
        if(TextUtils.isEmpty(BaseApplication.user_id))
            return;
        RetrofitHttpService retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        // A TreeMap keeps the request parameters ordered by key.
        Map<String, String> stringMap = new TreeMap<>();
        stringMap.put("user_id", BaseApplication.user_id);
        stringMap.put("page",String.valueOf(page));
        stringMap.put("page_size","10");
        stringMap.put("is_real", String.valueOf(type));
        Call<CommodityEvaluationBean> commodityEvaluationBeanCall = retrofitHttpService.getMyComment(stringMap);
        commodityEvaluationBeanCall.enqueue(new Callback<CommodityEvaluationBean>() {
            @Override
            public void onResponse(Call<CommodityEvaluationBean> call, Response<CommodityEvaluationBean> response) {
                // The indicators are stopped before the response is examined, whatever the
                // outcome.
                if (pllBalance != null) {
                    pllBalance.finishLoadMore();
                    pllBalance.finishRefresh();
                }
                if (response.code() == 200) {
                    CommodityEvaluationBean.DataBean dataBean = null;
                    if (response.body() != null) {
                        dataBean = response.body().getData();
                    }
                    // A 200 response without data or list is treated like an empty load-more page
                    // and steps page back.
                    if (dataBean != null && dataBean.getList() != null) {
                        if (isLoadMore) {
                            if (response.body() != null) {
                                listBeans.addAll(response.body().getData().getList());
                            }
                            rvGoodsAdapter.setDatas(listBeans);
                        } else {
                            // On refresh the list is emptied in place when it has items, otherwise
                            // a new list replaces it, and the first page's items then fill it.
                            if (listBeans != null && listBeans.size() > 0) {
                                listBeans.clear();
                            } else {
                                listBeans = new ArrayList<>();
                            }
                            listBeans.addAll(response.body().getData().getList());
                            rvGoodsAdapter.setDatas(listBeans);

                        }
                        // page_count changes only when the server sends a non-empty value; a value
                        // of "3" allows load-more up to page 3, and a non-numeric value makes
                        // Integer.valueOf throw.
                        if (!TextUtils.isEmpty(dataBean.getPager().getPage_count())) {
                            page_count = Integer.valueOf(dataBean.getPager().getPage_count());
                        }
                        if (listBeans == null) {
                            pllBalance.showView(2);
                        }
                        // The view state follows the merged list, not this page: a refresh with no
                        // items shows state 2, while an empty load-more keeps state 0 when earlier
                        // items remain.
                        if (listBeans != null && listBeans.size() == 0) {
                            pllBalance.showView(2);
                        } else {
                            pllBalance.showView(0);
                        }
                    } else if (isLoadMore) {
                        page--;
                    }
                } else {
                    // On a non-200 code only the status message is shown, the list stays as it
                    // was and a load-more page is stepped back.
                    if (isLoadMore) {
                        page--;
                    }
                    ToastUtil.showToast(activity, response.message());
                }
            }

            @Override
            public void onFailure(Call<CommodityEvaluationBean> call, Throwable t) {
                // On a failure the indicators are stopped, the list is kept and a load-more page
                // is stepped back.
                if (isLoadMore) {
                    page--;
                }
                if (pllBalance != null) {
                    pllBalance.finishLoadMore();
                    pllBalance.finishRefresh();
                }
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private void initView() {
        // The indicator line is one eighth of the screen width, for example 135 px on a 1080 px
        // screen.
        int displayWidth = getResources().getDisplayMetrics().widthPixels / 8;

        vline.getLayoutParams().width = displayWidth;
        // The full screen width is given with a count of 1 and 0.16666667 as the last indicator
        // argument; tvProduct is the only text view, shown in the accent color when selected and
        // in 0xff333333 otherwise; position 0 starts selected.
        Dtab
                .init(vline)
                .setTab1_WidthAndNum(getResources().getDisplayMetrics().widthPixels, 1)
                .setTab2_Indicator(null, getResources().getColor(R.color.colorAccent), (float) 0.16666667)
                .setTab3_TextViews(tvProduct)
                .setTab4_TextColor(0xff333333, getResources().getColor(R.color.colorAccent))
                .changeTab(0);
    }


    private void initParams() {
        // Vertical scrolling is refused, so the list never scrolls vertically by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvcyclerview.setLayoutManager(layoutManager);
        rvcyclerview.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        rvGoodsAdapter = new MyCommodityEvaluationPointRVAdapter(activity, R.layout.item_my_commodityevaluation, listBeans);
        rvcyclerview.setAdapter(rvGoodsAdapter);
        pllBalance.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isLoadMore=false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                // page is advanced before the check; with page 3 and page_count 3 it becomes 4,
                // which exceeds 3, so a toast shows, page goes back to 3 and no request is sent.
                page++;
                isLoadMore = true;
                if (page > page_count) {
                    ToastUtil.showToast(activity, "\u6c92\u6709\u66f4\u591a\u6570\u636e\u4e86\uff01");
                    page--;
                    pllBalance.finishLoadMore();
                    return;
                }
                loadData();
            }
        });
    }

    /**
     * Animates v's left margin over 300 ms from lastPos's offset to pos's offset and then records
     * pos; the same position does nothing, and v must have LinearLayout.LayoutParams or the cast
     * fails.
     */
    private void updateLine(View v, int pos) {
        final int to = pos;
        if (to != lastPos) {
            ValueAnimator animator = ValueAnimator.ofFloat(getValue(lastPos), getValue(to)).setDuration(300);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                    lp.leftMargin = (int) (float) animation.getAnimatedValue();
                    v.setLayoutParams(lp);
                }
            });
            animator.start();
            lastPos = to;
        }
    }

    private float getValue(int pos) {
        // Each position is offset by half the screen width, so on a 1080 px screen position 1 maps
        // to 540.
        int width = getResources().getDisplayMetrics().widthPixels / 2;
        return pos * width;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_commodity_evaluationpoint;
    }
}
