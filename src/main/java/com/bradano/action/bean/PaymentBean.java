/*
 * Holds a prepay id string and an untyped prepay Object that callers must cast.
 */
package com.bradano.action.bean;

public class PaymentBean {
    private String prepay_id;
    private Object prepay;

    public String getPrepay_id() { return prepay_id; }
    public Object getPrepay() { return prepay; }
}
