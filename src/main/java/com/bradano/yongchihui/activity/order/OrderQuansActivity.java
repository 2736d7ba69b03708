/*
 * Lets the user pick one coupon for one shop while confirming an order. When a bundle is present,
 * init sets up the list and loadData parses the coupon JSON from that bundle into quansBeans. The
 * adapter reports taps through clickItem, which sends the chosen coupon's fields back to the
 * caller and closes the screen.
 */
package com.bradano.yongchihui.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.bradano.action.bean.QuansBean;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.utils.ToastUtil;
import com.bradano.httpapi.http.StringRequest;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.OrderQuansAdapter;
import com.bradano.yongchihui.myinterface.ItemClickListener;
import com.bradano.yongchihui.uitls.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单时选择一家店铺的优惠券。参数 "data"：bonus_list（优惠券 JSON）、position（店铺下标）、choose_my_quan。
 * 点一张可用的券，以 RequestCode_updataQuans 为结果码交回 position、id、bonus_sn、type_name、type_money。
 */
public class OrderQuansActivity extends BaseActivity implements ItemClickListener {

    private OrderQuansAdapter orderQuansAdapter;
    private List<QuansBean> quansBeans;
    /**
     * The caller's shop index, returned unchanged so the caller knows which shop's coupon changed.
     */
    private int position;

    @Override
    public int setLayout() {
        return R.layout.activity_order_quans;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.choose_quans);
    }

    @Override
    public void init() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_quans);
        rv.setLayoutManager(new LinearLayoutManager(this));
        orderQuansAdapter = new OrderQuansAdapter(this, R.layout.item_quans, new ArrayList<QuansBean>());
        orderQuansAdapter.setItemClickListener(this);
        rv.setAdapter(orderQuansAdapter);
        if (bundle != null) {
            position = bundle.getInt("position");
            loadData();
        } else {
            setNoContentVisible(true);
        }
    }

    @Override
    public void loadData() {
        // Parsed again on each call. init calls this only after checking that bundle is not null.
        quansBeans = StringRequest.getList(bundle.getString("bonus_list"), new TypeToken<List<QuansBean>>() {
        });
        // A missing or empty list shows the empty state and leaves the adapter with the empty list
        // it started with.
        if (quansBeans == null || quansBeans.isEmpty()) {
            setNoContentVisible(true);
            return;
        }
        orderQuansAdapter.updatalist(quansBeans);
    }

    @Override
    public void clickItem(int postion, View v) {
        QuansBean quansBean = quansBeans.get(postion);
        // Only coupons with can_use equal to 1 can be chosen; tapping any other one keeps the
        // screen open.
        if (quansBean.getCan_use() != 1) {
            ToastUtil.showToast(this, "该优惠券不可用");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("id", quansBean.getId());
        intent.putExtra("bonus_sn", quansBean.getBonus_sn());
        intent.putExtra("type_name", quansBean.getType_name());
        intent.putExtra("type_money", quansBean.getType_money());
        // The constant is used as the result code in place of RESULT_OK, so the caller has to
        // compare the result code against it.
        setResult(AppConfig.RequestCode_updataQuans, intent);
        finish();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
