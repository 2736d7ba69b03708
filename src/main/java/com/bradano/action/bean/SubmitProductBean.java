/*
 * Reads the reply to a product submission: a top-level message plus, under data, supplier groups
 * whose goods entries each give only a rec_id.
 */
package com.bradano.action.bean;

import java.util.List;

public class SubmitProductBean {
    private String message;
    private DataBean data;

    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<SupplierListBean> supplier_list;

        public List<SupplierListBean> getSupplier_list() { return supplier_list; }

        /**
         * A nested SupplierListBean that inside this class shadows the top-level SupplierListBean
         * of the same package.
         */
        public static class SupplierListBean {
            private List<GoodsListBean> goods_list;

            public List<GoodsListBean> getGoods_list() { return goods_list; }

            public static class GoodsListBean {
                private String rec_id;

                public String getRec_id() { return rec_id; }
            }
        }
    }
}
