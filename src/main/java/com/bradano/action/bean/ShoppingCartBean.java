/*
 * Holds a cart as a list of CartListBean groups under supplier_list, plus a total block with the
 * real goods count.
 */
package com.bradano.action.bean;

import java.util.List;

public class ShoppingCartBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CartListBean> supplier_list;
        private TotalBean total;

        public List<CartListBean> getSupplier_list() { return supplier_list; }
        public TotalBean getTotal() { return total; }

        public static class TotalBean {
            /**
             * A string count, so parse it before using it as a number, and handle null.
             */
            private String real_goods_count;

            public String getReal_goods_count() { return real_goods_count; }
        }
    }
}
