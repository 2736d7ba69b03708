/*
 * Declares supplier endpoints that return RequestBeans; getSupplierGoods carries the listing's
 * category, brand, price range, sort, filter, keyword and paging fields as Strings.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

/**
 * 店铺接口
 */
public interface ShopApi {
    RequestBean getSupplierDetails(String supplierId, String userId);

    RequestBean getSupplierGoods(
            String supplierId, String catId, String pageSize, String page, String brand, String min,
            String max, String order, String sort, String filter, String keywords, String isReal);

    RequestBean getSupplierGuanzhu(String supplierId, String userId);
}
