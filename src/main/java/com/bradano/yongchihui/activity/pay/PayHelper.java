/*
 * Starts the two third-party payment apps. AliPay runs the blocking PayTask on a new thread and
 * posts the result to a main-thread handler. There, status 9000 goes to onSuccess and every other
 * status goes to payFail. The two WeChat methods only build a PayReq and pass it to sendWxReq, so
 * the WeChat payment outcome never comes back through this class, only a failure to send. Both
 * paths share the listener set by setActionCallbackListener, which may be null; then a failure is
 * only toasted.
 */
package com.bradano.yongchihui.activity.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradano.RetrofitHttpApi.bean.PayBean2;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.PaymentBean;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.uitls.AppConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 第三方支付：支付宝、微信。
 * 支付宝的结果交给 setActionCallbackListener 设置的监听：resultStatus 为 9000 时 onSuccess，否则提示并 onError。
 * 微信的结果由 WXPayEntryActivity 交给调用方设置的监听；请求没能交给微信时在这里提示并 onError。
 */
public class PayHelper {
    private Activity activity;
    private ActionCallbackListener actionCallbackListener;
    /**
     * Bound to the main looper so the Alipay result, computed on a worker thread, is handled on
     * the UI thread where toasts and callbacks run.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    public PayHelper setActionCallbackListener(ActionCallbackListener actionCallbackListener) {
        this.actionCallbackListener = actionCallbackListener;
        // Returns this so the listener and the pay call can be chained.
        return this;
    }

    /**
     * 支付宝支付：orderInfo 是服务端签好的订单串（prepay_id）。PayTask 会阻塞，放在子线程里，结果回到主线程
     */
    public PayHelper AliPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Comparing from the constant side means a missing resultStatus falls to
                        // the failure branch, with the memo text as the message.
                        if ("9000".equals(result.get("resultStatus"))) {
                            if (actionCallbackListener != null) {
                                actionCallbackListener.onSuccess(result);
                            }
                        } else {
                            payFail(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
        return this;
    }

    /**
     * 微信支付：prepay 是服务端统一下单后给的调起参数（appid、partnerid、prepayid、noncestr、timestamp、package、sign）
     */
    public void WeiXinPay(PaymentBean payment) {
        Gson gson = new Gson();
        // Round-trips through JSON to turn the prepay object, whatever type it has, into a string
        // map keyed by the server's field names; a missing key leaves that PayReq field null.
        Map<String, String> prepay = gson.fromJson(gson.toJson(payment.getPrepay()), new TypeToken<Map<String, String>>() {
        }.getType());
        PayReq req = new PayReq();
        req.appId = prepay.get("appid");
        req.partnerId = prepay.get("partnerid");
        req.prepayId = prepay.get("prepayid");
        req.nonceStr = prepay.get("noncestr");
        req.timeStamp = prepay.get("timestamp");
        req.packageValue = prepay.get("package");
        req.sign = prepay.get("sign");
        sendWxReq(req);
    }

    /**
     * 微信支付（会员）：服务端只给 prepay_id
     */
    public void WeiXinPay2(PayBean2.DataBean.PaymentBean payment) {
        PayReq req = new PayReq();
        req.appId = AppConfig.WX_APP_ID;
        req.prepayId = payment.getPrepay_id();
        // Only appId, prepayId and packageValue are set here; partnerId, nonceStr, timeStamp and
        // sign stay unset.
        req.packageValue = "Sign=WXPay";
        sendWxReq(req);
    }

    private void sendWxReq(PayReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID, false);
        api.registerApp(AppConfig.WX_APP_ID);
        // The installed check runs first, so sendReq is only tried when WeChat is installed; a
        // false result from either gives the same message.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            payFail("未安装微信，支付未完成");
        }
    }

    //未支付：提示原因，交给监听
    private void payFail(String msg) {
        // The toast comes first, then onError receives the same text.
        ToastUtil.showToast(activity, msg);
        if (actionCallbackListener != null) {
            actionCallbackListener.onError(msg);
        }
    }
}
