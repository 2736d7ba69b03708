/*
 * Carries a list of article categories and a list of article entries side by side under data. The
 * two lists are independent: nothing here links an entry to a category, so any filtering by
 * category happens in the caller.
 */
package com.bradano.action.bean;

import java.util.List;

public class ArticleList {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CategoryBean> category;
        private List<ListBean> list;

        public List<CategoryBean> getCategory() { return category; }
        public List<ListBean> getList() { return list; }

        public static class CategoryBean {
            /**
             * The category id is a String, so matching it against another id needs equals rather
             * than ==.
             */
            private String id;
            private String name;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        public static class ListBean {
            private String file_url;
            private String title;
            private String add_time;
            private String article_id;

            public String getFile_url() { return file_url; }
            public String getTitle() { return title; }
            public String getAdd_time() { return add_time; }
            public String getArticle_id() { return article_id; }
        }
    }
}
