/*
 * Shows one shop's products as a paged, sortable list and opens a product's detail screen when an
 * item is tapped. The shop id comes from the "data" ShopBean argument, and a category can be
 * stored in advance through the static setter, which takes effect the next time the fragment is
 * hidden or shown. Sort taps, visibility changes and the list's load-more callback each adjust the
 * paging and sort fields and then call loadData. The response either replaces the list through
 * fillView or is appended through updatView, depending on isLoadrMore. currentPage, totalPage and
 * isLoadrMore are shared by all these paths, and a failed next-page load rolls currentPage back.
 */
package com.bradano.yongchihui.activity.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.bean.ShopBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.action.impl.ShopApiAction;
import com.bradano.common.utils.MyLog;
import com.bradano.common.adapter.BaseRecyclerAdapter;
import com.bradano.common.utils.MyUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.adapter.ShopPageProductRVAdapter;
import com.bradano.yongchihui.uitls.CustomRecycleView;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.FullLLRVDecoration;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺——商品
 */

public class ShopProductFragment extends Fragment implements View.OnClickListener, BaseRefreshListener {
    protected TextView tvRecommend;
    protected ConstraintLayout clRecommend;
    protected TextView tvSell;
    protected ConstraintLayout clSell;
    protected TextView tvPrice;
    protected ImageView ivPrice;
    protected ConstraintLayout clPrice;
    protected CustomRecycleView rvProduct;
    ShopPageActivity mActivity;
    /**
     * Backing list for both the adapter and item clicks; fillView swaps in the response's list
     * object, and later pages are appended to that object.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private ShopPageProductRVAdapter adapter;
    private PullToRefreshLayout pullToRefreshLayout;//刷新布局
    /**
     * Category sent with each request; it stays "0" until tTCat_id holds a non-empty value other
     * than "0".
     */
    private String cat_id = "0";
    /**
     * One-based page requested by loadData; it is advanced by hasMoreData and reset to 1 by every
     * reload.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful response's pager, which hasMoreData compares against.
     */
    private int totalPage = 1;
    /**
     * True while a next-page request is pending, so its response is appended instead of replacing
     * the list; cleared on reloads, on errors and when no further page exists.
     */
    private boolean isLoadrMore = false;
    private String order = "desc";
    private String sort = "";
    private String filter = "";
    private String keywords = "";
    private ShopPageActivity shopPageActivity;
    private ShopApiAction shopApiAction;
    private String shop_id;
    protected View rootView;
    private boolean isFirst = true;
    /**
     * Static, so it is shared by every instance and kept until onDestroyView clears it.
     */
    private static String tTCat_id;


    public static ShopProductFragment newInstance() {
        return new ShopProductFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_product, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Example: after setTCat_id("12"), the next show or hide sets cat_id to "12"; a null,
        // empty or "0" value keeps the previous category.
        if (tTCat_id != null && !TextUtils.isEmpty(tTCat_id) && !tTCat_id.equals("0")){
            cat_id = tTCat_id;
        }
        // Runs on both hiding and showing. It keeps the current sort and reloads from the first
        // page, replacing the list.
        currentPage = 1;
        isLoadrMore = false;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tTCat_id = null;
    }

