/*
 * Declares the payment endpoints for an order; each takes String fields and returns a RequestBean
 * carrying a URL and parameters.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

/**
 * 支付方式接口
 */
public interface PayWayApi {
    RequestBean payment_prepay(String user_id, String order_id, String payment, String payment_code);

    RequestBean pay_list(String user_id);

    RequestBean payment_repay(String user_id, String order_id);

    RequestBean change_pay(String user_id, String order_id, String pay_id);
}
