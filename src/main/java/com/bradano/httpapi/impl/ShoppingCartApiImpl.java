/*
 * Builds request beans for listing, dropping and updating shopping-cart items. Each method adds
 * only its non-empty arguments to a key-sorted TreeMap, then the ContactUtil constant parameters.
 * It stores the resulting RequestBean in requestBean before returning it, and no api_sign is
 * added.
 */
package com.bradano.httpapi.impl;

import android.text.TextUtils;

import com.bradano.httpapi.api.ShoppingCartApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

public class ShoppingCartApiImpl implements ShoppingCartApi {

    /**
     * Replaced on every call, so it holds the most recently built bean.
     */
    private RequestBean requestBean;

    /**
     * 购物车列表
     *
     * @param userId 用户ID
     */
    @Override
    public RequestBean shoppingcart_list_post(String userId) {

        Map<String, String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);

        ContactUtil.putConstantParams(params);

        requestBean = new RequestBean("https://shop.example/qdapi/?act=cart/get_cart_goods", params);
        return requestBean;
    }

    /**
     * 删除购物车中的商品
     *
     * @param userId 用户ID
     * @param recId  用户购物车商品id集合
     */
    @Override
    public RequestBean cart_dropCart(String userId, String recId) {

        Map<String, String> params = new TreeMap<>();
        // recId goes out as one rec_id string, so several ids must already be combined by the
        // caller.
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        if (!TextUtils.isEmpty(recId))
            params.put("rec_id", recId);

        ContactUtil.putConstantParams(params);

        requestBean = new RequestBean("https://shop.example/qdapi/?act=cart/dropCart", params);
        return requestBean;
    }

    /**
     * 修改购物车商品数量
     *
     * @param number  数量
     * @param userId  用户ID
     * @param recId   购物车商品id
     * @param goodsId 商品id
     */
    @Override
    public RequestBean cart_updateCart(String number, String userId, String recId, String goodsId) {
        // All four fields are optional. An empty number is dropped rather than sent as zero, so
        // the request then carries no quantity at all.
        Map<String, String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        if (!TextUtils.isEmpty(recId))
            params.put("rec_id", recId);
        if (!TextUtils.isEmpty(goodsId))
            params.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(number))
            params.put("number", number);

        ContactUtil.putConstantParams(params);

        requestBean = new RequestBean("https://shop.example/qdapi/?act=cart/updateCart", params);
        return requestBean;
    }
}
