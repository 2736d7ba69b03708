/*
 * Lists virtual goods in a two-column grid with sorting, keyword search and paging. intView binds
 * the views, sends clicks on the back, search and four sort buttons to onClick, and sets up
 * refresh and load-more; init then makes the first request. Every request sends the shared order,
 * sort, filter and keywords fields together with currentPage. fillView then replaces or extends
 * beanList, depending on isLoadMore. Sort and search clicks change those fields and go through
 * reload, which starts again at page 1 in replace mode.
 */
package com.bradano.yongchihui.activity.goods.VirtualProduct;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.VirtualMallHomeGoodsAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：虚拟商品列表（排序、搜索、下拉刷新、上拉加载更多）
 * 商品查询只取虚拟商品（is_real = "0"），点击商品进入 VirtualMall_GoodsDetailActivity。
 */
public class VirtualMallGoodsListActivity extends BaseActivity {
    TextView tvType1;
    TextView tvType2;
    TextView tvType3;
    TextView tvType4;
    ImageView img_select_icon;
    ImageView img_new_select_icon;
    ImageView img_sales_select_icon;
    EditText et_search;
    PullToRefreshLayout ptrl;
    RecyclerView recyclerView;

    private VirtualMallHomeGoodsAdapter virtualMallHomeGoodsAdapter;
    private List<GoodsBean> beanList = new ArrayList<>();
    private GoodsActionImpl goodsAction;
    private boolean isLoadMore = false;              // 加载更多
    /**
     * These three fields are read by every loadData call. The sort buttons never leave both sort
     * and filter set, because each sort method clears the other one.
     */
    private String order = "";
    private String sort = "";
    private String filter = "";
    /**
     * Kept between requests, so paging and re-sorting after a search stay inside that search until
     * a new search replaces it.
     */
    private String keywords = "";                  // 搜索
    private int currentPage = 1;                     // 当前页码
    private int totalPage = 1;                        // 总页数
    /**
     * 上次点击的排序按钮，用来区分重复点击（切换升降序）和切换按钮。
     */
    View RecordView;

