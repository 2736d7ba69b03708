/*
 * Structurally identical to ArticleDetails but a separate type, so an instance of one cannot be
 * assigned to the other.
 */
package com.bradano.action.bean;

public class FixedArticleDetails {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String add_time;
        private String content;

        public String getTitle() { return title; }
        public String getAdd_time() { return add_time; }
        public String getContent() { return content; }
    }
}
