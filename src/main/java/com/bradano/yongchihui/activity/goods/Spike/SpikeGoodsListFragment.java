/*
 * Shows one slot's goods in a list that does not scroll by itself, with a countdown to the slot's
 * end, using only the fragment arguments and making no request of its own. onCreateView inflates
 * the layout and binds its views. onActivityCreated then runs init, which reads the arguments,
 * starts the countdown and attaches the adapter. onDestroyView releases the bound views.
 */
package com.bradano.yongchihui.activity.goods.Spike;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradano.action.bean.SpikeGoodBean;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.MyTime;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.SpikeGoodListRVAdapter;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.ArrayList;
import java.util.List;

public class SpikeGoodsListFragment extends BaseFragment {
    @Bind(R.id.quans_RecyclerView)
    RecyclerView quansRecyclerView;
    @Bind(R.id.tv_spike_hit)
    TextView TvSpikeHit;
    @Bind(R.id.tv_endHint)
    CountDownView tvEndHint;//倒计时
    private SpikeGoodListRVAdapter spikeGoodListRVAdapter;
    /**
     * Starts empty in init and is swapped for the list argument when one is supplied; the adapter
     * is built on whichever list results.
     */
    private List<SpikeGoodBean.DataBean.ListBean.GoodsListBean> goodsListBeans;

    private boolean isLoadMore = false;
    private int page = 1;
    private int index = 1;
    private String supplier_id = "-1";//供应商id
    private int Count;//限时秒杀的个数
    private String id;
    private String end_time; //结束日期
    private int page_count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fm_pull_recycler_spike_goods, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here, after onCreateView has bound the views it uses.
        init();
    }

    @Override
    public void init() {
        goodsListBeans = new ArrayList<>();
        // init expects the arguments to be set; every read below goes through this bundle.
        Bundle bundle = this.getArguments();
        if (!TextUtils.isEmpty(bundle.getString("id"))) {
            id = bundle.getString("id");
        }
        if (!TextUtils.isEmpty(bundle.getString("end_time"))) {
            end_time = bundle.getString("end_time");
        }
        // Absent keys give 0, so index loses its initial value of 1 whenever the arguments are
        // read.
        Count = bundle.getInt("Count", 0);
        index = bundle.getInt("index", 0);
        // Without a list argument, the adapter receives the empty list created above.
        if (bundle.getSerializable("list") != null && !bundle.getSerializable("list").equals("")) {
            goodsListBeans = (List<SpikeGoodBean.DataBean.ListBean.GoodsListBean>) bundle.getSerializable("list");
        }
        // The countdown starts only when an end time was passed, and its length runs from now to
        // that time.
        if (!TextUtils.isEmpty(bundle.getString("end_time"))) {
            long timeDifference = MyTime.getTimeDifference(MyTime.getTime(), end_time);
            tvEndHint.setLeftTime(timeDifference);
            tvEndHint.start();
        }
        quansRecyclerView.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line),
                new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.grey_f6))));
        spikeGoodListRVAdapter = new SpikeGoodListRVAdapter(getActivity(), R.layout.item_spike_good_list_fragment, goodsListBeans);
        quansRecyclerView.setAdapter(spikeGoodListRVAdapter);

        // 列表不自行滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        quansRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the fragment's view is gone, so the fragment does not keep
        // the old hierarchy.
        ButterKnife.unbind(this);
    }

}
