/*
 * Displays one status-filtered order list in a RecyclerView inside a PullToRefreshLayout and keeps
 * the paging state that MyOrderActivity reads and writes. Pull-to-refresh, load-more and a
 * refresh_data event each call the activity's loadOrderList, which returns the server result
 * through loadListData. onActivityCreated must run before these paths, since it stores the
 * activity and builds the adapter.
 */
package com.bradano.yongchihui.activity.order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bradano.action.bean.OrderListBean;
import com.bradano.action.bean.OrdersBean;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.MyOrderFramgentAdapter;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment implements BaseRefreshListener {

    MyOrderActivity myOrderActivity;
    private MyOrderFramgentAdapter myOrderAdapter;
    private List<OrdersBean> ordersLists=new ArrayList<>();
    PullToRefreshLayout pullToRefreshLayout;
    RecyclerView pullRecyclerView;
    /**
     * 1-based; loadMore raises it before the request and the activity lowers it again if that
     * request fails.
     */
    private int page = 1;//页码
    /**
     * Taken from the pager of each replacing result; loadMore stops once page would pass it.
     */
    private int page_count =1;//总页数
    /**
     * Sent with every request; MyOrderActivity.initFragment sets it once per fragment.
     */
    private int Status=0;
    /**
     * Stays true until the first replacing result arrives.
     */
    private boolean isFirst=true;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_my_orders, container, false);
        pullToRefreshLayout=(PullToRefreshLayout)view.findViewById(R.id.pullToRefreshLayout);
        pullRecyclerView = (RecyclerView)view.findViewById(R.id.pull_RecyclerView);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the host is MyOrderActivity; any other host throws ClassCastException.
        myOrderActivity = (MyOrderActivity) getActivity();
        init();
    }
    @Override
    public void init() {
        loadData();
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
            }
            @Override
            public void loadMore() {
                pullToRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getActivity(),"加载");
                        pullToRefreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        pullToRefreshLayout.setRefreshListener(this);
    }
    @Override
    public void loadData() {
        // The same ordersLists object is passed here and to every later updatalist call.
        myOrderAdapter = new MyOrderFramgentAdapter(getActivity(),R.layout.item_my_orders_fragment, ordersLists);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        pullRecyclerView.setLayoutManager(mLayoutManager);
        pullRecyclerView.setAdapter(myOrderAdapter);
        pullRecyclerView.addItemDecoration(new NormalLLRVDecoration(MyUtil.dip2px(getActivity(),15), new ColorDrawable(getResources().getColor(R.color.Bg_gray))));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)// 订阅的方法
    public void onEventReceived(Event<String> event) {
        if (event != null) {
            // Only refresh_data acts: back to page 1 with a replacing load; any exception from it
            // is caught and ignored.
            switch (event.getScode()) {
                case "refresh_data":
                    try {
                        page = 1;
                        myOrderActivity.loadOrderList(false,this);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Load-more appends the page to ordersLists; otherwise the list is cleared and refilled,
     * page_count is stored and isFirst is cleared. A null order_list adds nothing in either mode.
     */
    public void loadListData(boolean isloadMore, OrderListBean bean){
        if (isloadMore){
            if (bean.getOrder_list()!=null){
                List<OrdersBean> list = bean.getOrder_list();
                ordersLists.addAll(list);
            }
            myOrderAdapter.updatalist(ordersLists);
            if (pullToRefreshLayout != null) {
                pullToRefreshLayout.finishLoadMore();
            }
        }else{
            isFirst=false;
            // Replace mode needs a non-null pager in the result, or getPage_count throws
            // NullPointerException.
            page_count = bean.getPager().getPage_count();
            ordersLists.clear();
            if (bean.getOrder_list()!=null){
                List<OrdersBean> list = bean.getOrder_list();
                ordersLists.addAll(list);
            }
            myOrderAdapter.updatalist(ordersLists);
            if (pullToRefreshLayout != null) {
                pullToRefreshLayout.finishRefresh();
            }
        }
        // 2: empty view, 0: content view
        if(ordersLists==null){
            pullToRefreshLayout.showView(2);
        }
        if(ordersLists!=null&&ordersLists.size()==0){
            pullToRefreshLayout.showView(2);
        }else{
            pullToRefreshLayout.showView(0);
        }
    }

    @Override
    public void refresh() {
        // Pull-to-refresh restarts at page 1 and replaces the whole list.
        page = 1;
        myOrderActivity.loadOrderList(false,this);
    }
    @Override
    public void loadMore() {
        page++;
        // With page_count 3 and page 3, page becomes 4, passes the count, returns to 3 and the
        // no-more-content toast shows; from page 2 it becomes 3 and is fetched in append mode.
        if (page > page_count) {
            page--;
            pullToRefreshLayout.finishLoadMore();
            showToast(getActivity(), getString(R.string.no_more_content));
        } else {
            myOrderActivity.loadOrderList(true,this);
        }
    }
}
