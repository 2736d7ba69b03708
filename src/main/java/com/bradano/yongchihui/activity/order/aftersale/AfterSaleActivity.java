/*
 * Shows the user's after-sale (refund) orders in a paged list filtered by three tabs, and opens a
 * detail screen when a row is tapped. init builds the views and fires the first loadData. Tab
 * changes and pull-to-refresh reset to page 1, while pull-up load-more moves to the next page.
 * loadData sends status, page and page_size to OrderActionImpl, and its callback passes rows to
 * initParams, which either replaces or appends to dataLists depending on isLoadmore. page,
 * page_count, isLoadmore and status are shared state read by loadData, so each caller sets them
 * before calling it.
 */
package com.bradano.yongchihui.activity.order.aftersale;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.AfterSaleServiceBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.ShowAfterSaleRVAdapter;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity implements ShowAfterSaleRVAdapter.OnActionCallback, BaseRefreshListener {

    protected TabLayout tl;
    protected RecyclerView rv;
    protected PullToRefreshLayout pull_layout;
    private OrderActionImpl orderAction;
    private int page_size = 10;//代表你每次分页要返回的数量
    private int page = 1;//代表你这次请求的页数，每给你一次递增
    private int page_count = 1;//代表多少页=count/page_size，即最大页数
    private boolean isLoadmore = false;//代表刷新和加载判断
    /**
     * Rows backing the adapter. They are replaced by the server's list on page 1, appended to on
     * later pages, and indexed by onCheckDetailClick to find a row's back_id.
     */
    private List<AfterSaleServiceBean.DataBean.ListBean> dataLists = new ArrayList<>();
    private ShowAfterSaleRVAdapter showAfterSaleRVAdapter;
    private String status = "0";//0：全部；1：审核中；2：退款成功

    @Override
    public String setTopTitle() {
        return getString(R.string.afterserver2);
    }

    @Override
    public void init() {
        // orderAction must exist before loadData runs. initView must also run first, because
        // initParams uses pull_layout and the adapter without null checks.
        orderAction = new OrderActionImpl(this);
        loadAagin();
        initView();
        loadData();
    }

    @Override
    public void loadData() {
        // The dialog is shown before the login check, so the early return and both callbacks each
        // dismiss it.
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        // Without a user id no request is sent: the spinners and dialog are closed and the list
        // stays as it is.
        if (TextUtils.isEmpty(BaseApplication.user_id)) {
            if (this.pull_layout != null) {
                pull_layout.finishLoadMore();
                pull_layout.finishRefresh();
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        orderAction.getUserBackOrder(BaseApplication.user_id, "", status, page + "", page_size + "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                if (pull_layout != null) {
                    pull_layout.finishLoadMore();
                    pull_layout.finishRefresh();
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                AfterSaleServiceBean userBeans = (AfterSaleServiceBean) data;
                if (userBeans != null && userBeans.getData() != null && userBeans.getData().getList() != null) {
                    initParams(userBeans.getData().getList());
                }
                // page_count is parsed from the pager's string value. It stays 1 until a response
                // carries a pager, so until then loadMore stops at once (page 1 <= page_count 1).
                if (userBeans != null && userBeans.getData() != null && userBeans.getData().getPager() != null) {
                    page_count = Integer.valueOf(userBeans.getData().getPager().getPage_count());
                }
            }

            @Override
            public void onError(String message) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (pull_layout != null) {
                    pull_layout.finishLoadMore();
                    pull_layout.finishRefresh();
                }
                // A failed load-more steps page back, so the next pull-up asks for the same page
                // again. For example, if page 3 fails, page returns to 2 and the next loadMore
                // requests 3. A refresh is already at page 1 and is left alone.
                if (isLoadmore && page > 1) {
                    page--;
                }
                showToast(AfterSaleActivity.this, message);
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private void initView() {
        tl = (TabLayout) findViewById(R.id.tl);
        rv = (RecyclerView) findViewById(R.id.rv);
        pull_layout = (PullToRefreshLayout) findViewById(R.id.pull_layout);

        rv.setNestedScrollingEnabled(false);
        //上拉加载下拉刷新的回调
        pull_layout.setRefreshListener(this);

        //为TabLayout添加tab名称
        tl.addTab(tl.newTab().setText("全部"));
        tl.addTab(tl.newTab().setText("审核中"));
        tl.addTab(tl.newTab().setText("退款成功"));

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_normal),
                new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f1))));
        showAfterSaleRVAdapter = new ShowAfterSaleRVAdapter(this, R.layout.item_after_sale_2, dataLists);
        rv.setAdapter(showAfterSaleRVAdapter);

        //给Tab加上点击事件
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Switching tabs restarts paging at page 1 in replace mode, so the new tab's rows
                // replace the previous tab's rows instead of being appended.
                status = position + "";
                isLoadmore = false;
                page = 1;
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * An empty page leaves dataLists untouched and switches pull_layout to view 2. A non-empty
     * page switches it to view 0.
     */
    private void initParams(List<AfterSaleServiceBean.DataBean.ListBean> lists) {
        pull_layout.finishLoadMore();
        pull_layout.finishRefresh();
        if (lists != null && lists.size() > 0) {
            if (!isLoadmore) {
                dataLists.clear();
                // In replace mode the field is pointed at the server's own list object, so later
                // load-more pages are appended to that same object.
                dataLists = lists;
                showAfterSaleRVAdapter.updatalist(dataLists);
            } else {
                dataLists.addAll(lists);
                showAfterSaleRVAdapter.updatalist(dataLists);
            }
            pull_layout.showView(0);
        } else {
            pull_layout.showView(2);
        }
    }

    @Override
    public void onCheckDetailClick(int position) {
        Bundle bundle = new Bundle();
        // The row's back_id is passed under the key order_id, which AfterSaleDetailActivity reads
        // back into its own back_id.
        bundle.putString("order_id", dataLists.get(position).getBack_id());
        openActivity(AfterSaleDetailActivity.class, bundle);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void refresh() {
        isLoadmore = false;
        page = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // isLoadmore is set before the page check. When page has reached page_count (for example
        // page 3 of 3), only the spinner is closed and no request is made.
        isLoadmore = true;
        if (page_count <= page) {
            pull_layout.finishLoadMore();
            return;
        }
        page++;
        loadData();
    }
}
