/*
 * Holds one page of exchangeable goods: a pager with an int page count and a list of entries, each
 * with goods and product ids, name, thumbnail and exchange_integral text.
 */
package com.bradano.action.bean;

import java.util.List;

public class PointsMall {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<GoodsListBean> goods_list;

        public PagerBean getPager() { return pager; }
        public List<GoodsListBean> getGoods_list() { return goods_list; }

        public static class PagerBean {
            /**
             * A missing value reads as 0, so a loop bounded by it runs over no pages.
             */
            private int page_count;

            public int getPage_count() { return page_count; }
        }

        public static class GoodsListBean {
            private String goods_id;
            private String product_id;
            private String goods_name;
            private String goods_thumb;
            /**
             * Kept as a string, so parse it before any numeric comparison.
             */
            private String exchange_integral;

            public String getGoods_id() { return goods_id; }
            public String getProduct_id() { return product_id; }
            public String getGoods_name() { return goods_name; }
            public String getGoods_thumb() { return goods_thumb; }
            public String getExchange_integral() { return exchange_integral; }
        }
    }
}
