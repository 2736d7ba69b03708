package com.bradano.action.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.AddOrderBean;
import com.bradano.action.bean.BaseBean;
import com.bradano.action.bean.PayBean;
import com.bradano.httpapi.http.HttpUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.http.StringRequest;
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
        post(super.pay_list(user_id), new TypeToken<List<PayBean>>() {
        }.getType(), callbackListener, true);
    }

    /**
     * 更换支付方式：结果为 BaseBean<AddOrderBean>，交给调用方设置的 IRequestListener
     */
    @Override
    public RequestBean change_pay(String user_id, String order_id, String pay_id) {
        return send(super.change_pay(user_id, order_id, pay_id), new TypeToken<BaseBean<AddOrderBean>>() {
        }.getType());
    }

    // 发送请求：成功时按 type 解析（type 为 null 时交出原始 JSON 字符串）；服务端错误码和网络错误交给 onFailure，解析失败交给 onError
    // inData 为 true 时只解析返回内容中的 data 字段
    private void post(RequestBean bean, final Type type, final IActionCallbackListener cb, boolean inData) {
        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), new HttpUtil.GetCodeResultListener() {
            @Override
            public void Result(String result) {
                Object data;
                try {
                    data = type == null ? result : new Gson().fromJson(inData ? StringRequest.getJsonObj(result) : result, type);
                } catch (RuntimeException e) {
                    cb.onError("json error");
                    return;
                }
                cb.onSuccess(data);
            }

            @Override
            public void Error(String error) {
                cb.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                cb.onFailure(errorEnum, strMsg);
            }
        });
    }

    // 发送请求并返回 bean：结果交给 bean 上由调用方设置的 IRequestListener（key 为请求地址），type 为 null 时交出原始 JSON 字符串
    private RequestBean send(final RequestBean bean, final Type type) {
        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                Object data;
                try {
                    data = type == null ? result : new Gson().fromJson(result, type);
                } catch (RuntimeException e) {
                    bean.getiRequestListener().onError("json error");
                    return;
                }
                bean.getiRequestListener().onSuccess(bean.getURL(), data);
            }

            @Override
            public void Error(String error) {
                bean.getiRequestListener().onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                bean.getiRequestListener().onFailure(errorEnum, strMsg);
            }
        });
        return bean;
    }
}