    @Override
    public int setLayout() {
        return R.layout.activity_virtual_mall_goods_list;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.virtual_mall_title);
    }

    @Override
    public void init() {
        setNoTitleBar();
        goodsAction = new GoodsActionImpl(this);
        intView();
        loadData();
    }

    private void intView() {
        tvType1 = (TextView) findViewById(R.id.tv_type_1);
        tvType2 = (TextView) findViewById(R.id.tv_type_2);
        tvType3 = (TextView) findViewById(R.id.tv_type_3);
        tvType4 = (TextView) findViewById(R.id.tv_type_4);
        img_select_icon = (ImageView) findViewById(R.id.img_select_icon);
        img_new_select_icon = (ImageView) findViewById(R.id.img_new_select_icon);
        img_sales_select_icon = (ImageView) findViewById(R.id.img_sales_select_icon);
        et_search = (EditText) findViewById(R.id.et_search);
        ptrl = (PullToRefreshLayout) findViewById(R.id.ptrl);
        recyclerView = (RecyclerView) findViewById(R.id.rv_goods);
        // 返回、搜索和四个排序按钮都交给 onClick
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.tv_serach).setOnClickListener(this);
        findViewById(R.id.layout_type_1).setOnClickListener(this);
        findViewById(R.id.layout_type_2).setOnClickListener(this);
        findViewById(R.id.layout_type_3).setOnClickListener(this);
        findViewById(R.id.layout_type_4).setOnClickListener(this);

        // Tab 0 is highlighted at start, which matches the empty order, sort and filter sent by
        // the first load.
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
                // With totalPage 2 on page 2, currentPage becomes 3, fails this test and is undone
                // below, so it still names the last loaded page.
                if (currentPage <= totalPage) {
                    loadData();
                } else {
                    currentPage--;
                    ptrl.finishRefresh();
                    ptrl.finishLoadMore();
                    Toast.makeText(VirtualMallGoodsListActivity.this, getString(R.string.no_more_content), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        virtualMallHomeGoodsAdapter = new VirtualMallHomeGoodsAdapter(this, R.layout.item_virtual_mall_goods, beanList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(virtualMallHomeGoodsAdapter);
    }

    /**
     * 虚拟商品列表：全部分类、全部店铺，每页 10 条
     */
    @Override
    public void loadData() {
        onDialogStart();
        // The page size is "10" and the page number is sent as a string. Apart from the four
        // shared query fields, every argument here is fixed.
        goodsAction.goods_list_post("0", "-1", "", "", "", "10", String.valueOf(currentPage), order, sort, filter, keywords, "0",
                new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        onDialogEnd();
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        GoodsListBean bean = (GoodsListBean) data;
                        totalPage = bean.getData().getPager().getPage_count();
                        fillView(bean);
                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        // Undoes the increment made in loadMore, so the next gesture asks for the
                        // same page. A failed refresh stays on page 1.
                        if (isLoadMore) {
                            currentPage--;
                        }
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(VirtualMallGoodsListActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 填充数据：刷新时替换，加载更多时追加
     */
    private void fillView(GoodsListBean bean) {
        if (!isLoadMore) {
            beanList.clear();
        }
        if (bean.getData().getList() != null) {
            beanList.addAll(bean.getData().getList());
        }
        virtualMallHomeGoodsAdapter.updatalist(beanList);
        ptrl.showView(beanList.size() > 0 ? 0 : 2);
    }

    /**
     * 换一种排序或搜索时从第一页重新加载
     */
    private void reload() {
        // Clearing isLoadMore makes fillView replace the list, so rows from the previous sort or
        // keyword do not stay above the new ones.
        isLoadMore = false;
        currentPage = 1;
        loadData();
    }

    /**
     * 综合排序
     */
    private void loadZongHe() {
        // This overrides the "desc" that onClick set, so the default tab always sends an empty
        // order.
        order = "";
        sort = "";
        filter = "";
        reload();
    }

    /**
     * 价格排序
     */
    private void sortPrice() {
        // Only a repeat press on price flips the direction. On the first press, onClick has set
        // order to "desc" and sort is not yet "shop_price", so the list sorts descending with a
        // down arrow. On the second press, onClick keeps "desc", this test sees "shop_price", and
        // the order flips to "asc" with an up arrow.
        if (TextUtils.equals(sort, "shop_price")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        // The arrow is chosen after the flip, so it shows the direction that is actually sent.
        img_select_icon.setImageResource(TextUtils.equals(order, "asc") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        sort = "shop_price";
        filter = "";
        reload();
    }

    /**
     * 新品优先
     */
    private void loadXinPin() {
        // Works like the price toggle but is keyed on filter, so switching here from another tab
        // starts in descending order.
        if (TextUtils.equals(filter, "is_new")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        img_new_select_icon.setImageResource(TextUtils.equals(order, "asc") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        sort = "";
        filter = "is_new";
        reload();
    }

    /**
     * 热销排序
     */
    private void sortHotSell() {
        // Works like the price toggle but is keyed on "sold_count". The arrow below is still taken
        // from the final order value.
        if (TextUtils.equals(sort, "sold_count")) {
            order = TextUtils.equals(order, "asc") ? "desc" : "asc";
        }
        sort = "sold_count";
        filter = "";
        img_sales_select_icon.setImageResource(TextUtils.equals(order, "asc") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        reload();
    }

    /**
     * 改变状态
     */
    private void updateButtonStatus(int type) {
        tvType1.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType2.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType3.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        tvType4.setTextColor(ContextCompat.getColor(this, R.color.grey_33));
        // The chosen tab's arrow is left alone so that its sort method can set it, while every
        // other arrow goes back to the neutral icon.
        if (type != 1) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
        }
        if (type != 2) {
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
        }
        if (type != 3) {
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
        }
        TextView[] tabs = {tvType1, tvType2, tvType3, tvType4};
        // type is an index into tabs, so callers pass only 0 to 3.
        tabs[type].setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_back) {
            finish();
            return;
        }
        if (id == R.id.tv_serach) {
            // 输入框为空时清除关键字，重新加载全部虚拟商品
            keywords = et_search.getText().toString().trim();
            // Search keeps the current order, sort and filter and reloads from page 1.
            reload();
            return;
        }
        // 切换排序按钮时从降序开始；重复点击同一按钮由排序方法切换升降序
        if (view != RecordView) {
            order = "desc";
        }
        // Stored after the comparison so the next click can tell a repeat press from a switch. The
        // back and search buttons return earlier and never change this field.
        RecordView = view;
        if (id == R.id.layout_type_1) {   //综合
            // The tab colours are reset before the sort method runs, so updateButtonStatus does
            // not overwrite the arrow icon that method sets.
            updateButtonStatus(0);
            loadZongHe();
        } else if (id == R.id.layout_type_2) { //价格
            updateButtonStatus(1);
            sortPrice();
        } else if (id == R.id.layout_type_3) {   //新品优先
            updateButtonStatus(2);
            loadXinPin();
        } else if (id == R.id.layout_type_4) {   //销量
            updateButtonStatus(3);
            sortHotSell();
        }
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
