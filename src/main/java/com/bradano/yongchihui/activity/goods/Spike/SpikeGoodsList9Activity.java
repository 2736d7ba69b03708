/*
 * Shows timed flash-sale slots as tabs, each with a countdown to its end and a list of its goods.
 * initParams creates the action object and the tab listener, and then loadData requests the slot
 * list. Each successful response rebuilds the tabs from the returned slots. Selecting a tab,
 * including the automatic selection of the first tab added, runs initData for that slot. initData
 * restarts the countdown and swaps the slot's goods into one shared adapter.
 */
package com.bradano.yongchihui.activity.goods.Spike;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.action.GoodsAction;
import com.bradano.action.bean.SpikeGoodBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.MyTime;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.SpikeGoodListRVAdapter;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购
 */
public class SpikeGoodsList9Activity extends BaseActivity {


    @Bind(R.id.tl)
    TabLayout tl;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.quans_RecyclerView)
    RecyclerView quansRecyclerView;
    @Bind(R.id.tv_spike_hit)
    TextView TvSpikeHit;
    @Bind(R.id.tv_endHint)
    CountDownView tvEndHint;
    private ViewPagerAdapter fragmentAdapter;
    private GoodsAction goodsAction;
    /**
     * Slots from the most recent response. It is null until the first success, and the tab
     * listener indexes it by tab position.
     */
    List<SpikeGoodBean.DataBean.ListBean> listBeans;
    /**
     * Sent unchanged as the supplier filter with every list request.
     */
    private String supplier_id = "-1";

    private List<BaseFragment> fragment_lists;

    private List<String> list_title; // 存储标题
    /**
     * Activity category and title from the launching bundle. The category is sent with the
     * request, and a non-empty title replaces the top bar title.
     */
    private String act_cat = "";
    private String act_title = "";
    private SpikeGoodListRVAdapter spikeGoodListRVAdapter;

    @Override
    public String setTopTitle() {
        return getString(R.string.Limited_time_spike);
    }

    @Override
    public void init() {
        // Order matters: initParams creates goodsAction, which loadData uses immediately.
        loadAagin();
        initParams();
        loadData();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_limited_time_spike;
    }

    @Override
    public void loadData() {
        goodsAction.goods_seckill_list_get(BaseApplication.user_id, supplier_id, act_cat, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                SpikeGoodBean bean = (SpikeGoodBean) data;

                // Old tabs are removed before rebuilding, so a repeated load does not duplicate
                // them.
                tl.removeAllTabs();
                listBeans = bean.getData().getList();

                if (listBeans != null && listBeans.size() > 0) {
                    list_title.add(listBeans.get(0).getTime_h() + "\n" + listBeans.get(0).getTime_name());

                    for (int i = 0; i < listBeans.size(); i++) {
                        initData(listBeans, 0);
                        // Tab i shows slot i's hour and name on two lines, so a tab's position
                        // indexes straight into listBeans.
                        tl.addTab(tl.newTab().setText(listBeans.get(i).getTime_h() + "\n" + listBeans.get(i).getTime_name()));

                        // With a single slot the tabs switch to scrollable mode with centered
                        // gravity, so the one tab sits in the middle instead of filling the width.
                        if(listBeans.size() == 1){ // 只有一个时段时居中显示
                            tl.setTabMode(TabLayout.MODE_SCROLLABLE);
                            tl.setTabGravity(TabLayout.GRAVITY_CENTER);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });

    }

    private void initData(List<SpikeGoodBean.DataBean.ListBean> listBeans, int position) {
        // The remaining time is the difference between now and the slot's formatted end time,
        // computed by MyTime. The countdown is restarted each time a slot is shown.
        long timeDifference = MyTime.getTimeDifference(MyTime.getTime(), listBeans.get(position).getFormat_end_time());
        tvEndHint.setLeftTime(timeDifference);
        tvEndHint.start();
        // An empty or missing goods list clears the previous slot's goods.
        if (listBeans.get(position).getGoods_list() != null && listBeans.get(position).getGoods_list().size() > 0) {
            // The adapter is created once, from the first non-empty goods list. Later slots reuse
            // it by replacing its data and notifying a full change.
            if (spikeGoodListRVAdapter == null) {

                spikeGoodListRVAdapter = new SpikeGoodListRVAdapter(activity, R.layout.item_spike_good_list_activity, listBeans.get(position).getGoods_list());
                quansRecyclerView.setAdapter(spikeGoodListRVAdapter);
            } else {
                spikeGoodListRVAdapter.setDatas(listBeans.get(position).getGoods_list());
                spikeGoodListRVAdapter.notifyDataSetChanged();
            }
        } else if (spikeGoodListRVAdapter != null) {
            spikeGoodListRVAdapter.setDatas(listBeans.get(position).getGoods_list());
        }
    }


    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private void initParams() {
        goodsAction = new GoodsActionImpl(activity);
        fragment_lists = new ArrayList<>();
        list_title = new ArrayList<>();

        if (bundle != null) { // 获取活动分类和标题
            act_cat = bundle.getString("act_cat");
            act_title = bundle.getString("act_title");

            if (!TextUtils.isEmpty(act_title)) {
                setTop_Title(act_title);
            }
        }

        // Thin grey_f6 divider lines separate the goods rows.
        quansRecyclerView.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line),
                new ColorDrawable(ContextCompat.getColor(activity, R.color.grey_f6))));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        quansRecyclerView.setLayoutManager(manager);
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores selection events that come before any slot list has arrived or after an
                // empty response.
                if (listBeans != null && listBeans.size() > 0) {
                    list_title.add(listBeans.get(tab.getPosition()).getTime_h() + "\n" + listBeans.get(tab.getPosition()).getTime_name());
                    initData(listBeans, tab.getPosition());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) quansRecyclerView.getLayoutManager();
                    // Switching slots returns the list to its first row at zero offset.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    quansRecyclerView.setLayoutManager(layoutManager);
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


}
