/*
 * Builds request beans for store lookups. Each method puts only its non-empty arguments into a
 * key-sorted TreeMap, then adds the constant parameters from ContactUtil. It wraps the map with a
 * fixed endpoint in a RequestBean, stores that bean in requestBean and returns it. None of these
 * requests carry an api_sign.
 */
package com.bradano.httpapi.impl;

import android.text.TextUtils;

import com.bradano.httpapi.api.ShopApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

public class ShopApiImpl implements ShopApi {

    /**
     * Overwritten by every call and returned immediately, so it holds only the latest bean.
     */
    private RequestBean requestBean;

    /**
     * 获取店铺详情
     *
     * @param supplierId 店铺ID
     * @param userId     用户ID
     */
    @Override
    public RequestBean getSupplierDetails(String supplierId, String userId) {

        // Both keys are optional. With both arguments empty, the request carries only the constant
        // parameters.
        Map<String, String> params = new TreeMap<>();

        if (!TextUtils.isEmpty(supplierId))
            params.put("supplier_id", supplierId);
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);

        ContactUtil.putConstantParams(params);

        requestBean = new RequestBean("https://shop.example/qdapi/?act=supplier/getSupplierDetails", params);

        return requestBean;
    }

    /**
     * 获取店铺商品列表
     *
     * @param supplierId 店铺ID
     * @param catId      分类ID
     * @param pageSize   分页条数
     * @param page       页数
     * @param brand      品牌
     * @param min        最小价格
     * @param max        最大价格
     * @param order      排序的字段
     * @param sort       升序降序
     * @param filter     筛选条件
     * @param keywords   关键词
     * @param isReal     是否实物
     */
    @Override
    public RequestBean getSupplierGoods(String supplierId, String catId, String pageSize, String page, String brand, String min, String max,
                                        String order, String sort, String filter, String keywords, String isReal) {
        Map<String, String> params = new TreeMap<>();

        if (!TextUtils.isEmpty(supplierId))
            params.put("supplier_id", supplierId);

        if (!TextUtils.isEmpty(catId))
            params.put("cat_id", catId);

        // page depends on pageSize: it is sent only when pageSize is non-empty, and then without a
        // check. So pageSize "20" with page null sends page as a null value, while page "2" with
        // an empty pageSize sends neither key.
        if (!TextUtils.isEmpty(pageSize)) {
            params.put("page_size", pageSize);
            params.put("page", page);
        }

        if (!TextUtils.isEmpty(brand))
            params.put("brand", brand);

        if (!TextUtils.isEmpty(min))
            params.put("min", min);

        if (!TextUtils.isEmpty(max))
            params.put("max", max);

        if (!TextUtils.isEmpty(order))
            params.put("order", order);

        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);

        if (!TextUtils.isEmpty(filter))
            params.put("filter", filter);

        if (!TextUtils.isEmpty(keywords))
            params.put("keywords", keywords);

        // isReal is forwarded only if it is non-empty. When it is absent, the key is simply
        // missing rather than given a default.
        if (!TextUtils.isEmpty(isReal))
            params.put("is_real", isReal);

        ContactUtil.putConstantParams(params);

        requestBean = new RequestBean("https://shop.example/qdapi/?act=supplier/getSupplierGoods", params);
        return requestBean;
    }

    /**
     * 获取店铺状态 是否关注
     *
     * @param supplierId 店铺ID
     * @param userId     用户ID
     */
    @Override
    public RequestBean getSupplierGuanzhu(String supplierId, String userId) {
        // Uses the same optional-key pattern as getSupplierDetails, sent to the follow-status
        // endpoint.
        Map<String, String> params = new TreeMap<>();

        if (!TextUtils.isEmpty(supplierId))
            params.put("supplier_id", supplierId);
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);

        ContactUtil.putConstantParams(params);

        requestBean = new RequestBean("https://shop.example/qdapi/?act=supplier/getGuanzhu", params);
        return requestBean;
    }

}
