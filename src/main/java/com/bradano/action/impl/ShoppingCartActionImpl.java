/*
 * Shopping cart calls, each built first by the inherited ShoppingCartApiImpl method. The list call
 * is void: it posts through ActionSender.post and reports to the ActionCallbackListener it is
 * given. The two overrides instead return the RequestBean from ActionSender.send or
 * ActionSender.sendCoded.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.DropCartBean;
import com.bradano.action.bean.ShoppingCartBean;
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

    /**
     * Unlike the overrides, this returns nothing; the ShoppingCartBean result goes to
     * callbackListener.
     */
    public void shoppingcart_list_post(String userId, ActionCallbackListener callbackListener) {
        post(super.shoppingcart_list_post(userId), ShoppingCartBean.class, callbackListener);
    }

    /**
     * The result is parsed as DropCartBean through the plain send helper.
     */
    @Override
    public RequestBean cart_dropCart(String userId, String recId) {
        return send(super.cart_dropCart(userId, recId), DropCartBean.class);
    }

    /**
     * This goes through sendCoded rather than send, and the result is still parsed as
     * ShoppingCartBean.
     */
    @Override
    public RequestBean cart_updateCart(String number, String userId, String recId, String goodsId) {
        // ShopCarFragment.Updata shows a refusal (code 500) in onFailure
        return ActionSender.sendCoded(context, super.cart_updateCart(number, userId, recId, goodsId), ShoppingCartBean.class);
    }

    private void post(RequestBean bean, Type type, ActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, false, cb);
    }

    /**
     * Both flags are false for every call routed through this helper.
     */
    private RequestBean send(RequestBean bean, Type type) {
        return ActionSender.send(context, bean, type, false, false);
    }
}
