/*
 * Shows one tab of balance records. It reads its log filter from the arguments and requests one
 * page at a time through myScores, then passes the list or the error to the PagedListFragment
 * helpers onPage and onPageError. A loading dialog held in a static field is shared by all
 * instances: it is shown before each load, closed in finishLoading and cleared in onDestroy.
 */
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
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.BalanceAdapter;
import com.bradano.yongchihui.fragment.PagedListFragment;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 余额明细：参数 LogType（0 全部、1 收入、2 支出），经 user/getUserIntegral（account_type=surplus）分页取，
 * 下拉刷新、上拉加载；充值、提现成功后刷新。
 */
public class Me_BalanceFragment extends PagedListFragment<MyScores.DataBean.ListBean> {
    /** 加载中的对话框，几页同时加载时共用一个，谁先加载完谁关 */
    public static LoadingDialog loadingDialog;

    private PersonalInformationActionImpl personalInformationAction;
    private String logType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_me_balance, container, false);
        pll = (PullToRefreshLayout) view.findViewById(R.id.pll_balance);
        RecyclerView rvBalance = (RecyclerView) view.findViewById(R.id.rv_balance);
        rvBalance.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BalanceAdapter(getActivity(), R.layout.item_balance, new ArrayList<MyScores.DataBean.ListBean>());
        rvBalance.setAdapter(adapter);
        // init is called here, after pll and adapter are assigned, so the first load starts only
        // once the views exist.
        init();
        return view;
    }

    @Override
    public void init() {
        // The arguments must carry LogType; MyBalanceActivity passes 0, 1 or 2, and a fragment
        // created without arguments throws here.
        logType = getArguments().getString("LogType");
        personalInformationAction = new PersonalInformationActionImpl(getActivity());
        setPaging();
        loadData();
    }

    @Override
    public void loadData() {
        // A new dialog is created only when none is showing, so when the three tabs load together
        // the first one creates it and the others reuse it.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
        // The current page and a fixed page size of 10 are sent as strings; on success the
        // returned list goes to onPage.
        personalInformationAction.myScores(BaseApplication.user_id, page + "", "10", logType, "surplus",
                getActivity().getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        onPage(((MyScores) data).getData().getList());
                    }

                    @Override
                    public void onError(String message) {
                        onPageError(message);
                    }
                });
    }

    @Override
    protected void finishLoading() {
        // The null check matters because another instance's onDestroy may already have cleared the
        // shared field.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finishLoading();
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Clearing the static field drops the reference to this screen's dialog, so the next
            // load creates a fresh one.
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 充值、提现成功后重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        if ("Balance_RechargeActivity".equals(event.getScode()) || "Balance_GetCashActivity".equals(event.getScode())) {
            // Resetting isLoadMore and page before loadData makes the reload start again at page
            // one instead of continuing from the last page loaded.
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
