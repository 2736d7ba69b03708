/*
 * Holds the help center reply: data carries the category tabs, one page of articles and a pager.
 * Unlike the other paged replies here, page_count is an int, so a missing key reads as 0 rather
 * than null.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 帮助中心：分类与文章列表 */
public class HelpCenterBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CategoryBean> category;
        private List<ListBean> list;
        private PagerBean pager;

        public List<CategoryBean> getCategory() { return category; }
        public List<ListBean> getList() { return list; }
        public PagerBean getPager() { return pager; }

        /**
         * This nested CategoryBean is a different class from the top-level CategoryBean of the
         * goods reply; imports must pick the right one.
         */
        public static class CategoryBean {
            private String id;
            private String name;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        public static class PagerBean {
            private int page_count;

            public int getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String article_id;
            private String title;
            private String file_url;
            private String add_time;

            public String getArticle_id() { return article_id; }
            public String getTitle() { return title; }
            public String getFile_url() { return file_url; }
            public String getAdd_time() { return add_time; }
        }
    }
}
