/*
 * Wraps a paged list of after-sale records: data holds a pager and a list, and each record carries
 * its own goods_list of item entries. A reader walks getData, then getList, then each record's
 * getGoods_list. Nothing here assigns a field, so any level may be null and callers must check
 * before descending.
 */
package com.bradano.action.bean;

import java.util.List;

public class AfterSaleServiceBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<ListBean> list;

        public PagerBean getPager() { return pager; }
        public List<ListBean> getList() { return list; }

        public static class PagerBean {
            /**
             * Kept as a String, unlike the int page_count in BankList and the other pagers, so a
             * caller comparing it with a page number has to parse it first, and parsing throws on
             * null or non-numeric text.
             */
            private String page_count;

            public String getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String back_id;
            private String back_sn;
            private String refund_time;
            private String status_back;
            private String refund_status;
            private List<GoodsListBean> goods_list;

            public String getBack_id() { return back_id; }
            public String getBack_sn() { return back_sn; }
            public String getRefund_time() { return refund_time; }
            public String getStatus_back() { return status_back; }
            public String getRefund_status() { return refund_status; }
            public List<GoodsListBean> getGoods_list() { return goods_list; }

            public static class GoodsListBean {
                private String goods_name;
                private String goods_attr;
                private String format_back_goods_price;
                /**
                 * back_goods_number is a String too, so summing quantities needs one parse per
                 * item.
                 */
                private String back_goods_number;
                private String goods_thumb;

                public String getGoods_name() { return goods_name; }
                public String getGoods_attr() { return goods_attr; }
                public String getFormat_back_goods_price() { return format_back_goods_price; }
                public String getBack_goods_number() { return back_goods_number; }
                public String getGoods_thumb() { return goods_thumb; }
            }
        }
    }
}
