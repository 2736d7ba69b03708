/*
 * Holds a page of GoodsBean entries with an int page_count; a missing page_count reads as 0 and a
 * missing list as null.
 */
package com.bradano.action.bean;

import java.util.List;

public class GoodsListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<GoodsBean> list;

        public PagerBean getPager() { return pager; }
        public List<GoodsBean> getList() { return list; }

        public static class PagerBean {
            private int page_count;

            public int getPage_count() { return page_count; }
        }
    }
}
