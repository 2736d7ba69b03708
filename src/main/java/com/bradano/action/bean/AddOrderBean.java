/*
 * Pairs an order_id String with a PaymentBean; with no setters here, both getters return null
 * until the fields are filled.
 */
package com.bradano.action.bean;

public class AddOrderBean {
    private String order_id;
    private PaymentBean payment;

    public String getOrder_id() { return order_id; }
    public PaymentBean getPayment() { return payment; }
}
