/*
 * Sends payment requests built by PayWayApiImpl through ActionSender. pay_list reports through an
 * IActionCallbackListener with failure codes; change_pay sends at once and returns its
 * RequestBean, whose IRequestListener receives the parsed result.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.AddOrderBean;
import com.bradano.action.bean.BaseBean;
import com.bradano.action.bean.PayBean;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.PayWayApiImpl;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 支付方式。结果在主线程回调。
 */
public class PayWayActionImpl extends PayWayApiImpl {

    private Context context;

    public PayWayActionImpl(Context context) {
        this.context = context;
    }

    /**
     * 支付方式列表：交出 data 中的 List<PayBean>
     */
    public void pay_list(String user_id, IActionCallbackListener callbackListener) {
        // inData is true and the type is List<PayBean>, so the extracted part must be a JSON
        // array; anything else ends in onError("json error").
        post(super.pay_list(user_id), new TypeToken<List<PayBean>>() {
        }.getType(), callbackListener, true);
    }

    /**
     * 更换支付方式：结果为 BaseBean<AddOrderBean>，交给调用方设置的 IRequestListener
     */
    @Override
    public RequestBean change_pay(String user_id, String order_id, String pay_id) {
        // TypeToken keeps the generic argument so the payload is built as AddOrderBean.
        return send(super.change_pay(user_id, order_id, pay_id), new TypeToken<BaseBean<AddOrderBean>>() {
        }.getType());
    }

    private void post(RequestBean bean, Type type, IActionCallbackListener cb, boolean inData) {
        ActionSender.post(context, bean, type, inData, cb);
    }

    private RequestBean send(RequestBean bean, Type type) {
        return ActionSender.send(context, bean, type, false, false);
    }
}
