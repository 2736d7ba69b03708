/*
 * Parses the customer service phone reply: service_phone is the number and test is the label shown
 * beside it.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 客服电话 */
public class PhoneBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String service_phone;
        private String test; //电话一栏显示的文字

        public String getService_phone() { return service_phone; }
        public String getTest() { return test; }
    }
}
