/*
 * Shows a paged, sortable list of goods in one of two modes chosen by the intent's ListType extra:
 * ordinary goods in a grid, or bargain goods in a RecyclerView. init reads the filter inputs from
 * the intent, inflates one of two ViewStubs and loads page 1. Each response goes to fillView,
 * which replaces the list on page 1 and appends on later pages. order, sort, filter, keywords and
 * currentPage are shared state that the sort tabs, pull-to-refresh, the search label and a
 * broadcast change before calling loadData again.
 */
package com.bradano.yongchihui.activity.goods;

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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.bean.MineCenterBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;
import com.bradano.yongchihui.adapter.BargainListAdapter;
import com.bradano.yongchihui.adapter.HomeGoodsAdapter2;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {


    @Override
    public int setLayout() {
        return R.layout.activity_goods_lists;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.Classification_of_goods);
    }

    /**
     * Order matters. initData must create goodsAction and read ListType before intView picks a
     * stub, and intView must assign ptrl before loadData, because every load callback calls
     * ptrl.finishRefresh. If ListType is neither TYPE_GOODS nor TYPE_BARGAIN, no stub is inflated
     * and loadData sends no request.
     */
    @Override
    public void init() {
        setNoTitleBar();
        initTitle();
        initData();
        loadAagin();
        //初始化控件
        intView();
        loadData();
        // Any broadcast with this action resets to page 1 and reloads with the current sort,
        // filter and keywords. onDestroy unregisters the same receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bradano.hunuomall");
        registerReceiver(receiver, intentFilter);
        // Tapping the search title opens SearchProductActivity rather than filtering this list in
        // place.
        home_search_tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent();
                searchIntent.setClass(activity, SearchProductActivity.class);
                startActivity(searchIntent);
            }
        });
    }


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
    @Bind(R.id.tv_serach)
    TextView tvSerach;
    @Bind(R.id.pull_gridview)
    ViewStub pull_gridview;
    @Bind(R.id.pull_RecyclerView)
    ViewStub pull_RecyclerView;
    @Bind(R.id.tv_type_5)
    TextView tvType5;
    @Bind(R.id.layout_type_5)
    LinearLayout layoutType5;
    @Bind(R.id.img_commission_select_icon)
    ImageView img_commission_select_icon;
    @Bind(R.id.img_sales_select_icon)
    ImageView img_sales_select_icon;
    @Bind(R.id.img_new_select_icon)
    ImageView img_new_select_icon;
    @Bind(R.id.tv_message_num)
    TextView tvMessageNum;
    @Bind(R.id.img_message)
    ImageView imgMessage;
    @Bind(R.id.layout_home_message)
    RelativeLayout layout_home_message;
    @Bind(R.id.home_search_tv_title)
    TextView home_search_tv_title;
    @Bind(R.id.home_search_tv_layout)
    FrameLayout home_search_tv_layout;

    /**
     * Category sent with ordinary-goods requests. It stays null when the intent has no extras, and
     * becomes "0" when a Keywords or Filter extra is supplied.
     */
    private String cat_id;
    /**
     * 普通商品
     */
    public static final String TYPE_GOODS = "Goods";
    /**
     * 砍价商品
     */
    public static final String TYPE_BARGAIN = "Bargain";
    /**
     * 品牌 id
     */
    private String brand_id = "";

    /**
     * Backing list handed to BargainListAdapter, used only in bargain mode. fillView clears and
     * refills it on page 1 and appends later pages to it.
     */
    private List<GoodsBean> goodsLists = new ArrayList<>();
    private boolean isLoadMore = true;
    /**
     * 排序方向（asc / desc）
     */
    private String order = "";
    /**
     * 排序规则
     */
    private String sort = "";
    /**
     * 筛选
     */
    private String filter = "";
    /**
     * 搜索关键字
     */
    private String keywords = "";
    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 总页码
     */
    private int totalPage = 1;

    /**
     * 商家 id，默认为 -1
     */
    private String supplier_id = "-1";

    private GoodsActionImpl goodsAction;

    private HomeGoodsAdapter2 goodsAdapter;
    private BargainListAdapter bargainListAdapter;
    /**
     * 上次选中的 view
     */
    View RecordView;
    /**
     * Pull-to-refresh container found inside whichever stub intView inflated. Every load callback
     * stops both its refresh and its load-more indicators.
     */
    PullToRefreshLayout ptrl;
    GridView goodsGridView;
    RecyclerView recyclerView;
    /**
     * Selects grid or RecyclerView mode. It is read once from the ListType extra and never changed
     * afterwards, so intView, loadData and fillView all branch on the same value.
     */
    private String goodsListType = TYPE_GOODS;

    private PersonalInformationActionImpl personalInformationAction;

    /**
     * A non-empty Keywords or Filter extra overrides the category with "0". For example, cat_id 12
     * with Keywords set queries category "0" with that keyword. The message count is fetched only
     * when the stored userid is non-empty.
     */
    private void initData() {
        goodsAction = new GoodsActionImpl(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cat_id = extras.getString("cat_id", "0");
            brand_id = extras.getString("brand_id", "");
            goodsListType = extras.getString("ListType", TYPE_GOODS);
        }

        String keywordsStr = getIntent().getStringExtra("Keywords");
        if (keywordsStr != null && !keywordsStr.equals("")) {
            cat_id = "0";
            keywords = keywordsStr;
        }

        String filterStr = getIntent().getStringExtra("Filter");
        if (filterStr != null && !filterStr.equals("")) {
            cat_id = "0";
            filter = filterStr;
        }

        ShareUtil shareUtil = new ShareUtil(this);
        String userId = shareUtil.GetContent("userid");
        if (!TextUtils.isEmpty(userId)) {
            loadMSGData();
        }
    }

    /**
     * A ViewStub can be inflated only once, because inflate replaces it in its parent, so this
     * runs only from init. In both branches the final arrow icons come from updateButtonStatus(0),
     * which resets every arrow and highlights the first tab.
     */
    private void intView() {
        if (goodsListType.equals(TYPE_GOODS)) {
            View inflate = pull_gridview.inflate();
            ptrl = (PullToRefreshLayout) inflate.findViewById(R.id.ptrl);
            goodsGridView = (GridView) inflate.findViewById(R.id.goods_GridView);

            img_select_icon.setImageResource(R.mipmap.slect_up_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);

            updateButtonStatus(0);

            // Pull-down reloads from page 1, and the response replaces the grid's contents.
            ptrl.setRefreshListener(new BaseRefreshListener() {
                @Override
                public void refresh() {
                    currentPage = 1;
                    loadData();
                }

                // Advances the page first and rolls back if past the end. With totalPage 3 and
                // currentPage 3, the page becomes 4, fails the check and returns to 3; only the
                // indicators are stopped and a toast is shown. A page within range stays advanced,
                // and the error callbacks step it back if the request fails.
                @Override
                public void loadMore() {
                    currentPage++;
                    if (currentPage <= totalPage) {
                        loadData();
                    } else {
                        currentPage -= 1;
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(GoodsListActivity.this, getString(R.string.no_more_content), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Taps that MyUtil.isFastClick reports as fast are ignored. Otherwise the tapped
            // item's goods_id is passed to Mall_GoodsDetailActivity.
            goodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!MyUtil.isFastClick()) {
                        Intent intent = new Intent(GoodsListActivity.this, Mall_GoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", ((GoodsBean) goodsAdapter.getItem(position)).getGoods_id());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                }
            });

        }

        if (goodsListType.equals(TYPE_BARGAIN)) {

            View inflate = pull_RecyclerView.inflate();
            ptrl = (PullToRefreshLayout) inflate.findViewById(R.id.ptrl);
            recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_goods);

            img_select_icon.setImageResource(R.mipmap.slect_up_icon);

            updateButtonStatus(0);

            // Same refresh and page-bounds handling as the grid mode, applied to the
            // RecyclerView's container.
            ptrl.setRefreshListener(new BaseRefreshListener() {
                @Override
                public void refresh() {
                    currentPage = 1;
                    loadData();
                }

                @Override
                public void loadMore() {
                    currentPage++;
                    if (currentPage <= totalPage) {
                        loadData();
                    } else {
                        currentPage -= 1;
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(GoodsListActivity.this, getString(R.string.no_more_content), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    @Override
    public void loadData() {
        // Only dispatches on the list type. Both loaders read the shared currentPage, order, sort,
        // filter and keywords, so callers must set those before calling it.
        if (TYPE_GOODS.equals(goodsListType)) {
            loadNomalGoods();
        } else if (TYPE_BARGAIN.equals(goodsListType)) {
            loadBargainList();
        }
    }

    private void loadBargainList() {
        onDialogStart();
        // The page number travels as a string. Unlike loadNomalGoods, this request sends no
        // category, supplier, brand or page size.
        goodsAction.getBarginList(
                filter, String.valueOf(currentPage), order, sort, keywords, ""
        ).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String TAG, Object t) {
                onDialogEnd();
                ptrl.finishRefresh();
                ptrl.finishLoadMore();
                GoodsListBean goodsListBean = (GoodsListBean) t;

                // totalPage is refreshed from the response pager on each success, and loadMore
                // compares against it.
                totalPage = goodsListBean.getData().getPager().getPage_count();
                fillView(goodsListBean);
            }

            @Override
            public void onError(String TAG) {
                onDialogEnd();
                // Undoes the loadMore increment so the same page is requested next time, and never
                // goes below 1. Example: a load of page 4 fails and currentPage goes back to 3.
                if (currentPage > 1) {
                    currentPage--;
                }
                ptrl.finishRefresh();
                ptrl.finishLoadMore();
                Toast.makeText(GoodsListActivity.this, TAG,
                        Toast.LENGTH_SHORT).show();
            }

            // Handled like onError. error_code is not used; only the message text is shown.
            @Override
            public void onFailure(int error_code, String TAG) {
                onDialogEnd();
                if (currentPage > 1) {
                    currentPage--;
                }
                ptrl.finishRefresh();
                ptrl.finishLoadMore();
                Toast.makeText(GoodsListActivity.this, TAG,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadNomalGoods() {
        // Uses its own LoadingDialog rather than onDialogStart, and dismisses it in both
        // callbacks.
        final LoadingDialog ld = DialogUtil.loadingDialog(this);
        ld.show();
        // Arguments are positional: category, supplier_id (default "-1"), brand, two blank
        // strings, page size "10", page, then order, sort, filter and keywords.
        goodsAction.goods_list_post(cat_id,
                supplier_id, brand_id, "", "", "10", String.valueOf(currentPage),
                order, sort, filter, keywords, "",
                new ActionCallbackListener() {

                    @Override
                    public void onSuccess(Object data) {
                        ld.dismiss();
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        GoodsListBean goodsListBean = (GoodsListBean) data;

                        totalPage = goodsListBean.getData().getPager().getPage_count();
                        fillView(goodsListBean);
                    }

                    @Override
                    public void onError(String TAG) {
                        ld.dismiss();
                        // Same page rollback as the bargain loader; this listener has no separate
                        // failure callback.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(GoodsListActivity.this, TAG,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * currentPage of 1 or less means a fresh list whose contents are replaced, while a higher page
     * appends. Both modes read the list from bean.getData().getList().
     */
    private void fillView(GoodsListBean bean) {
        if (goodsListType.equals(TYPE_GOODS)) {
            if (currentPage <= 1) {

                // An empty first page switches the refresh layout to view 2 and leaves any earlier
                // adapter contents untouched. A non-empty first page switches it to view 0.
                if (bean.getData().getList() == null || bean.getData().getList().size() <= 0) {
                    ptrl.showView(2);
                } else {

                    // The adapter is created on the first non-empty page 1. Later page-1 results
                    // refill its mList in place, so the GridView keeps the same adapter.
                    if (goodsAdapter == null) {
                        goodsAdapter = new HomeGoodsAdapter2(bean.getData().getList(), this, R.layout.item_goods_list_item);
                        goodsGridView.setAdapter(goodsAdapter);

                    } else {
                        goodsAdapter.mList.clear();
                        goodsAdapter.mList.addAll(bean.getData().getList());
                        goodsAdapter.notifyDataSetChanged();
                    }
                    ptrl.showView(0);
                }
            } else {
                // Appending relies on goodsAdapter already existing from an earlier non-empty page
                // 1.
                goodsAdapter.mList.addAll(bean.getData().getList());
                goodsAdapter.notifyDataSetChanged();
            }

        }

        if (goodsListType.equals(TYPE_BARGAIN)) {


            if (currentPage <= 1) {

                // goodsLists is the list the adapter was built with, so it is cleared and refilled
                // rather than replaced.
                if (goodsLists != null) {
                    goodsLists.clear();
                }

                goodsLists.addAll(bean.getData().getList());

                if (bargainListAdapter == null) {
                    bargainListAdapter = new BargainListAdapter(this, goodsLists);
                    recyclerView.setAdapter(bargainListAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                } else {
                    // An existing adapter receives only the new page-1 list.
                    bargainListAdapter.updatalist(bean.getData().getList());
                }

            } else {
                // Later pages accumulate in goodsLists, and the whole accumulated list is passed
                // to updatalist.
                goodsLists.addAll(bean.getData().getList());
                bargainListAdapter.updatalist(goodsLists);
            }


        }


    }

    private int lastVisibleItem, fVisibleItem;


    /*
    * 综合
    * */
    private void loadZongHe() {
        // Clears all sort state, which also discards the "desc" that onViewClick set just before
        // this call.
        order = "";
        sort = "";
        filter = "";
        loadData();
    }

    boolean isDesc = false;

    /**
     * 价格排序
     */
    private void sortPrice() {
        // The direction flips only when price was already the sort key. Coming from another tab,
        // onViewClick has set order to "desc" and sort is not shop_price, so nothing flips and the
        // arrow points down. A second tap finds shop_price and flips to "asc", so the arrow points
        // up.
        if (TextUtils.equals(sort, "shop_price")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        img_select_icon.setImageResource(TextUtils.equals(order,"asc")?R.mipmap.slect_up_icon:R.mipmap.slect_down_icon);
        sort = "shop_price";
        filter = "";
        loadData();

    }

    /*
    * 新品排序
    * */
    private void loadXinPin() {
        // Keyed on filter instead of sort: newest is a filter value with sort cleared. Tapping it
        // again flips order the same way as price.
        if (TextUtils.equals(filter, "is_new")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        img_new_select_icon.setImageResource(TextUtils.equals(order,"asc")?R.mipmap.slect_up_icon:R.mipmap.slect_down_icon);
        sort = "";
        filter = "is_new";


        loadData();
    }

    /**
     * 销量排序
     */
    private void sortHotSell() {
        // Same toggle as sortPrice, keyed on sold_count. The icon is set after the order is
        // decided, so it shows the direction being requested.
        if (TextUtils.equals(sort, "sold_count")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }

        sort = "sold_count";
        filter = "";
        img_sales_select_icon.setImageResource(TextUtils.equals(order,"asc")?R.mipmap.slect_up_icon:R.mipmap.slect_down_icon);

        loadData();
    }

    //佣金排序
    private void loadCommission() {
        // Same toggle, keyed on cost_price_ratio, and it updates the commission arrow.
        if (TextUtils.equals(sort, "cost_price_ratio")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }

        sort = "cost_price_ratio";
        filter = "";
        img_commission_select_icon.setImageResource(TextUtils.equals(order,"asc")?R.mipmap.slect_up_icon:R.mipmap.slect_down_icon);

        loadData();
    }


    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    //更新按钮状态
    private void updateButtonStatus(int status) {
        tvType1.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType2.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType3.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType4.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType5.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        if (status == 0) {//综合
            img_select_icon. setImageResource(R.mipmap.slect_up_no_icon);

            img_new_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_commission_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            tvType1.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (status == 1) {//价格
            img_new_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_commission_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            tvType2.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (status == 2) {//新品
            img_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_commission_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            tvType3.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (status == 3) {//销量
            img_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_commission_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            tvType4.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (status == 4) {//佣金
            img_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon. setImageResource(R.mipmap.slect_up_no_icon);
            tvType5.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        }

    }


    /**
     * Comparing the view with the last tapped tab by identity decides the direction. Switching
     * tabs starts at "desc", and the sort method flips it only on a repeat tap. Any tab tap
     * returns to page 1, and updateButtonStatus runs before the sort method so the arrow it sets
     * is not reset.
     */
    @OnClick({R.id.layout_type_1, R.id.layout_type_2, R.id.layout_type_3, R.id.layout_type_4,R.id.layout_type_5})
    public void onViewClick(View view) {

        if (view != RecordView) {
            order = "desc";
        }

        RecordView = view;
        currentPage = 1;

        if (view.getId() == R.id.layout_type_1) {//综合
            updateButtonStatus(0);
            loadZongHe();
        } else if (view.getId() == R.id.layout_type_2) {//价格
            updateButtonStatus(1);
            sortPrice();

        } else if (view.getId() == R.id.layout_type_3) {//新品
            updateButtonStatus(2);
            loadXinPin();
        } else if (view.getId() == R.id.layout_type_4) {//销量
            updateButtonStatus(3);
            sortHotSell();
        }else if (view.getId() == R.id.layout_type_5) {//佣金
            updateButtonStatus(4);
            loadCommission();
        }
    }

    /**
     * Dispatches by view id between back, messages and the search label.
     */
    @OnClick({R.id.layout_back, R.id.layout_home_message,R.id.tv_serach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_home_message:
                // A logged-out user is sent to FreeSecretLoginActivity, and its callback opens
                // MyMessageActivity once login completes. A logged-in user goes straight to
                // MyMessageActivity.
                if (!LoginUtil.isLogin(activity)) {
                    LoginUtil.openLoginActivity(activity, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                        @Override
                        public void login() {
                            Intent loginIntent = new Intent();
                            loginIntent.setClass(activity, MyMessageActivity.class);
                            startActivity(loginIntent);
                        }
                    });
                } else {
                    Intent Intent = new Intent();
                    Intent.setClass(activity, MyMessageActivity.class);
                    startActivity(Intent);
                }
                break;
            case R.id.tv_serach:
                // edittext is always empty here, so both branches clear keywords and reload page 1
                // with the current sort and filter.
                currentPage = 1;
                String edittext="";
                if (!TextUtils.isEmpty(edittext)){
                    keywords=edittext;
                    loadData();
                }else {
                    keywords=edittext;
                    loadData();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init, so the receiver stays registered for the
        // activity's whole lifetime.
        unregisterReceiver(receiver);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            //处理刷新的事件
            currentPage = 1;
            loadData();
        }
    };

    /**
     * Fetches the personal center data for BaseApplication.user_id and shows its message_count in
     * the badge, hiding the badge when the count is null or "0". Errors are ignored, which leaves
     * the badge as it was.
     */
    public void loadMSGData() {
        personalInformationAction = new PersonalInformationActionImpl(this);
        personalInformationAction.act_mine(BaseApplication.user_id, TAG,
                new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        MineCenterBean bean = (MineCenterBean) data;
                        String numberString = bean.getData().getMessage_count();
                        if (numberString != null && !numberString.equals("0")) {
                            tvMessageNum.setVisibility(View.VISIBLE);
                            tvMessageNum.setText(numberString);
                        } else {
                            tvMessageNum.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onError(String error_message) {
                    }
                });
    }

    private void initTitle() {
    }
}
