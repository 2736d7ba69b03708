/*
 * Mirrors the zero-yuan purchase reply that IndexActionImpl.getIndexZeroYuan parses from the whole
 * body: "data" holds a banner object with an ad code and a list of goods entries. Gson fills the
 * getter-only fields by reflection, matching JSON keys to field names.
 */
package com.bradano.action.bean;

import java.util.List;

public class ZeroYuanPurchaseHomeDateBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private BannerInfoBean banner_info;
        private List<ListBean> list;

        public BannerInfoBean getBanner_info() { return banner_info; }
        public List<ListBean> getList() { return list; }

        public static class BannerInfoBean {
            private String ad_code;

            public String getAd_code() { return ad_code; }
        }

        /**
         * Every field, prices and join_num included, is a String, so values arrive already
         * formatted and no arithmetic happens here.
         */
        public static class ListBean {
            private String id;
            private String goods_id;
            private String goods_name;
            private String goods_thumb;
            private String format_shop_price;
            private String format_market_price;
            private String btn_info;
            private String join_num;
            /**
             * Declared as List<String>, so Gson expects a JSON array of strings under "head_arr".
             */
            private List<String> head_arr;

            public String getId() { return id; }
            public String getGoods_id() { return goods_id; }
            public String getGoods_name() { return goods_name; }
            public String getGoods_thumb() { return goods_thumb; }
            public String getFormat_shop_price() { return format_shop_price; }
            public String getFormat_market_price() { return format_market_price; }
            public String getBtn_info() { return btn_info; }
            public String getJoin_num() { return join_num; }
            public List<String> getHead_arr() { return head_arr; }
        }
    }
}
