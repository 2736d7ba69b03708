/*
 * Declares empty nested types only; parsing into them keeps no values.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 客服信息 */
public class KefuQQBean {
    public static class DataBean {
        public static class QqListBean {
        }
    }
}
