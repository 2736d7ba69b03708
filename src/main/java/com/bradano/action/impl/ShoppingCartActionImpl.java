package com.bradano.action.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.DropCartBean;
import com.bradano.action.bean.ShoppingCartBean;
import com.bradano.httpapi.http.HttpUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.ShoppingCartApiImpl;

import java.lang.reflect.Type;

/**
 * 购物车。结果在主线程回调；覆盖的 RequestBean 方法发出请求，结果交给调用方设置的 IRequestListener（key 为请求地址）。
 */
public class ShoppingCartActionImpl extends ShoppingCartApiImpl {

    private Context context;

    public ShoppingCartActionImpl(Context context) {
        this.context = context;
    }

    public void shoppingcart_list_post(String userId, ActionCallbackListener callbackListener) {
        post(super.shoppingcart_list_post(userId), ShoppingCartBean.class, callbackListener);
    }

    @Override
    public RequestBean cart_dropCart(String userId, String recId) {
        return send(super.cart_dropCart(userId, recId), DropCartBean.class);
    }

    @Override
    public RequestBean cart_updateCart(String number, String userId, String recId, String goodsId) {
        return send(super.cart_updateCart(number, userId, recId, goodsId), ShoppingCartBean.class);
    }

    // 发送请求：成功时按 type 解析（type 为 null 时交出原始 JSON 字符串），解析失败和各种错误都交给 onError
    private void post(RequestBean bean, final Type type, final ActionCallbackListener cb) {
        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                Object data;
                try {
                    data = type == null ? result : new Gson().fromJson(result, type);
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
                cb.onError(strMsg);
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
