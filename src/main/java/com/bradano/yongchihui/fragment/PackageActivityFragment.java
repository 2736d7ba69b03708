/*
 * Shows timed sale sessions as tabs over a RecyclerView of goods, with a countdown for the
 * selected session and an optional banner. init prepares the tab listener and the list, creates
 * the Retrofit service and fetches the sessions. The asynchronous reply stores them in listBeans,
 * shows session 0 and rebuilds the tabs. Selecting a tab calls initData for that index, which
 * resets the headline text, restarts the countdown and swaps the adapter's goods. The fetch
 * repeats whenever the fragment is shown again while a login exists.
 */
package com.bradano.yongchihui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradano.RetrofitHttpApi.bean.SpikeGoodBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyTime;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Spike.SpikeGoodsListFragment;
import com.bradano.yongchihui.adapter.PackageActivityListRVAdapter;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageActivityFragment extends BaseFragment {
    @Bind(R.id.tv_data_hit)
    TextView tv_data_hit;
    @Bind(R.id.tl)
    TabLayout tl;
    @Bind(R.id.quans_RecyclerView)
    RecyclerView quansRecyclerView;
    @Bind(R.id.tv_spike_hit)
    TextView TvSpikeHit;
    @Bind(R.id.tv_endHint)
    CountDownView tvEndHint;
    @Bind(R.id.iv_zero_yuan_ad)
    ImageView iv_zero_yuan_ad;

    /**
     * Created in init before the first loadData, which makes its calls through it.
     */
    RetrofitHttpService api;

    private List<String> list_title;
    private List<BaseFragment> fragment_lists;
    /**
     * Sent as the supplier_id request parameter on every fetch; nothing in this file changes it.
     */
    private String supplier_id = "-1";
    private PackageActivityListRVAdapter spikeGoodListRVAdapter;
    /**
     * Sessions from the last successful reply; the tab listener indexes into it by tab position,
     * so tab order must match list order.
     */
    List<SpikeGoodBean.DataBean.ListBean> listBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_package_activity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here, not in onCreateView; the views are already bound by this point.
        init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads only when the fragment becomes visible and a login exists; hiding it does
            // nothing.
            if (LoginUtil.isLogin(getContext())) {
                loadData();
            }
        }
    }

    @Override
    public void init() {
        // initParams must come first: it creates the title and fragment lists that the reply
        // appends to, and it installs the tab listener before any tab is added.
        initParams();
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        loadData();
    }

    @Override
    public void loadData() {
        String user_id = BaseApplication.user_id;
        // A TreeMap keeps the parameters sorted by key; when no one is logged in, user_id is left
        // out entirely rather than sent empty.
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(user_id)) {
            treeMap.put("user_id", user_id);
        }
        treeMap.put("supplier_id", supplier_id);
        treeMap.put("act_cat", "2");
        api.goods_seckill_list_get(treeMap)
                .enqueue(new Callback<SpikeGoodBean>() {
                    @Override
                    public void onResponse(Call<SpikeGoodBean> call, Response<SpikeGoodBean> response) {
                        // A reply that comes after the view is gone has nothing left to fill.
                        if (tl == null) {
                            return;
                        }
                        Integer code = response.code();
                        // Only HTTP 200 is handled; any other status leaves the current views
                        // unchanged.
                        if (code == 200) {
                            SpikeGoodBean spikeGoodBean = response.body();
                            if (spikeGoodBean.getData() != null) {
                                // The banner is shown only when the reply has banner info with a
                                // non-empty ad code; it loads through the application context and
                                // shows a placeholder until the image arrives.
                                if (spikeGoodBean.getData().getBanner_info() != null && !TextUtils.isEmpty(spikeGoodBean.getData().getBanner_info().getAd_code())) {
                                    iv_zero_yuan_ad.setVisibility(View.VISIBLE);
                                    Glide.with(getActivity().getApplicationContext())
                                            .load(spikeGoodBean.getData().getBanner_info().getAd_code())
                                            .dontAnimate()
                                            .placeholder(R.drawable.default_image)
                                            .into(iv_zero_yuan_ad);

                                }
                                listBeans = spikeGoodBean.getData().getList();
                                if (listBeans != null && listBeans.size() > 0) {
                                    // Session 0 is shown straight away, before the tabs exist.
                                    initData(listBeans, 0);

                                    // A single tab is switched to scrollable mode and centred
                                    // rather than filling the bar.
                                    if (listBeans.size() == 1) {
                                        tl.setTabMode(TabLayout.MODE_SCROLLABLE);
                                        tl.setTabGravity(TabLayout.GRAVITY_CENTER);
                                    }

                                    // Old tabs are cleared so a reload does not duplicate them;
                                    // the first tab added to the empty layout becomes selected,
                                    // which runs onTabSelected for position 0.
                                    tl.removeAllTabs();
                                    for (int i = 0; i < listBeans.size(); i++) {
                                        // Each session gets a list fragment that carries its id,
                                        // end time and goods list as arguments.
                                        SpikeGoodsListFragment spikeGoodsListFragment = new SpikeGoodsListFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", listBeans.get(i).getSeckill_id());
                                        bundle.putString("end_time", listBeans.get(i).getEnd_time());
                                        bundle.putSerializable("list", (Serializable) listBeans.get(i).getGoods_list());
                                        spikeGoodsListFragment.setArguments(bundle);

                                        fragment_lists.add(spikeGoodsListFragment);

                                        list_title.add(listBeans.get(i).getTime_h() + "\n" + listBeans.get(i).getTime_name());
                                        //TabLayout新建一个标签
                                        tl.addTab(tl.newTab().setText(listBeans.get(i).getTime_h() + "\n" + listBeans.get(i).getTime_name()));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SpikeGoodBean> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and the null check at the top of onResponse
        // relies on that.
        ButterKnife.unbind(this);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        view.getId();
    }

    private void initParams() {
        fragment_lists = new ArrayList<>();
        list_title = new ArrayList<>();
        // Adds a divider decoration sized by spacing_line and coloured grey_f6 between goods rows.
        quansRecyclerView.addItemDecoration(new NormalLLRVDecoration(
                getResources().getDimensionPixelSize(R.dimen.spacing_line),
                new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.grey_f6))));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        quansRecyclerView.setLayoutManager(layoutManager);

        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Guards against a tab event that arrives before any reply has filled listBeans.
                if (listBeans != null && listBeans.size() > 0) {
                    list_title.add(listBeans.get(tab.getPosition()).getTime_h() + "\n" + listBeans.get(tab.getPosition()).getTime_name());
                    initData(listBeans, tab.getPosition());

                    // Jumps the list back to its first row so the new session's goods start at the
                    // top.
                    LinearLayoutManager ms = (LinearLayoutManager) quansRecyclerView.getLayoutManager();
                    ms.scrollToPositionWithOffset(0, 0);
                    quansRecyclerView.setLayoutManager(ms);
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

    private void initData(List<SpikeGoodBean.DataBean.ListBean> listBeans, int position) {
        // time_open picks the mode: "1" counts down to the session's end time under the bra_hit
        // text, and "0" counts down to its start time under bra_hit_s; an empty value or any other
        // value leaves both the text and the countdown untouched.
        if (!TextUtils.isEmpty(listBeans.get(position).getTime_open())) {
            String time_open = listBeans.get(position).getTime_open();
            if (time_open.equals("1")) {
                tv_data_hit.setText(R.string.bra_hit);
                // The difference is taken between the current time and the session's formatted end
                // time; the countdown starts only when it is positive, so a time already past
                // leaves the countdown stopped.
                long timeDifference = MyTime.getTimeDifference(MyTime.getTime(), listBeans.get(position).getFormat_end_time());
                if (tvEndHint != null) {
                    // Stopping first keeps the previous session's countdown from running on after
                    // a tab switch.
                    tvEndHint.stop();
                }
                if (timeDifference > 0) {
                    tvEndHint.setLeftTime(timeDifference);
                    tvEndHint.start();//倒计时开始
                }
            } else if (time_open.equals("0")) {
                tv_data_hit.setText(R.string.bra_hit_s);
                long timeDifference = MyTime.getTimeDifference(MyTime.getTime(), listBeans.get(position).getFormat_start_time());
                if (tvEndHint != null) {
                    tvEndHint.stop();
                }
                if (timeDifference > 0) {
                    tvEndHint.setLeftTime(timeDifference);
                    tvEndHint.start();//倒计时开始
                }
            }
        }

        // A non-empty goods list fills the RecyclerView; an empty one clears what it shows.
        if (listBeans.get(position).getGoods_list() != null && listBeans.get(position).getGoods_list().size() > 0) {
            // The adapter is created once and set on the RecyclerView; later sessions reuse it by
            // swapping its data and notifying a full change.
            if (null == spikeGoodListRVAdapter) {
                spikeGoodListRVAdapter = new PackageActivityListRVAdapter(getActivity(), R.layout.item_package_activity_good_list, listBeans.get(position).getGoods_list());
                quansRecyclerView.setAdapter(spikeGoodListRVAdapter);
            } else {
                spikeGoodListRVAdapter.setDatas(listBeans.get(position).getGoods_list());
                spikeGoodListRVAdapter.notifyDataSetChanged();
            }
        } else if (spikeGoodListRVAdapter != null) {
            spikeGoodListRVAdapter.setDatas(listBeans.get(position).getGoods_list());
        }
    }
}
