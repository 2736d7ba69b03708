// Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app), which no registry here serves.
// Written from the app's PayHelper. There is no Alipay here, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers resultStatus "6001" (not paid) with a memo saying why; it never pays.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝不可用，支付未完成");
        return result;
    }
}
