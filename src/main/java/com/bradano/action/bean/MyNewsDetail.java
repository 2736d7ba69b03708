/*
 * Holds one message's title, receive time and body under a data object; all three are strings
 * reached only through getters.
 */
package com.bradano.action.bean;

public class MyNewsDetail {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String receive_time;
        private String message;

        public String getTitle() { return title; }
        public String getReceive_time() { return receive_time; }
        public String getMessage() { return message; }
    }
}
