/*
 * Parses the one-tap login reply; code is a string, so compare it as text with "200" before
 * reading user_id from data.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 一键登录的回复：code 为 "200" 时 data 是登录的用户 */
public class FreeStartBaseBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String user_id;

        public String getUser_id() { return user_id; }
    }
}
