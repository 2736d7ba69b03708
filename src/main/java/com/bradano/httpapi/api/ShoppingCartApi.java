/*
 * Declares cart endpoints to list, drop and update cart lines by recId, each returning a
 * RequestBean.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

/**
 * 购物车接口
 */
public interface ShoppingCartApi {
    RequestBean shoppingcart_list_post(String userId);

    RequestBean cart_dropCart(String userId, String recId);

    RequestBean cart_updateCart(String number, String userId, String recId, String goodsId);
}
