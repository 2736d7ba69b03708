/*
 * Builds RequestBean objects for payment endpoints: prepay, listing payment methods, repay and
 * changing an order's payment method. Each method fills a new TreeMap, adds ContactUtil's constant
 * params and pairs the map with a fixed URL; none of them adds an api_sign entry. The private
 * requestBean field is reassigned on each call and holds the latest request.
 */
package com.bradano.httpapi.impl;

import com.bradano.httpapi.api.PayWayApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

/**
 * 描述: 支付方式
 */
public class PayWayApiImpl implements PayWayApi {

    private RequestBean requestBean;

    @Override
    public RequestBean payment_prepay(String user_id, String order_id, String payment, String payment_code) {
        Map<String, String> params = new TreeMap<>();
        // All four values are put unchecked, so a null argument is stored as a null entry.
        params.put("user_id", user_id);
        params.put("order_id", order_id);
        params.put("payment", payment);
        params.put("payment_code", payment_code);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://api.example/qdapi/?act=payment/prepay", params);
        return requestBean;
    }

    @Override
    public RequestBean pay_list(String user_id) {
        // No request-specific keys are put, so the map carries only what putConstantParams adds.
        TreeMap<String, String> params = new TreeMap<>();
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://api.example/qdapi/?act=payment/pay_list", params);
        return requestBean;
    }

    @Override
    public RequestBean payment_repay(String user_id, String order_id) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", user_id);
        params.put("order_id", order_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://api.example/qdapi/?act=payment/repay", params);
        return requestBean;
    }

    @Override
    public RequestBean change_pay(String user_id, String order_id, String pay_id) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", user_id);
        params.put("order_id", order_id);
        params.put("pay_id", pay_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://api.example/qdapi/?act=payment/change_pay", params);
        return requestBean;
    }
}
