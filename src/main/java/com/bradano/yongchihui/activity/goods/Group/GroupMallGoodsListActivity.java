/*
 * Shows a paged, sortable list of group-buy goods when the ListType extra equals TYPE_GROUPMALL.
 * In that case a ViewStub becomes a pull-to-refresh RecyclerView, and each loadData call asks
 * GoodsActionImpl.getGroupList for one page, using the shared filter, order, sort, keywords and
 * currentPage fields. The result listener records the page count, and fillView replaces or appends
 * beanList depending on isLoadMore. Tabs, search, pull gestures and a broadcast each set these
 * fields before calling loadData. init must run intView before any load, because the callbacks use
 * ptrl.
 */
package com.bradano.yongchihui.activity.goods.Group;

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
import com.bradano.yongchihui.adapter.GoupMallHomeGoodsAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：拼团商品列表
 */
public class GroupMallGoodsListActivity extends BaseActivity {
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
    /**
     * Only a placeholder until intView inflates it; ptrl and recyclerView are taken from the
     * inflated view, not from binding.
     */
    @Bind(R.id.pull_RecyclerView)
    ViewStub pull_RecyclerView;
    PullToRefreshLayout ptrl;
    RecyclerView recyclerView;
    @Bind(R.id.img_sales_select_icon)
    ImageView img_sales_select_icon;
    @Bind(R.id.img_new_select_icon)
    ImageView img_new_select_icon;

    private GoupMallHomeGoodsAdapter goodsAdapter;
    private List<GoodsBean> goodsLists = new ArrayList<>();
    private GoodsActionImpl goodsAction;
    private boolean isLoadMore = false;              // 加载更多
    private String cat_id;                            // 分类
    private String order = "";
    private String sort = "";
    private String filter = "";
    /**
     * One-based page index sent with each request; load-more advances it and rolls it back when a
     * request fails or runs past totalPage.
     */
    private int currentPage = 1;                     // 当前页码
    /**
     * Starts at 1, so a load-more before the first successful response finds no further page.
     */
    private int totalPage = 1;                        // 总页数
    private String supplier_id = "-1";                   // 商家id
    private String group_id = "";                       // 活动id
    private String goodsListType = "Goods";        // 商品列表状态
    private String keywords = "";                  // 搜索
    /**
     * Last tab tapped; it starts null, so the first tap on any tab resets order to "desc".
     */
    View RecordView;

    GoupMallHomeGoodsAdapter goupMallHomeGoodsAdapter;
    //首选项数据源
    List<GoodsBean> beanList;
    public static final String TYPE_GROUPMALL = "GroupMall";   //拼团商城

