/*
 * Models one page of a message list: the data object pairs a pager, giving the total page count,
 * with the list of entries. Each entry has an id, title, receive time and read state, and the read
 * state is the only field a caller can change.
 */
package com.bradano.action.bean;

import java.util.List;

public class MessageBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<ListBean> list;

        public PagerBean getPager() { return pager; }
        public List<ListBean> getList() { return list; }

        public static class PagerBean {
            /**
             * An int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
             */
            private int page_count;

            public int getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String l_id;
            private String title;
            private String receive_time;
            private String readed;

            public String getL_id() { return l_id; }
            public String getTitle() { return title; }
            public String getReceive_time() { return receive_time; }
            public String getReaded() { return readed; }
            /**
             * The only setter in this file; it lets a caller overwrite the read state on the entry
             * object held in the list.
             */
            public void setReaded(String readed) { this.readed = readed; }
        }
    }
}
