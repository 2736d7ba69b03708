/*
 * Shows a result message passed as a string extra and closes on the finish button; it loads
 * nothing.
 */
package com.bradano.yongchihui.activity.pay;

import android.view.View;
import android.widget.TextView;

import com.bradano.common.base.BaseActivity;
import com.bradano.yongchihui.R;

/**
 * 支付结果页：显示 extra "支付结果文本"，点完成关闭。
 */
public class PayResultActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.pay_result);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_pay_result)).setText(getIntent().getStringExtra("支付结果文本"));
        findViewById(R.id.btn_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_finish) {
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
