/*
 * Wraps the default article reply; its one content string is HTML, so it must be rendered as
 * markup.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 默认文章 */
public class ArticleDefaultBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String content; //HTML

        public String getContent() { return content; }
    }
}
