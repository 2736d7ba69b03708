/*
 * Builds the balance screen. init wires the two buttons to onClick and creates one
 * Me_BalanceFragment per tab, with LogType set to the tab index. It then attaches the fragments to
 * a ViewPager with tabs and fetches the balance through act_mine. The fetched surplus is kept in
 * balance and handed to the recharge and cash-out screens, and the EventBus subscriber fetches it
 * again when either of them reports success.
 */
package com.bradano.yongchihui.activity.balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MineCenterBean;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的余额：余额（user/getUserInfo 的 surplus）、充值、提现，下面三页明细（全部、收入、支出）。
 * 充值、提现成功后（EventBus Balance_RechargeActivity / Balance_GetCashActivity）重新取余额。
 */
public class MyBalanceActivity extends BaseActivity {

    private TextView tvBalanceNum;
    /**
     * Starts as 0, so the buttons pass a value even before act_mine returns or when it fails.
     */
    private String balance = "0";
    private PersonalInformationActionImpl personalInformationAction;

    @Override
    public int setLayout() {
        return R.layout.activity_my_balance;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.my_balance);
    }

    @Override
    public void init() {
        personalInformationAction = new PersonalInformationActionImpl(this);
        tvBalanceNum = (TextView) findViewById(R.id.tv_balance_num);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
        findViewById(R.id.btn_get_cash).setOnClickListener(this);
        List<BaseFragment> fragment_lists = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        // The tab index becomes LogType, so these titles must stay in the order of the values
        // Me_BalanceFragment filters on: 0 first, then 1, then 2.
        String[] titles = {"全部", "收入", "支出"};
        for (int i = 0; i < titles.length; i++) {
            Me_BalanceFragment fragment = new Me_BalanceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LogType", i + "");
            fragment.setArguments(bundle);
            fragment_lists.add(fragment);
            list_title.add(titles[i]);
        }
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 2 keeps all three tabs alive, so each fragment is created and starts loading
        // at once, which is why they share one loading dialog.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new ViewPagerAdapter(fragment_lists, getSupportFragmentManager(), list_title));
        ((TabLayout) findViewById(R.id.tabs_layout)).setupWithViewPager(viewpager);
        loadData();
    }

    @Override
    public void loadData() {
        personalInformationAction.act_mine(BaseApplication.user_id, TAG, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // The callback data is cast to MineCenterBean, and its surplus string is shown
                // exactly as the server sent it.
                balance = ((MineCenterBean) data).getData().getSurplus();
                tvBalanceNum.setText(balance);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(MyBalanceActivity.this, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_recharge) {
            Bundle bundle = new Bundle();
            // Both screens receive the last fetched balance under the key Balance, one through
            // openActivity with a Bundle and the other through an Intent extra.
            bundle.putString("Balance", balance);
            openActivity(Balance_RechargeActivity.class, bundle);
        } else if (v.getId() == R.id.btn_get_cash) {
            startActivity(new Intent(this, Balance_GetCashActivity.class).putExtra("Balance", balance));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        // The event codes are the simple class names of the two screens. Me_BalanceFragment runs
        // the same check to reload its lists, so a single event refreshes both the total and the
        // tabs.
        if ("Balance_RechargeActivity".equals(event.getScode()) || "Balance_GetCashActivity".equals(event.getScode())) {
            loadData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