    @Override
    public int setLayout() {
        return R.layout.activity_goupmall_goods_lists;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.Classification_of_goods);
    }

    @Override
    public void init() {
        setNoTitleBar();

        // Extras must be read first, because intView and loadData branch on goodsListType.
        initData();
        loadAagin();
        // Must precede loadData: the request callbacks call ptrl, which is assigned only here.
        intView();
        loadData();
        IntentFilter f = new IntentFilter();
        // Any broadcast with this action reloads the list from page one with the current sort and
        // keywords; it is unregistered in onDestroy.
        f.addAction("com.bradano.hunuomall");
        registerReceiver(receiver, f);
    }

    private void initData() {
        goodsAction = new GoodsActionImpl(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the bundle exists but lacks a key, the defaults apply ("0", "", "Goods"); with
            // no bundle at all, the field initialisers remain.
            cat_id = bundle.getString("cat_id", "0");
            group_id = bundle.getString("group_id", "");
            goodsListType = bundle.getString("ListType", "Goods");
        }
        // 判断搜索
        String keywords = getIntent().getStringExtra("Keywords");
        // A non-empty Keywords extra forces cat_id to "0" and becomes the initial search term; the
        // Filter extra below does the same for filter.
        if (keywords != null && !keywords.equals("")) {
            cat_id = "0";
            this.keywords = keywords;
        }
        String textfilter = getIntent().getStringExtra("Filter");
        if (textfilter != null && !textfilter.equals("")) {
            cat_id = "0";
            filter = textfilter;
        }
    }

    private void intView() {
        beanList = new ArrayList<>();
        // For any other list type nothing is inflated and ptrl stays null, which matches loadData
        // skipping the request for those types.
        if (goodsListType.equals(TYPE_GROUPMALL)) {
            // ViewStub.inflate removes the stub from its parent, so this may run only once; init
            // is the only caller.
            View view = pull_RecyclerView.inflate();
            ptrl = (PullToRefreshLayout) view.findViewById(R.id.ptrl);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_goods);

            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            // Starts with the first tab highlighted and every arrow neutral, matching the empty
            // order, sort and filter.
            updateButtonStatus(0);
            ptrl.setRefreshListener(new BaseRefreshListener() {
                @Override
                public void refresh() {
                    isLoadMore = false;
                    currentPage = 1;
                    loadData();
                }

                @Override
                public void loadMore() {
                    isLoadMore = true;
                    currentPage++;
                    if (currentPage <= totalPage) {
                        loadData();
                    } else {
                        currentPage--;
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(GroupMallGoodsListActivity.this, getString(R.string.no_more_content), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });

            // The adapter keeps beanList itself, so later changes from fillView reach it through
            // setDatas.
            goupMallHomeGoodsAdapter = new GoupMallHomeGoodsAdapter(this, R.layout.item_bargain_list, beanList);
            recyclerView.setAdapter(goupMallHomeGoodsAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void loadData() {
        // Only the group-mall type fetches; other list types load nothing.
        if (TYPE_GROUPMALL.equals(goodsListType)) {
            loadGoupList();                  // 拼团商城
        }
    }

    /**
     * 拼团商城加载拼团列表
     */
    private void loadGoupList() {
        onDialogStart();
        // Sends the current filter, page, order, sort and keywords, plus an empty final argument;
        // the listener is attached to the returned request.
        goodsAction.getGroupList(filter, String.valueOf(currentPage), order, sort, keywords, "")
                .setiRequestListener(new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String message, Object result) {
                        onDialogEnd();
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        GoodsListBean bean = (GoodsListBean) result;
                        // The stored page count caps later load-more attempts.
                        totalPage = bean.getData().getPager().getPage_count();
                        fillView(bean);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        onDialogEnd();
                        // A failed load-more returns currentPage to the last page that loaded.
                        // Example: a failed request for page 3 sets it back to 2, so the next pull
                        // asks for page 3 again. A failed refresh leaves page 1 and the old list.
                        if (isLoadMore) {
                            currentPage--;
                        }
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(GroupMallGoodsListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int errorType, String errorMessage) {
                        onDialogEnd();
                        if (isLoadMore) {
                            currentPage--;
                        }
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(GroupMallGoodsListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 填充数据
     *
     * @param bean
     */
    private void fillView(GoodsListBean bean) {
        if (goodsListType.equals(TYPE_GROUPMALL)) {
            // A refresh clears beanList even when the response list is null, leaving it empty; a
            // load-more with a null list keeps what is shown.
            if (!isLoadMore) {
                beanList.clear();
                if (bean.getData().getList() != null) {
                    beanList.addAll(bean.getData().getList());
                }
            } else {
                if (bean.getData().getList() != null) {
                    beanList.addAll(bean.getData().getList());
                }
            }
            goupMallHomeGoodsAdapter.setDatas(beanList);
        }

    }

    /**
     * 综合排序
     */
    private void loadZongHe() {
        // Clears every criterion, including the "desc" that onViewClick just set, so the default
        // tab sends empty order, sort and filter.
        order = "";
        sort = "";
        filter = "";
        loadData();
    }

    /**
     * 价格排序
     */
    private void sortPrice() {
        // Order flips only when price was already the active sort. Example: the first tap on the
        // price tab comes from onViewClick with order "desc" and leaves it unchanged, so the arrow
        // points down; a second tap flips it to "asc" and the arrow points up.
        if (TextUtils.equals(sort, "shop_price")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        img_select_icon.setImageResource(TextUtils.equals(order, "asc") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        // Set after the comparison above; setting it earlier would make a first tap flip the
        // order.
        sort = "shop_price";
        filter = "";
        loadData();
    }

    /**
     * 新品优先
     */
    private void loadXinPin() {
        // New-first uses filter rather than sort, so it toggles on filter and clears sort.
        if (TextUtils.equals(filter, "is_new")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        img_new_select_icon.setImageResource(TextUtils.equals(order, "asc") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        sort = "";
        filter = "is_new";
        loadData();
    }

    /**
     * 热销排序
     */
    private void sortHotSell() {
        // Same toggle rule as price, keyed on "sold_count". Unlike the other two, this sets the
        // arrow after the fields change, which does not alter the result because the arrow depends
        // only on order.
        if (TextUtils.equals(sort, "sold_count")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        sort = "sold_count";
        filter = "";
        img_sales_select_icon.setImageResource(TextUtils.equals(order, "asc") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        loadData();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Resets paging the way a pull-down refresh does, so fillView replaces the list instead of
     * appending to it.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            isLoadMore = false;
            currentPage = 1;
            loadData();
        }

    };

    /**
     * 改变状态
     */
    private void updateButtonStatus(int type) {
        // Greys all four labels first, so only the chosen tab ends up accented.
        tvType1.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType2.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType3.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType4.setTextColor(ContextCompat.getColor(this, R.color.grey_33));

        // Each case resets the arrows of the other sort tabs and leaves the chosen tab's arrow for
        // its sort method. Type 0 resets all of them, and values outside 0–3 only grey the labels.
        if (type == 0) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType1.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (type == 1) {
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType2.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (type == 2) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType3.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else if (type == 3) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType4.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(receiver);
    }

    @OnClick({R.id.layout_type_1, R.id.layout_type_2, R.id.layout_type_3, R.id.layout_type_4})
    public void onViewClick(View view) {
        // Switching tabs restarts at descending order; tapping the same tab keeps the order, so
        // the sort method can flip it.
        if (view != RecordView) {
            order = "desc";
        }
        RecordView = view;
        // Every tab tap reloads from page one and replaces the list.
        isLoadMore = false;
        currentPage = 1;
        if (view.getId() == R.id.layout_type_1) {   //综合
            updateButtonStatus(0);
            loadZongHe();
        } else if (view.getId() == R.id.layout_type_2) { //价格
            updateButtonStatus(1);
            sortPrice();
        } else if (view.getId() == R.id.layout_type_3) {   //新品优先
            updateButtonStatus(2);
            loadXinPin();
        } else if (view.getId() == R.id.layout_type_4) {   //销量
            updateButtonStatus(3);
            sortHotSell();
        }
    }


    @OnClick({R.id.layout_back, R.id.tv_serach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_serach:
                // The trimmed text becomes the keyword. Blank input clears keywords and reloads
                // everything. Both paths keep the current tab's order, sort and filter and restart
                // at page one.
                String s = et_search.getText().toString().trim();
                isLoadMore = false;
                currentPage = 1;
                if (!TextUtils.isEmpty(s)) {
                    keywords = s;
                    loadData();
                } else {
                    keywords = "";
                    loadData();
                }
                break;
        }
    }
}
