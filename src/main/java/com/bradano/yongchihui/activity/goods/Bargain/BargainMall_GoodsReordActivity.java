/*
 * Shows the helper records of one bargain in a paged list. init reads bargain_id from the extras,
 * ties the RecyclerView to the shared beanList and makes the first loadData call. After that, the
 * pull-to-refresh listener sets isLoadMore and currentPage before each further call. Each loadData
 * reply either replaces or extends beanList and stores the server's page count in totalPage, which
 * decides whether later load-more gestures send a request.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.BargainReordListBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.BargainMallGoodsReordRVAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：砍价记录（谁帮砍了多少、砍后价格），下拉刷新、上拉加载更多。
 * 由 BargainMall_GoodsDetailSubActivity 打开，extras: goods_id, bargain_id；记录按 bargain_id 查询。
 */
public class BargainMall_GoodsReordActivity extends BaseActivity {
    PullToRefreshLayout ptrl;
    RecyclerView rvBargainRecord;

    private BargainMallGoodsReordRVAdapter reordRVAdapter;
    /**
     * The adapter is built on this same list and gets it again after every reply, so clearing or
     * appending here is what changes the rows.
     */
    private List<BargainReordListBean.DataBean.ListBean> beanList = new ArrayList<>();
    private GoodsActionImpl goodsAction;
    private String bargain_id = "";
    private boolean isLoadMore = false;              // 加载更多
    private int currentPage = 1;                     // 当前页码
    /**
     * Starts at 1 and changes only on a successful reply, so before the first reply arrives
     * load-more stops after page 1.
     */
    private int totalPage = 1;                        // 总页数

    @Override
    public int setLayout() {
        return R.layout.activity_bargain_mall_goods_reord;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.bargain_record_title);
    }

    @Override
    public void init() {
        goodsAction = new GoodsActionImpl(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key leaves bargain_id empty, and the request is still sent with that empty
            // value.
            bargain_id = extras.getString("bargain_id", "");
        }
        ptrl = (PullToRefreshLayout) findViewById(R.id.ptrl);
        rvBargainRecord = (RecyclerView) findViewById(R.id.rv_bargain_record);
        reordRVAdapter = new BargainMallGoodsReordRVAdapter(this, R.layout.item_bargain_mall_goods_reord, beanList);
        rvBargainRecord.setLayoutManager(new LinearLayoutManager(this));
        rvBargainRecord.setAdapter(reordRVAdapter);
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
                // The page is advanced before the check. With totalPage 3 and currentPage 3 it
                // becomes 4, fails the test and is put back to 3, so currentPage keeps naming the
                // last page actually loaded.
                currentPage++;
                if (currentPage <= totalPage) {
                    loadData();
                } else {
                    currentPage--;
                    // Both indicators are stopped because the layout may be showing either one.
                    ptrl.finishRefresh();
                    ptrl.finishLoadMore();
                    Toast.makeText(BargainMall_GoodsReordActivity.this, getString(R.string.no_more_content), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        loadData();
    }

    /**
     * 砍价记录，每页 10 条
     */
    @Override
    public void loadData() {
        onDialogStart();
        // The page number is sent as a string and the page size is fixed at "10".
        goodsAction.goods_list_bargainLog(BaseApplication.user_id, bargain_id, String.valueOf(currentPage), "10",
                new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        onDialogEnd();
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        BargainReordListBean bean = (BargainReordListBean) data;
                        // Read on every success, so the load-more limit follows the latest reply.
                        totalPage = bean.getData().getPager().getPage_count();
                        // 刷新时替换，加载更多时追加
                        if (!isLoadMore) {
                            beanList.clear();
                        }
                        if (bean.getData().getList() != null) {
                            beanList.addAll(bean.getData().getList());
                        }
                        reordRVAdapter.updatalist(beanList);
                        ptrl.showView(beanList.size() > 0 ? 0 : 2);
                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        // A failed load-more puts currentPage back to the last page that loaded,
                        // so the next gesture asks for the same page again. The check keeps the
                        // value from going below 1.
                        if (isLoadMore && currentPage > 1) {
                            currentPage--;
                        }
                        ptrl.finishRefresh();
                        ptrl.finishLoadMore();
                        Toast.makeText(BargainMall_GoodsReordActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