    private void initView(View rootView) {
        shopApiAction = new ShopApiAction(getActivity());
        // The cast requires the host to be ShopPageActivity, which is then handed the list's
        // nested-scroll listener so scrolling the shop page can trigger load-more.
        shopPageActivity = (ShopPageActivity) getActivity();
        tvRecommend = rootView.findViewById(R.id.tv_recommend);
        clRecommend = rootView.findViewById(R.id.cl_recommend);
        clRecommend.setOnClickListener(this);
        tvSell = rootView.findViewById(R.id.tv_sell);
        clSell = rootView.findViewById(R.id.cl_sell);
        clSell.setOnClickListener(this);
        tvPrice = rootView.findViewById(R.id.tv_price);
        ivPrice = rootView.findViewById(R.id.iv_price);
        clPrice = rootView.findViewById(R.id.cl_price);
        clPrice.setOnClickListener(this);
        rvProduct = rootView.findViewById(R.id.rv_product);
        pullToRefreshLayout = rootView.findViewById(R.id.pullToRefreshLayout);
        pullToRefreshLayout.setRefreshListener(this);
        // Paging is driven by the CustomRecycleView callback below instead of the pull layout,
        // which is why the refresh and loadMore overrides further down do nothing.
        pullToRefreshLayout.setCanLoadMore(false);
        shopPageActivity.setOnNestedScrollLisetener(rvProduct.getOnNestedScrollChangeListener());
        rvProduct.setLoadingMore(false);
        rvProduct.enableLoadMore(true);
        rvProduct.setLoadMoreCallback(new CustomRecycleView.LoadMoreCallback() {
            @Override
            public boolean hasMoreData() {
                // The page is advanced before the check. With totalPage 3 and currentPage 3, it
                // becomes 4, exceeds the total, is stepped back to 3, and false is returned.
                // Otherwise loadData requests the advanced page.
                currentPage++;
                isLoadrMore = true;
                if (currentPage > totalPage) {
                    currentPage--;
                    rvProduct.setLoadingMore(false);
                    isLoadrMore = false;
                    return false;
                } else {
                    return true;
                }
            }

            //加载更多
            @Override
            public void loadMore() {
                MyLog.logResponse("加载更多........");
                loadData();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initParams needs the views bound in onCreateView; shop_id is set only when arguments
        // exist, and they must carry a "data" entry.
        initParams();
        Bundle arguments = getArguments();
        goodsAction = new GoodsActionImpl(getActivity());
        if (arguments != null) {
            ShopBean data = (ShopBean) arguments.getSerializable("data");
            shop_id = data.getSupplier_id();
        }
    }

    private void loadData() {
        // Requests 10 items per page for the current shop, category, page and sort fields; every
        // callback first finishes both pull-layout indicators.
        shopApiAction.getSupplierGoods(shop_id, cat_id, "10", String.valueOf(currentPage), "", "",
                "", order, sort, filter, keywords, "")
                .setiRequestListener(new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String action, Object data) {
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        GoodsListBean bean = (GoodsListBean) data;
                        // Updated on every success, so a changed page count applies to the next
                        // hasMoreData check.
                        totalPage = bean.getData().getPager().getPage_count();
                        MyLog.logResponse("总页面：" + totalPage);
                        if (!isLoadrMore) {
                            fillView(bean);
                        } else {
                            updatView(bean);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // A failed next-page load steps currentPage back so the same page is
                        // requested again on the next scroll.
                        if (isLoadrMore) {
                            currentPage--;
                            isLoadrMore = false;
                        }
                        rvProduct.setLoadingMore(false);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // Same rollback as onError for the failure callback.
                        if (isLoadrMore) {
                            currentPage--;
                            isLoadrMore = false;
                        }
                        rvProduct.setLoadingMore(false);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void updatView(GoodsListBean bean) {
        List<GoodsBean> list = bean.getData().getList();
        if (list != null && list.size() > 0) {
            // The whole accumulated list is passed to the adapter after appending; an empty page
            // leaves the list unchanged.
            goodsBeanList.addAll(list);
            adapter.updatalist(goodsBeanList);
            pullToRefreshLayout.showView(0);
        }
        // The loading flag is cleared whether or not the page had items.
        rvProduct.setLoadingMore(false);
    }

    private void fillView(GoodsListBean bean) {
        // If the response's list is null or empty, showView(2) is shown instead of showView(0).
        goodsBeanList = bean.getData().getList();
        if (goodsBeanList != null && goodsBeanList.size() > 0) {
            adapter.updatalist(goodsBeanList);
            pullToRefreshLayout.showView(0);
        } else {
            pullToRefreshLayout.showView(2);
        }
    }

    private GoodsActionImpl goodsAction;

    private void initParams() {
        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvProduct.addItemDecoration(new FullLLRVDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.spacing_line),
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.grey_f6))));
        adapter = new ShopPageProductRVAdapter(getContext(), R.layout.item_shop_page_product, goodsBeanList);
        rvProduct.setAdapter(adapter);
        //点击事件
        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View itemView, int position) {
                // isFastClick filters rapid repeat taps; the goods id is read from goodsBeanList
                // by adapter position, so it must be the same list the adapter displays.
                if (!MyUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goodsBeanList.get(position).getGoods_id());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        tvRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_33));
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * All three labels are reset to grey first, so only the chosen one ends up in the accent
     * colour.
     */
    private void onSortClick(int position) {
        tvRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_33));
        tvSell.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_33));
        tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_33));
        // Position 0 filters by "is_new" with no sort field, and position 1 sorts by "sold_count"
        // descending.
        if (position == 0) {
            tvRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            filter = "is_new";
            sort = "";
            order = "desc";
        } else if (position == 1) {
            tvSell.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            sort = "sold_count";
            filter = "";
            order = "desc";
        } else if (position == 2) {
            tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            sort = "shop_price";
            filter = "";
            // Each price tap flips the order. Coming from the other tabs, order is "desc", so the
            // first tap gives "asc" and a second gives "desc". The arrow icon follows the new
            // order.
            if (TextUtils.equals(sort, "shop_price")) {
                if (TextUtils.equals(order, "asc"))
                    order = "desc";
                else order = "asc";
            }
            ivPrice.setImageResource(TextUtils.equals(order, "asc") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        }
        // a new sort order starts again from the first page
        currentPage = 1;
        isLoadrMore = false;
        loadData();
    }


    /**
     * Maps the three header containers to sort positions 0, 1 and 2.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.cl_recommend) {
            onSortClick(0);
        } else if (v.getId() == R.id.cl_sell) {
            onSortClick(1);
        } else if (v.getId() == R.id.cl_price) {
            onSortClick(2);
        }
    }
    /**
     * The stored category is applied in onHiddenChanged, not immediately.
     */
    public static void setTCat_id(String Cat_id){
        tTCat_id = Cat_id;
    }
}
