/*
 * Holds the affiliate center home reply: an int code and message, with the summary figures reached
 * through data and then commontop. Fields have getters only, so values come in by reflective JSON
 * binding; with a plain Gson, each field name is its JSON key.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 推广中心首页 */
public class AffiliateBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private CommontopBean commontop;

        public CommontopBean getCommontop() { return commontop; }

        /**
         * All five figures are strings, exactly as sent, so any sum or comparison needs parsing
         * first.
         */
        public static class CommontopBean {
            private String total_money; //累计收益
            private String settle_money; //待结算
            private String cash_money; //可提现
            private String customer_sum; //累计客户
            private String order_count; //累计订单

            public String getTotal_money() { return total_money; }
            public String getSettle_money() { return settle_money; }
            public String getCash_money() { return cash_money; }
            public String getCustomer_sum() { return customer_sum; }
            public String getOrder_count() { return order_count; }
        }
    }
}
