/*
 * Shows the user's coupons in a RecyclerView, ten per page, with pull-to-refresh and load-more.
 * init sets up the adapter and the refresh listener, then fetches page 1. Every later fetch goes
 * through loadData, which uses the shared page, page_count and isLoadMore state to decide whether
 * to replace or append the list. A request is sent only when a user id is set. An event with code
 * add_quans_refresh reloads from page 1, the same way a pull refresh does.
 */
package com.bradano.yongchihui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.CouponList;
import com.bradano.action.bean.QuansBean;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.QuansAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class Me_QuansFragment extends BaseFragment {
    @Bind(R.id.quans_RecyclerView)
    RecyclerView quansRecyclerView;
    QuansAdapter quansAdapter;
    @Bind(R.id.pull_layout)
    PullToRefreshLayout pullLayout;
    private Bundle arguments;
    /**
     * Filter passed to the coupon request, read from the fragment arguments under the key is_used.
     */
    private String is_used;
    private List<QuansBean> dataBeen;
    private int QuansTypes = 1;
    private PersonalInformationActionImpl personalInformationAction;
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    /**
     * Next page to request, counting from 1; page_count is the total reported by the last
     * successful reply and bounds loadMore.
     */
    private int page = 1;
    private int page_count = 1;

    public int getQuansTypes() {
        return QuansTypes;
    }

    public void setQuansTypes(int quansTypes) {
        QuansTypes = quansTypes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fm_quans, container, false);
        // Views must be bound before init runs, because init uses quansRecyclerView and
        // pullLayout.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void init() {
        arguments = getArguments();
        is_used = arguments.getString("is_used");
        personalInformationAction = new PersonalInformationActionImpl(getActivity());

        dataBeen = new ArrayList<>();

        quansAdapter = new QuansAdapter(getActivity(), R.layout.item_quans, dataBeen);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        quansRecyclerView.setLayoutManager(layoutManager);
        quansRecyclerView.setAdapter(quansAdapter);

        pullLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isLoadMore = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                // The page is advanced before the check: with page_count 3 and page 3, page
                // becomes 4, fails the check, and no request is sent.
                page = page + 1;
                isLoadMore = true;
                if (page > page_count) {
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
        // With no user id no request is made, but the refresh and load-more gestures are still
        // finished so the layout does not wait for a reply that never comes.
        if (TextUtils.isEmpty(BaseApplication.user_id)) {
            if (pullLayout != null) {
                pullLayout.finishRefresh();
                pullLayout.finishLoadMore();
            }
            return;
        }
        // Requests page `page` with page size "10" for the is_used filter; the reply arrives
        // asynchronously through the listener.
        personalInformationAction.couponList(BaseApplication.user_id, page + "", "10"
                , is_used, getActivity().getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // pullLayout is null once onDestroyView has unbound the views, so a late
                        // reply skips the spinner calls.
                        if (pullLayout != null) {
                            pullLayout.finishRefresh();
                            pullLayout.finishLoadMore();
                        }
                        CouponList couponList = (CouponList) data;
                        List<QuansBean> list = couponList.getData().getList();
                        page_count = couponList.getData().getPager().getPage_count();

                        // Load-more appends the new page to the adapter; a refresh or the first
                        // load replaces its contents.
                        if (isLoadMore) {
                            quansAdapter.addDatas(list);
                        } else {
                            quansAdapter.updatalist(list);
                        }
                    }

                    @Override
                    public void onError(String data) {
                        ToastUtil.showToast(getActivity(), data);
                        // Undo the increment made by loadMore so the same page is requested again
                        // next time; for example, a failed page 3 leaves page at 2.
                        if (isLoadMore) {
                            page = page - 1;
                        }
                        if (pullLayout != null) {
                            pullLayout.finishRefresh();
                            pullLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // AddQuansActivity 添加成功后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        // Only this event code triggers a reload, reset to page 1 in replace mode.
        if ("add_quans_refresh".equals(event.getScode())) {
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
