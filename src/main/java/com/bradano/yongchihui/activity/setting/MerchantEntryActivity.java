/*
 * Shows the merchant entry application screen: two pages, one for individuals and one for
 * organisations, hosted in a pager with a tab bar. On init and whenever an "entering_Refresh"
 * event arrives, it asks the server for the user's existing application and builds the pages from
 * the reply. With no licence number yet, both tabs are shown and both pages get status 0.
 * Otherwise the tab bar is hidden and the pager opens on the page matching the company type, with
 * status 1. Pages, tabs and adapter are built only once, so later reloads only change tab
 * visibility and the current page. A static reference to the live instance is kept until its
 * onDestroy.
 */
package com.bradano.yongchihui.activity.setting;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.EnterInfoBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.ViewPagerSlide;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantEntryActivity extends BaseActivity {
    /**
     * Page at index 0 behind the first tab; created on the first initViewPage call, like
     * orders_fukuan at index 1.
     */
    private CompanyEntryFragmentPerson orders_all ;//个人
    private CompanyEntryFragmentCompany orders_fukuan ;//单位
    @Bind(R.id.tablayout_order)
    TabLayout tabsLayout;
    @Bind(R.id.viewpager_order_list)
    ViewPagerSlide viewPager;
    @Bind(R.id.rl_item)
    RelativeLayout rl_item;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Stays null until the first reply that has data; this null check is what limits fragment, tab
     * and listener setup in initViewPage to one time.
     */
    private ArrayList<BaseFragment> FragmentsLists;
    /**
     * Filled with exactly two titles in initViewPage, in page order, and then handed to the
     * adapter as the page titles.
     */
    private List<String> list_title = new ArrayList<>();
    /**
     * Points at this instance from init until this same instance's onDestroy.
     */
    static MerchantEntryActivity mActivity;
    public static final String BROADCAST_ACTION = "com.bradano.order_list.updata";
    private OrderActionImpl orderAction;
    private ImagePicker imagePicker = new ImagePicker();

    @Override
    public int setLayout() {
        return R.layout.activity_merchant_entry;
    }

    @Override
    public void init() {
        mActivity = this;
        orderAction = new OrderActionImpl(this);
        loadAagin();
        initData();
    }

    @Override
    public String setTopTitle() {
        return "申请入驻";
    }

    private boolean isFirst = true;

    //判断是否提交过申请
    public void initData() {
        // Without a logged-in user id no request is made, so the pager never gets an adapter.
        if (TextUtils.isEmpty(BaseApplication.user_id)){
            return;
        }
        // Paired with onDialogEnd in both callbacks below, so the dialog is closed on success and
        // on failure.
        onDialogStart();
        Call<EnterInfoBean> ordersWuliuBeanCall = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class).getApplyEnterInfo(BaseApplication.user_id);
        // On Android, Retrofit delivers these callbacks on the main thread, which the view calls
        // inside them depend on.
        ordersWuliuBeanCall.enqueue(new Callback<EnterInfoBean>() {
            @Override
            public void onResponse(Call<EnterInfoBean> call, Response<EnterInfoBean> response) {
                // Any exception here is caught and only printed, including the one from a null
                // body on an unsuccessful HTTP response.
                try {
                    onDialogEnd();
                    if (response.body().getCode() == 200) {
                        EnterInfoBean.DataBean data = response.body().getData();
                        // A code of 200 with null data leaves the screen as it was.
                        if (data != null) {
                            // An empty licence number means nothing was submitted: both tabs are
                            // shown, both pages get status 0, and the first page opens.
                            if (TextUtils.isEmpty(data.getBusiness_licence_number()) || data.getBusiness_licence_number().equals("")) {
                                tabsLayout.setVisibility(View.VISIBLE);
                                initViewPage(0, 0);
                                viewPager.setCurrentItem(0);
                            } else {
                                // Already submitted: an empty company type selects the personal
                                // page (0) and any other value the organisation page (1), both
                                // with status 1 and the tab bar hidden.
                                if (TextUtils.isEmpty(data.getCompany_type()) || data.getCompany_type().equals("")) {
                                    //个人
                                    tabsLayout.setVisibility(View.GONE);
                                    initViewPage(0, 1);
                                    viewPager.setCurrentItem(0);
                                } else {
                                    //单位
                                    tabsLayout.setVisibility(View.GONE);
                                    initViewPage(1, 1);
                                    viewPager.setCurrentItem(1);
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast(activity,response.body().getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<EnterInfoBean> call, Throwable t) {
                // On failure the dialog is only dismissed; no message is shown and the pages are
                // not built.
                try {
                    onDialogEnd();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not drop a newer one's reference.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * Builds the pages on the first call only. Each if/else pair passes status through unchanged,
     * so status 1 gives setStatus(1) and 0 gives setStatus(0) on both fragments. i picks the
     * opening page: 0 or 1, any other value falls back to 0. Because of the null guards, i and
     * status from any later call are ignored here, and the caller's setCurrentItem does the
     * switching.
     */
    private void initViewPage(int i, int status) {//status 是否提交过
        if (FragmentsLists == null) {
            orders_all = new CompanyEntryFragmentPerson();
            orders_fukuan = new CompanyEntryFragmentCompany();
            if (status != 0) {
                orders_all.setStatus(status);
            } else {
                orders_all.setStatus(0);
            }
            if (status != 0) {
                orders_fukuan.setStatus(status);
            } else {
                orders_fukuan.setStatus(0);
            }
            FragmentsLists = new ArrayList<>();
            FragmentsLists.add(orders_all);
            FragmentsLists.add(orders_fukuan);

            // Adds the two titles in the same order as FragmentsLists, so a tab's position equals
            // its page index.
            for (int j = 0; j < 2; j++) {
                if (j == 0)
                    list_title.add("个人");
                if (j == 1)
                    list_title.add("单位");
                tabsLayout.addTab(tabsLayout.newTab().setText(list_title.get(j)));
            }
            tabsLayout.setTabMode(TabLayout.MODE_FIXED);
            // Added only on the first call, together with the tabs.
            tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab position maps straight to page index; any other position changes
                    // nothing.
                    switch (tab.getPosition()) {
                        case 0:
                            viewPager.setCurrentItem(0);
                            break;
                        case 1:
                            viewPager.setCurrentItem(1);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, which are the same
        // list_title strings as the tabs added above.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapter(FragmentsLists, getSupportFragmentManager(), list_title);
            viewPager.setAdapter(viewPagerAdapter);
            // With only two pages, a limit of 2 keeps both fragments alive, so switching pages
            // does not recreate either one's views.
            viewPager.setOffscreenPageLimit(2);
            tabsLayout.setupWithViewPager(viewPager);
            if (i == 0) {
                viewPager.setCurrentItem(0);
            } else if (i == 1) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }


    /**
     * Reload entry point, also used by the refresh event; every call sends a new request to the
     * server.
     */
    @Override
    public void loadData() {
        initData();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
    /**
     * Runs on the main thread, so it may touch views; only the "entering_Refresh" code triggers a
     * reload, and null events and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        if (event != null) {
            switch (event.getScode()) {
                case "entering_Refresh":
                    loadData();
                    break;
            }
        }
    }
    @Override
    protected boolean isRegisterEventBus(){
        return true;
    }

}
