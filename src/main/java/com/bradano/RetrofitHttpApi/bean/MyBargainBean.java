/*
 * Holds one page of the user's bargain entries. Each entry names the goods and the bargain, with
 * three price strings and a status label. pager.page_count gives the page total as a string, and
 * no code or message is kept.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 我的砍价列表 */
public class MyBargainBean {
    private DataBean data;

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
            private String goods_id;
            private String bargain_id;
            private String goods_thumb;
            private String goods_name;
            /**
             * The three format_ prices are display strings with no raw numeric twins here, so any
             * progress between them has to be parsed from text.
             */
            private String format_shop_price;
            private String format_low_price;
            private String format_now_price;
            private String status_name;

            public String getGoods_id() { return goods_id; }
            public String getBargain_id() { return bargain_id; }
            public String getGoods_thumb() { return goods_thumb; }
            public String getGoods_name() { return goods_name; }
            public String getFormat_shop_price() { return format_shop_price; }
            public String getFormat_low_price() { return format_low_price; }
            public String getFormat_now_price() { return format_now_price; }
            public String getStatus_name() { return status_name; }
        }
    }
}
