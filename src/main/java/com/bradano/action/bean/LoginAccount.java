/*
 * Holds one user id string nested under a data object; both are reached only through getters.
 */
package com.bradano.action.bean;

public class LoginAccount {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String user_id;

        public String getUser_id() { return user_id; }
    }
}
