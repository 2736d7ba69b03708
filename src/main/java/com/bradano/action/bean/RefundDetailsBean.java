/*
 * Describes one return record under a data object: its serial, status, time, the order serial and
 * amount, reason, type, the formatted refund amount and the goods involved. Every value is a
 * string except the goods list, and all are read-only.
 */
package com.bradano.action.bean;

import java.util.List;

public class RefundDetailsBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String back_sn;
        private String back_status;
        private String add_time;
        private String order_sn;
        /**
         * Both amounts are display strings; parse them before comparing the refund amount with the
         * order amount.
         */
        private String format_order_amount;
        private String refund_reason;
        private String refund_type;
        private String format_refund_amount;
        /**
         * Shares GoodsBean with the order beans, so goods rows have one shape across orders and
         * returns.
         */
        private List<GoodsBean> goods_list;

        public String getBack_sn() { return back_sn; }
        public String getBack_status() { return back_status; }
        public String getAdd_time() { return add_time; }
        public String getOrder_sn() { return order_sn; }
        public String getFormat_order_amount() { return format_order_amount; }
        public String getRefund_reason() { return refund_reason; }
        public String getRefund_type() { return refund_type; }
        public String getFormat_refund_amount() { return format_refund_amount; }
        public List<GoodsBean> getGoods_list() { return goods_list; }
    }
}
