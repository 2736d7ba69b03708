/*
 * Shows a paged, pull-to-refresh list of bargain goods with four sort tabs and a keyword search.
 * init reads the launch extras, inflates the list stub and requests the first page. Tab clicks,
 * searches, pulls and a broadcast each adjust currentPage, isLoadMore, order, sort, filter or
 * keywords, then call loadData, which sends a request only when the list type is Bargain. Each
 * response either replaces or extends listBeans, the list the adapter was built on, and sets
 * totalPage, which limits later load-more steps. The broadcast receiver registered in init is
 * unregistered in onDestroy.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.BargainHomeGoodsAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BargainGoodsListActivity extends BaseActivity {

    @Bind(R.id.tv_type_1)
    TextView tvType1;
    @Bind(R.id.layout_type_1)
    LinearLayout layoutType1;
    @Bind(R.id.tv_type_2)
    TextView tvType2;
    @Bind(R.id.img_select_icon)
    ImageView img_select_icon;
    @Bind(R.id.layout_type_2)
    LinearLayout layoutType2;
    @Bind(R.id.tv_type_3)
    TextView tvType3;
    @Bind(R.id.layout_type_3)
    LinearLayout layoutType3;
    @Bind(R.id.tv_type_4)
    TextView tvType4;
    @Bind(R.id.layout_type_4)
    LinearLayout layoutType4;
    @Bind(R.id.layout_back)
    LinearLayout layoutBack;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.home_search_tv_layout)
    FrameLayout homeSearchTvLayout;
    @Bind(R.id.tv_serach)
    TextView tvSerach;
    @Bind(R.id.pull_gridview)
    ViewStub pull_gridview;

    private GoodsActionImpl goodsAction;
    private List<GoodsBean> goodsLists = new ArrayList<>();
    /**
     * True while the pending request is for a further page: fillView then appends instead of
     * replacing, and a failed request moves currentPage back by one.
     */
    private boolean isLoadMore = false;
    /**
     * Sort direction sent with the request: "asc", "desc" or empty. Tapping the price, new or
     * sales tab a second time flips it.
     */
    private String order = "";
    /**
     * Sort column: "shop_price", "sold_count" or empty.
     */
    private String sort = "";
    /**
     * Set to "is_new" by the new tab, to empty by the other tabs, or to the Filter launch extra in
     * initData.
     */
    private String filter = "";
    private String keywords = "";
    /**
     * Pages start at 1, and totalPage also starts at 1, so no load-more can go past the first page
     * before a response arrives.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    private BargainHomeGoodsAdapter goodsAdapter;
    private String cat_id;
    private String brand_id = "";
    GridView goodsGridView;
    @Bind(R.id.pull_RecyclerView)
    ViewStub pull_RecyclerView;
    @Bind(R.id.img_sales_select_icon)
    ImageView img_sales_select_icon;
    @Bind(R.id.img_new_select_icon)
    ImageView img_new_select_icon;
    /**
     * Only TYPE_BARGAIN makes intView build the list and makes loadData send requests. The value
     * stays "Goods" unless the ListType extra says otherwise.
     */
    private String goodsListType = "Goods";
    public static final String TYPE_BARGAIN = "Bargain";

    RecyclerView recyclerView;
    PullToRefreshLayout ptrl;

    List<GoodsBean> listBeans;
    int lastVisibleItem, fVisibleItem;
    BargainHomeGoodsAdapter bargainListAdapter;

    /**
     * Order matters here. initData sets goodsListType, which intView reads, and intView sets ptrl,
     * which every request callback uses, so both must run before loadData.
     */
    @Override
    public void init() {
        setNoTitleBar();
        initTitle();
        initData();
        loadAagin();
        intView();
        loadData();
        // Registered after the views exist, so any broadcast it receives finds ptrl already set.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bradano.hunuomall");
        registerReceiver(receiver, intentFilter);
    }


    /**
     * Any "com.bradano.hunuomall" broadcast reloads from the first page with the current sort, order
     * and keywords.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            currentPage = 1;
            isLoadMore = false;
            loadData();
        }
    };

    /**
     * When extras are present, a missing cat_id becomes "0", a missing brand_id becomes empty and
     * a missing ListType becomes "Goods". A non-empty Keywords or Filter extra forces cat_id to
     * "0" and seeds keywords or filter, which the first request then sends.
     */
    private void initData() {
        goodsAction = new GoodsActionImpl(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cat_id = bundle.getString("cat_id", "0");
            brand_id = bundle.getString("brand_id", "");
            goodsListType = bundle.getString("ListType", "Goods");
        }
        String keyword = getIntent().getStringExtra("Keywords");
        if (keyword != null && !keyword.equals("")) {
            cat_id = "0";
            keywords = keyword;
        }

        String bargain = getIntent().getStringExtra("Filter");
        if (bargain != null && !bargain.equals("")) {
            cat_id = "0";
            filter = bargain;
        }
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.Classification_of_goods);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_bargain_goods_lists;
    }


    @Override
    public void loadData() {

        if (TYPE_BARGAIN.equals(goodsListType)) {
            loadBargainList();
        }
    }

    /**
     * The request sends the filter, the page number as a string, order, sort and keywords.
     * Every outcome ends the dialog and both refresh indicators before anything else.
     */
    private void loadBargainList() {
        onDialogStart();
        goodsAction.getBarginList(filter, String.valueOf(currentPage), order, sort, keywords, "")
                .setiRequestListener(
                new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String code, Object obj) {
                        onDialogEnd();
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        GoodsListBean bargainListBean = (GoodsListBean) obj;
                        // The pager's page count replaces totalPage on every success, so loadMore
                        // always checks against the latest count.
                        totalPage = bargainListBean.getData().getPager().getPage_count();
                        fillView(bargainListBean);
                    }

                    @Override
                    public void onError(String code) {
                        onDialogEnd();
                        // A failed load-more undoes the page step taken in loadMore. For example,
                        // if page 3 fails, currentPage goes back to 2 and the next pull asks for
                        // page 3 again. A failed refresh leaves currentPage at 1.
                        if (isLoadMore) {
                            currentPage--;
                        }
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        // The toast shows the error code string itself.
                        Toast.makeText(BargainGoodsListActivity.this, code, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int code, String code_str) {
                        onDialogEnd();
                        if (isLoadMore) {
                            currentPage--;
                        }
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(BargainGoodsListActivity.this, code_str, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void intView() {
        listBeans = new ArrayList<>();
        // A ViewStub can be inflated only once. For any other list type, ptrl and recyclerView
        // stay null.
        if (goodsListType.equals(TYPE_BARGAIN)) {
            View view = pull_RecyclerView.inflate();
            ptrl = (PullToRefreshLayout) view.findViewById(R.id.ptrl);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_goods);

            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);

            // Starts with the first tab highlighted and every arrow neutral.
            updateButtonStatus(0);

            ptrl.setRefreshListener(new BaseRefreshListener() {
                @Override
                public void refresh() {
                    // Pulling down restarts at page 1 with isLoadMore false, so the response
                    // replaces the list.
                    currentPage = 1;
                    isLoadMore = false;
                    loadData();
                }

                @Override
                public void loadMore() {
                    // The page is stepped before the check. With totalPage 3 and currentPage 3, it
                    // becomes 4, fails the check, drops back to 3, and both indicators stop with a
                    // no-more toast.
                    currentPage++;
                    isLoadMore = true;
                    if (currentPage <= totalPage) {
                        loadData();
                    } else {
                        // no further page: undo the increment
                        currentPage--;
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(BargainGoodsListActivity.this, getString(R.string.no_more_content), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The adapter is given listBeans itself; fillView changes that same list and hands it
            // back through setDatas.
            bargainListAdapter = new BargainHomeGoodsAdapter(this, R.layout.item_bargain_list, listBeans);

            recyclerView.setAdapter(bargainListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    private void fillView(GoodsListBean goodsListBean) {
        if (goodsListType.equals(TYPE_BARGAIN)) {
            // A refresh clears listBeans first, so a response with no list leaves the screen
            // empty. A load-more only appends, so earlier pages stay in place.
            if (!isLoadMore) {
                listBeans.clear();
                if (goodsListBean != null && goodsListBean.getData().getList() != null) {
                    listBeans.addAll(goodsListBean.getData().getList());
                }
            } else {
                if (goodsListBean != null && goodsListBean.getData().getList() != null) {
                    listBeans.addAll(goodsListBean.getData().getList());
                }
            }
            if (bargainListAdapter != null) {
                bargainListAdapter.setDatas(listBeans);
            }
        }
    }

    // 综合排序
    private void loadZongHe() {
        // Clears order, sort and filter but keeps keywords, so a search stays applied after
        // returning to the first tab.
        order = "";
        sort = "";
        filter = "";
        loadData();
    }

    // 价格排序
    private void sortPrice() {
        // The direction flips only when price was already the sort column. Tapping price after
        // another tab: onViewClick has set order to "desc", no flip happens, and the arrow points
        // down. Tapping price again keeps "desc" from onViewClick, flips it to "asc", and the
        // arrow points up.
        if (TextUtils.equals(sort, "shop_price")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        img_select_icon.setImageResource(TextUtils.equals(order, "asc") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        sort = "shop_price";
        filter = "";
        loadData();
    }

    //新品
    private void loadXinPin() {
        // Same toggle as price, but keyed on filter instead of sort. Choosing new clears sort, so
        // the request filters by "is_new" with no sort column.
        if (TextUtils.equals(filter, "is_new")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        img_new_select_icon
                .setImageResource(TextUtils.equals(order, "asc") ?
                        R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        sort = "";
        filter = "is_new";
        loadData();
    }

    //销量排序
    private void sortHotSell() {
        // Same toggle as price, on the "sold_count" column. The arrow here is set after sort and
        // filter, which makes no difference because it reads only order.
        if (TextUtils.equals(sort, "sold_count")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        sort = "sold_count";
        filter = "";
        img_sales_select_icon
                .setImageResource(TextUtils.equals(order, "asc") ?
                        R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        loadData();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private void initTitle() {

    }

    /**
     * All four labels turn grey and the chosen one takes the accent color. The other tabs' arrows
     * are reset to neutral, while the chosen tab's arrow is left for its sort method to set. Index
     * 0 resets all three arrows; an index outside 0 to 3 only greys the labels.
     */
    private void updateButtonStatus(int index) {
        tvType1.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType2.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType3.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType4.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        if (index == 0) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType1.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (index == 1) {
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType2.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (index == 2) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType3.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (index == 3) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType4.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
    }


    View RecordView;

    @OnClick({R.id.layout_type_1, R.id.layout_type_2, R.id.layout_type_3, R.id.layout_type_4})
    public void onViewClick(View view) {
        // RecordView remembers the last tab clicked. Moving to a different tab resets the
        // direction to "desc", while clicking the same tab again keeps it so the sort method can
        // flip it. Either way the list restarts at page 1 and is replaced.
        if (view != RecordView) {
            order = "desc";
        }
        currentPage = 1;
        isLoadMore = false;
        RecordView = view;
        if (view.getId() == R.id.layout_type_1) {
            updateButtonStatus(0);
            loadZongHe();
        } else if (view.getId() == R.id.layout_type_2) {
            updateButtonStatus(1);
            sortPrice();
        } else if (view.getId() == R.id.layout_type_3) {
            updateButtonStatus(2);
            loadXinPin();
        } else if (view.getId() == R.id.layout_type_4) {
            updateButtonStatus(3);
            sortHotSell();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        unregisterReceiver(receiver);
    }

    @OnClick({R.id.layout_back, R.id.tv_serach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_serach:
                // An empty search box clears keywords, so searching with nothing typed reloads the
                // list without a keyword. The current sort and filter are kept either way.
                String content = et_search.getText().toString().trim();
                currentPage = 1;
                isLoadMore = false;
                if (!TextUtils.isEmpty(content)) {
                    keywords = content;
                    loadData();
                } else {
                    keywords = "";
                    loadData();
                }
                break;
        }
    }
}
