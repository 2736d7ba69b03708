/*
 * Shows the goods of a timed sale activity split into time slots. initParams reads the activity
 * category and title from the launch bundle, prepares the goods list and installs the tab
 * listener, and then loadData asks GoodsAction for the slots of the current user, supplier and
 * category. The success callback stores the slots in listBeans and adds one tab per slot.
 * Selecting a tab, including the automatic selection of the first one, fills the RecyclerView with
 * that slot's goods through initData and restarts the CountDownView. initParams must run before
 * loadData, because the request uses goodsAction and the callback relies on the listener and title
 * list that initParams creates.
 */
package com.bradano.yongchihui.activity.goods.Spike;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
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

public class SpikeGoodsListActivity extends BaseActivity {
    @Bind(R.id.tl)
    TabLayout tl;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.quans_RecyclerView)
    RecyclerView quansRecyclerView;
    @Bind(R.id.tv_spike_hit)
    TextView TvSpikeHit;
    @Bind(R.id.tv_endHint)
    CountDownView tvEndHint;//倒计时
    @Bind(R.id.iv_zero_yuan_ad)
    ImageView iv_zero_yuan_ad;//广告
    @Bind(R.id.tv_data_hit)
    TextView tv_data_hit;

    private ViewPagerAdapter fragmentAdapter;
    private List<BaseFragment> fragment_lists;
    private List<String> list_title;
    private SpikeGoodListRVAdapter spikeGoodListRVAdapter;
    /**
     * Sent unchanged with every request; nothing in this class assigns it another value.
     */
    private String supplier_id = "-1";//供应商id
    private String act_cat = "";//活动类型。0：限时秒杀，1：大牌闪降，2：包邮专场
    private String act_title = "";//活动名称
    private GoodsAction goodsAction;
    /**
     * Slots from the last successful response; null until then, and while it is null or empty the
     * tab listener does nothing with it.
     */
    List<SpikeGoodBean.DataBean.ListBean> listBeans;

    /**
     * Default heading, which initParams may replace with a category heading or a title from the
     * bundle.
     */
    @Override
    public String setTopTitle() {
        return getString(R.string.Limited_time_spike);
    }

    @Override
    public void init() {
        loadAagin();
        // initParams goes first: it creates goodsAction, which loadData dereferences, and it
        // registers the tab listener before any tab exists, so the first added tab is handled.
        initParams();
        loadData();
    }

    @Override
    public void loadData() {
        goodsAction.goods_seckill_list_get(BaseApplication.user_id, supplier_id, act_cat, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // The callback assumes the payload is a SpikeGoodBean; any other type would fail
                // this cast.
                SpikeGoodBean dataBean = (SpikeGoodBean) data;
                // Tabs are cleared before rebuilding so that calling loadData again does not
                // append a second set; a response without data leaves the strip empty.
                tl.removeAllTabs();//先清除
                if (dataBean.getData() != null) {

                    // The banner is shown only when the ad code is non-empty, and Glide loads that
                    // code as the image source with a placeholder until it arrives; otherwise the
                    // view keeps the visibility the layout gives it.
                    if (dataBean.getData().getBanner_info() != null && !TextUtils.isEmpty(dataBean.getData().getBanner_info().getAd_code())) {
                        iv_zero_yuan_ad.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext())
                                .load(dataBean.getData().getBanner_info().getAd_code())
                                .dontAnimate()
                                .placeholder(R.drawable.default_image)
                                .into(iv_zero_yuan_ad);
                    }
                    listBeans = dataBean.getData().getList();
                    if (listBeans != null && listBeans.size() > 0) {
                        list_title.add(listBeans.get(0).getTime_h() + "\n" + listBeans.get(0).getTime_name());
                        // With exactly one slot the strip switches to scrollable mode and centered
                        // gravity; with two or more slots the layout's tab settings stay.
                        if (listBeans.size() == 1) {
                            tl.setTabMode(TabLayout.MODE_SCROLLABLE);
                            tl.setTabGravity(TabLayout.GRAVITY_CENTER);
                        }
                        for (int i = 0; i < listBeans.size(); i++) {
                            // Only the first pass shows slot 0; a later pass would reset the
                            // start-time countdown that the tab listener sets. Adding the first
                            // tab to an empty TabLayout also selects it, so onTabSelected runs for
                            // position 0 as well.
                            if (i == 0) initData(listBeans, 0);
                            // Each label puts the slot's hour above its name, e.g. "10:00" on the
                            // first line and the slot name on the second.
                            tl.addTab(tl.newTab().setText(listBeans.get(i).getTime_h() + "\n" + listBeans.get(i).getTime_name()));
                        }

                    }
                }

            }

            @Override
            public void onError(String data) {

            }
        });
    }

    /**
     * @param list_data 数据集合
     */
    private void initData(List<SpikeGoodBean.DataBean.ListBean> list_data, int position) {
        // The countdown is first set from now to the slot's formatted end time, as measured by
        // MyTime.getTimeDifference, and is started at once.
        long timeDifference = MyTime.getTimeDifference(MyTime.getTime(), list_data.get(position).getFormat_end_time());
        tvEndHint.setLeftTime(timeDifference);
        tvEndHint.start();
        // A null or empty goods list clears the adapter's current items.
        if (list_data.get(position).getGoods_list() != null && list_data.get(position).getGoods_list().size() > 0) {
            // The adapter is built on the first slot that has goods and is reused afterwards by
            // swapping its data and refreshing; while every slot so far has been empty, no adapter
            // exists and the list shows nothing.
            if (spikeGoodListRVAdapter == null) {
                spikeGoodListRVAdapter = new SpikeGoodListRVAdapter(activity, R.layout.item_spike_good_list_activity,
                        list_data.get(position).getGoods_list());
                quansRecyclerView.setAdapter(spikeGoodListRVAdapter);
            } else {
                spikeGoodListRVAdapter.setDatas(list_data.get(position).getGoods_list());
                spikeGoodListRVAdapter.notifyDataSetChanged();
            }
        } else if (spikeGoodListRVAdapter != null) {
            spikeGoodListRVAdapter.setDatas(list_data.get(position).getGoods_list());
        }
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Prepares the state that loadData and its callback depend on: the action object, the title
     * list, the list's layout and divider, and the tab listener.
     */
    private void initParams() {
        goodsAction = new GoodsActionImpl(activity);
        fragment_lists = new ArrayList<>();
        list_title = new ArrayList<>();
        if (bundle != null) {
            // getString can yield null here, replacing the empty default; the isEmpty check below
            // keeps a null out of the switch, which would throw on it.
            act_cat = bundle.getString("act_cat");
            act_title = bundle.getString("act_title", "");
            if (!TextUtils.isEmpty(act_cat)) {
                // The known categories 0, 1 and 2 each set a fixed heading; any other value keeps
                // the default from setTopTitle.
                switch (act_cat) {
                    case "0":
                        this.setTop_Title("限时秒杀");
                        break;
                    case "1":
                        this.setTop_Title("大牌闪降");
                        break;
                    case "2":
                        this.setTop_Title("99包邮");
                        break;
                }
            }
            // A non-empty act_title is applied last and so wins over the category heading, e.g.
            // act_cat "1" together with a bundle title shows the bundle title.
            if (!TextUtils.isEmpty(act_title))
                this.setTop_Title(act_title);
        }

        // Rows are separated by a divider spacing_line high in grey_f6.
        quansRecyclerView.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line),
                new ColorDrawable(ContextCompat.getColor(activity, R.color.grey_f6))));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        quansRecyclerView.setLayoutManager(linearLayoutManager);

        // Every slot switch runs through this listener, including the automatic selection of the
        // first tab added in loadData.
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listBeans != null && listBeans.size() > 0) {
                    list_title.add(listBeans.get(tab.getPosition()).getTime_h() + "\n" + listBeans.get(tab.getPosition()).getTime_name());
                    // tab.getPosition() indexes listBeans directly, which matches because the tabs
                    // are added in list order.
                    initData(listBeans, tab.getPosition());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) quansRecyclerView.getLayoutManager();
                    // Jumps back to the first item with no offset, so a newly chosen slot starts
                    // at the top.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    quansRecyclerView.setLayoutManager(layoutManager);
                }

                // time_open picks the countdown target: "1" counts to the end time and shows
                // bra_hit, and "0" counts to the start time and shows bra_hit_s. An empty value or
                // any other value leaves the end-time countdown that initData set.
                if (listBeans != null && listBeans.size() > 0 && !TextUtils.isEmpty(listBeans.get(tab.getPosition()).getTime_open())) {
                    String time_open = listBeans.get(tab.getPosition()).getTime_open();
                    if (time_open.equals("1")) {
                        long timeDifference = MyTime.getTimeDifference(MyTime.getTime(), listBeans.get(tab.getPosition()).getFormat_end_time());
                        // The running countdown is stopped before its time is replaced, then
                        // started again from the new value.
                        if (tvEndHint != null)
                            tvEndHint.stop();
                        tvEndHint.setLeftTime(timeDifference);
                        tvEndHint.start();
                        tv_data_hit.setText(R.string.bra_hit);
                    } else if (time_open.equals("0")) {
                        tv_data_hit.setText(R.string.bra_hit_s);
                        long timeDifference = MyTime.getTimeDifference(MyTime.getTime(), listBeans.get(tab.getPosition()).getFormat_start_time());
                        if (tvEndHint != null)
                            tvEndHint.stop();
                        tvEndHint.setLeftTime(timeDifference);
                        tvEndHint.start();
                    }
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

    /**
     * Layout the base class inflates for this screen.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_limited_time_spike;
    }

}
