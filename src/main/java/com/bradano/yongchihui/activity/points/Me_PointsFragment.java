/*
 * Pages through the user's points records, ten per page, filtered by the LogType argument, in a
 * pull-to-refresh list. refresh resets to page 1, and loadMore advances the page unless that would
 * pass page_count. loadData sends the request and, on page 1 only, also loads the current points
 * and passes them to the host. A successful reply replaces the list on refresh and appends to it
 * on load-more, and each reply's page_count limits the next loadMore. The host activity must
 * implement ISetBalance.
 */
package com.bradano.yongchihui.activity.points;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MineCenterBean;
import com.bradano.action.bean.MyScores;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.BalanceAdapter;
import com.bradano.yongchihui.myinterface.ISetBalance;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细：按参数 "LogType"（0 全部，1 收入，2 支出）列出积分记录，下拉刷新、上拉加载更多。
 * 每次从第一页加载时也取一次用户信息，把当前积分交给宿主页面（ISetBalance）显示。
 */
public class Me_PointsFragment extends BaseFragment {
    RecyclerView rvPoints;
    PullToRefreshLayout pullLayout;
    BalanceAdapter balanceAdapter;
    /**
     * The same list object is handed to the adapter and refilled in place.
     */
    private List<MyScores.DataBean.ListBean> dataBeen = new ArrayList<>();
    private PersonalInformationActionImpl personalInformationAction;
    private String logType;
    /**
     * Decides whether a successful reply replaces the list or appends to it.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Starts at 1, so a loadMore before the first reply goes to page 2, is pulled back to 1 and
     * shows the no-more toast.
     */
    private int page_count = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_me_points, container, false);
        rvPoints = (RecyclerView) view.findViewById(R.id.rv_points);
        pullLayout = (PullToRefreshLayout) view.findViewById(R.id.pull_layout);
        // init runs from here because it needs the views found just above.
        init();
        return view;
    }

    @Override
    public void init() {
        // The arguments must exist and hold LogType; a null LogType is sent as is.
        logType = getArguments().getString("LogType");
        personalInformationAction = new PersonalInformationActionImpl(getActivity());
        balanceAdapter = new BalanceAdapter(getActivity(), R.layout.item_me_points, dataBeen);
        rvPoints.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPoints.setAdapter(balanceAdapter);

        pullLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                page = page + 1;
                isLoadMore = true;
                // Example: page_count 3 with page 3 shown; loadMore makes page 4, which is over 3,
                // so page goes back to 3, the toast shows and the spinner stops without a request.
                if (page > page_count) {
                    page = page_count;
                    showToast(getActivity(), getString(R.string.no_more_content));
                    pullLayout.finishLoadMore();
                    return;
                }
                loadData();
            }
        });

        loadData();
    }

    @Override
    public void loadData() {
        // 未登录不请求
        if (TextUtils.isEmpty(BaseApplication.user_id)) {
            pullLayout.finishRefresh();
            pullLayout.finishLoadMore();
            return;
        }
        // page is 1 both on the first load and on every refresh, so the points total is reloaded
        // each time.
        if (page == 1) {
            loadBalance();
        }
        // The page number goes as a string with a page size of "10", and the host activity's
        // simple class name is the request tag.
        personalInformationAction.myScores(BaseApplication.user_id, page + "", "10", logType, "integral",
                getActivity().getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        pullLayout.finishRefresh();
                        pullLayout.finishLoadMore();
                        MyScores myScores = (MyScores) data;
                        // page_count is refreshed from every reply, so a changed total on the
                        // server takes effect on the next loadMore.
                        page_count = myScores.getData().getPager().getPage_count();
                        if (!isLoadMore) {
                            // Clearing on refresh keeps page 1 from being added twice.
                            dataBeen.clear();
                        }
                        if (myScores.getData().getList() != null) {
                            dataBeen.addAll(myScores.getData().getList());
                        }
                        balanceAdapter.updatalist(dataBeen);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(getActivity(), message);
                        // Undoes the step made in loadMore so the next try asks for the same page;
                        // e.g. page 3 fails, page goes back to 2, and the next loadMore requests 3
                        // again.
                        if (isLoadMore && page > 1) {
                            page = page - 1;
                        }
                        pullLayout.finishRefresh();
                        pullLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 当前积分（用户信息中的 integral）
     */
    private void loadBalance() {
        personalInformationAction.act_mine(BaseApplication.user_id, getActivity().getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                MineCenterBean bean = (MineCenterBean) data;
                // The null check covers a reply that arrives after the fragment is detached; the
                // cast requires the host to implement ISetBalance.
                if (getActivity() != null) {
                    ((ISetBalance) getActivity()).setBalance(bean.getData().getIntegral());
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
