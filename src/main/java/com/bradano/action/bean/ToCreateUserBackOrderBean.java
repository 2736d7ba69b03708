/*
 * Holds an order_all string and a goods list under a data object, each goods entry with name,
 * attributes, formatted price, quantity and thumbnail, all read-only.
 */
package com.bradano.action.bean;

import java.util.List;

public class ToCreateUserBackOrderBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String order_all;
        private List<GoodsListBean> goods_list;

        public String getOrder_all() { return order_all; }
        public List<GoodsListBean> getGoods_list() { return goods_list; }

        /**
         * A local goods row type rather than the shared GoodsBean, holding only these five display
         * strings.
         */
        public static class GoodsListBean {
            private String goods_name;
            private String goods_attr;
            private String format_goods_price;
            /**
             * The quantity is text, so parse it before summing across rows.
             */
            private String goods_number;
            private String goods_thumb;

            public String getGoods_name() { return goods_name; }
            public String getGoods_attr() { return goods_attr; }
            public String getFormat_goods_price() { return format_goods_price; }
            public String getGoods_number() { return goods_number; }
            public String getGoods_thumb() { return goods_thumb; }
        }
    }
}
