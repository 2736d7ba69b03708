/*
 * Holds a page of coupons under data: an int page_count and a list of QuansBean entries; a missing
 * page_count reads as 0.
 */
package com.bradano.action.bean;

import java.util.List;

public class CouponList {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<QuansBean> list;

        public PagerBean getPager() { return pager; }
        public List<QuansBean> getList() { return list; }

        public static class PagerBean {
            private int page_count;

            public int getPage_count() { return page_count; }
        }
    }
}
