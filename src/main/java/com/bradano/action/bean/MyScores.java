/*
 * Models one page of change records: a pager gives the int page count, and each entry holds a
 * description, a change time, an int type code and a user_money string. All fields are read-only
 * and stay at null or 0 when not filled.
 */
package com.bradano.action.bean;

import java.util.List;

public class MyScores {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<ListBean> list;

        public PagerBean getPager() { return pager; }
        public List<ListBean> getList() { return list; }

        public static class PagerBean {
            private int page_count;

            public int getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String change_desc;
            private String change_time;
            /**
             * An int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
             */
            private int type;
            private String user_money;

            public String getChange_desc() { return change_desc; }
            public String getChange_time() { return change_time; }
            public int getType() { return type; }
            public String getUser_money() { return user_money; }
        }
    }
}
