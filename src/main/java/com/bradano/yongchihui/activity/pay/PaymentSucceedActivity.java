/*
 * After a payment, offers two ways out: open the order's detail page using the order_id from the
 * launch bundle, or go back to MainActivity. Both close this page.
 */
package com.bradano.yongchihui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradano.common.base.BaseActivity;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.OrderDetailActivity;

/**
 * 支付成功页：参数 "data" 中的 order_id。可查看该订单，或回到首页。
 */
public class PaymentSucceedActivity extends BaseActivity {

    private String order_id;

    @Override
    public int setLayout() {
        return R.layout.activity_payment_succeed;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.pay_succeed);
    }

    @Override
    public void init() {
        if (bundle != null) {
            // Without a bundle, order_id stays null and is passed on to the detail page as null.
            order_id = bundle.getString("order_id");
        }
        findViewById(R.id.btn_check_order).setOnClickListener(this);
        findViewById(R.id.btn_back_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_check_order) {
            Bundle data = new Bundle();
            data.putString("order_id", order_id);
            openActivity(OrderDetailActivity.class, data);
            // Finishing after opening the detail page means back from there skips this page.
            finish();
        } else if (v.getId() == R.id.btn_back_home) {
            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, every activity above it is removed instead
            // of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
