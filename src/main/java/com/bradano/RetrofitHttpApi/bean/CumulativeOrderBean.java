/*
 * Holds one page of the affiliate's orders. Each entry has its own money figure, order total,
 * consignee, time, status label and the goods it contains. The list-and-pager shape matches the
 * other paged replies here, so page_count is again a string that must be parsed.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 累计订单 */
public class CumulativeOrderBean {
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
            /**
             * Separate from order_amount: one order carries both figures as strings, so parse each
             * one before summing.
             */
            private String money;
            private String order_amount;
            private String consignee;
            private String add_time;
            private String status_name;
            private List<GoodsListBean> goods_list;

            public String getMoney() { return money; }
            public String getOrder_amount() { return order_amount; }
            public String getConsignee() { return consignee; }
            public String getAdd_time() { return add_time; }
            public String getStatus_name() { return status_name; }
            public List<GoodsListBean> getGoods_list() { return goods_list; }

            public static class GoodsListBean {
                private String goods_name;
                /**
                 * Spelled formated to match the key; it holds display text, while goods_number
                 * holds the quantity.
                 */
                private String formated_goods_price;
                private String goods_number;
                private String goods_thumb;

                public String getGoods_name() { return goods_name; }
                public String getFormated_goods_price() { return formated_goods_price; }
                public String getGoods_number() { return goods_number; }
                public String getGoods_thumb() { return goods_thumb; }
            }
        }
    }
}
