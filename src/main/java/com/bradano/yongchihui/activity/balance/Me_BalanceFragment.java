package com.bradano.yongchihui.activity.balance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MyScores;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.BalanceAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细：参数 LogType（0 全部、1 收入、2 支出），经 user/getUserIntegral（account_type=surplus）分页取，
 * 下拉刷新、上拉加载；充值、提现成功后刷新。
 */
public class Me_BalanceFragment extends BaseFragment {
    /** 加载中的对话框，几页同时加载时共用一个，谁先加载完谁关 */
    public static LoadingDialog loadingDialog;

    private PullToRefreshLayout pllBalance;
    private BalanceAdapter balanceAdapter;
    private PersonalInformationActionImpl personalInformationAction;
    private String logType;
    private int page = 1;
    private boolean isLoadMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_me_balance, container, false);
        pllBalance = (PullToRefreshLayout) view.findViewById(R.id.pll_balance);
        RecyclerView rvBalance = (RecyclerView) view.findViewById(R.id.rv_balance);
        rvBalance.setLayoutManager(new LinearLayoutManager(getActivity()));
        balanceAdapter = new BalanceAdapter(getActivity(), R.layout.item_balance, new ArrayList<MyScores.DataBean.ListBean>());
        rvBalance.setAdapter(balanceAdapter);
        init();
        return view;
    }

    @Override
    public void init() {
        logType = getArguments().getString("LogType");
        personalInformationAction = new PersonalInformationActionImpl(getActivity());
        pllBalance.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                isLoadMore = true;
                page++;
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
        personalInformationAction.myScores(BaseApplication.user_id, page + "", "10", logType, "surplus",
                getActivity().getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        finishLoading();
                        List<MyScores.DataBean.ListBean> list = ((MyScores) data).getData().getList();
                        if (isLoadMore) {
                            //没有下一页：页码退回
                            if (list == null || list.isEmpty()) {
                                page--;
                                ToastUtil.showToast(getActivity(), getString(R.string.no_more_content));
                            } else {
                                balanceAdapter.addDatas(list);
                            }
                        } else if (list == null || list.isEmpty()) {
                            pllBalance.showView(2);
                        } else {
                            balanceAdapter.updatalist(list);
                            pllBalance.showView(0);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        finishLoading();
                        if (isLoadMore) {
                            page--;
                        }
                        ToastUtil.showToast(getActivity(), message);
                    }
                });
    }

    private void finishLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        pllBalance.finishRefresh();
        pllBalance.finishLoadMore();
    }

    /**
     * 充值、提现成功后重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        if ("Balance_RechargeActivity".equals(event.getScode()) || "Balance_GetCashActivity".equals(event.getScode())) {
            isLoadMore = false;
            page = 1;
            loadData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
