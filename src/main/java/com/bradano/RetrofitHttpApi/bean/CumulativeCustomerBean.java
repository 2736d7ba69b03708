/*
 * Holds one page of the affiliate's customers, with a code but no message. Each entry gives a
 * name, an avatar, an order count and a deal amount, all as strings. pager.page_count, also a
 * string, tells how many pages there are.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 累计客户 */
public class CumulativeCustomerBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;
        private PagerBean pager;

        public List<ListBean> getList() { return list; }
        public PagerBean getPager() { return pager; }

        public static class PagerBean {
            private String page_count;

            public String getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String user_name;
            /**
             * The spelling acount is what binds to the JSON key; correcting the field name would
             * leave the value null.
             */
            private String order_acount; //成交金额
            private String order_sum; //订单数
            private String headimg;

            public String getUser_name() { return user_name; }
            public String getOrder_acount() { return order_acount; }
            public String getOrder_sum() { return order_sum; }
            public String getHeadimg() { return headimg; }
        }
    }
}
