/*
 * Parses the reply to a recharge order: a message, plus data.payment.prepay_id, reached through
 * three levels that may each be null.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 充值下单的回复 */
public class PayBean2 {
    private String message;
    private DataBean data;

    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private PaymentBean payment;

        public PaymentBean getPayment() { return payment; }

        public static class PaymentBean {
            private String prepay_id;

            public String getPrepay_id() { return prepay_id; }
        }
    }
}
