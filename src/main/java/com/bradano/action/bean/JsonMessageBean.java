/*
 * Wraps a small reply in one data object whose message and is_add strings are only readable
 * through getters and stay null until filled.
 */
package com.bradano.action.bean;

public class JsonMessageBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String message;
        private String is_add;

        public String getMessage() { return message; }
        public String getIs_add() { return is_add; }
    }
}
