/*
 * Carries the FAQ reply: a code, a message and a list of entries, each with a title and HTML
 * content.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 常见答疑 */
public class AnswerBean {
    private int code;
    private String message;
    /**
     * Stays null when the reply has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;
        private String content; //HTML

        public String getTitle() { return title; }
        public String getContent() { return content; }
    }
}
