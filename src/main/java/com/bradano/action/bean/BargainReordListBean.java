/*
 * Holds a page of bargain records: a pager with an int page_count plus a list of entries whose
 * user_name, headimg, amounts and time are all Strings.
 */
package com.bradano.action.bean;

import java.util.List;

public class BargainReordListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<ListBean> list;

        public PagerBean getPager() { return pager; }
        public List<ListBean> getList() { return list; }

        public static class PagerBean {
            /**
             * When the pager is present but this field is unset it reads 0; used as the stop value
             * in a test like page < page_count, 0 means no further pages are requested.
             */
            private int page_count;

            public int getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String user_name;
            private String format_bargain_price;
            private String format_now_price;
            private String format_add_time;
            private String headimg;

            public String getUser_name() { return user_name; }
            public String getFormat_bargain_price() { return format_bargain_price; }
            public String getFormat_now_price() { return format_now_price; }
            public String getFormat_add_time() { return format_add_time; }
            public String getHeadimg() { return headimg; }
        }
    }
}
