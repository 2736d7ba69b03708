/*
 * Wraps the PayPal SDK flow for a host activity, which must call onCreate, onBuyPressed,
 * onActivityResult and onDestroy from its own matching points. The service starts with one static
 * sandbox configuration, and the payment screen opens for a result under a fixed request code. The
 * result is only toasted; nothing is passed back to the caller.
 */
package com.bradano.yongchihui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bradano.common.utils.ToastUtil;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;

import java.math.BigDecimal;

/**
 * PayPal 支付：onCreate 启动 PayPalService，onBuyPressed 打开 PayPal 的支付页，
 * 结果经 onActivityResult 回来后提示；onDestroy 停止服务。金额取页面参数 order_price。
 */
public class PayPalHelper {
    /**
     * Lets onActivityResult pick out this flow's result; results with any other code are ignored.
     */
    private static final int REQUEST_CODE_PAYMENT = 0x5051;
    private static final String CONFIG_CLIENT_ID = "paypal_client_id";
    /**
     * Shared by the service start and every payment intent, so both use the same environment and
     * client id.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_SANDBOX)
            .clientId(CONFIG_CLIENT_ID);
    private Activity activity;

    public PayPalHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        Intent intent = new Intent(activity, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        activity.startService(intent);
    }

    public void onBuyPressed(View view) {
        Bundle data = activity.getIntent().getBundleExtra("data");
        String price = data == null ? null : data.getString("order_price");
        //金额只留数字和小数点，例如 "￥99.00" 为 99.00
        price = price == null ? "" : price.replaceAll("[^0-9.]", "");
        // The amount is always charged in USD as an immediate sale.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(TextUtils.isEmpty(price) ? "0" : price), "USD",
                "order", PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PAYMENT) {
            return;
        }
        // Success needs all three: an OK result code, non-null data and a confirmation extra; a
        // cancel or a missing confirmation shows the not-completed toast.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION)) {
            ToastUtil.showToast(activity, "支付成功");
        } else {
            ToastUtil.showToast(activity, "PayPal 支付未完成");
        }
    }

    public void onDestroy() {
        // Stops the service started in onCreate.
        activity.stopService(new Intent(activity, PayPalService.class));
    }
}
