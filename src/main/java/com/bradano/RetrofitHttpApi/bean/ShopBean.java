/*
 * Parses the reply to following or unfollowing a shop; data.is_add is an int, so compare it with 1
 * to set the follow button.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 关注/取消关注店铺的回复 */
public class ShopBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String message;
        private int is_add; //1 已关注

        public String getMessage() { return message; }
        public int getIs_add() { return is_add; }
    }
}
