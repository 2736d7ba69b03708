/*
 * Lists package deals under data; each package has an act_id, a formatted package price, a
 * subtotal and its own goods list. A reader iterates getPackage_goods, then each package's
 * getGoods_list, checking for null at each level, since nothing here sets a field.
 */
package com.bradano.action.bean;

import java.util.List;

public class DiscountSuitBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<PackageGoodsBean> package_goods;

        public List<PackageGoodsBean> getPackage_goods() { return package_goods; }

        public static class PackageGoodsBean {
            private String act_id;
            private String format_package_price;
            /**
             * subtotal arrives as text next to the formatted price; nothing here relates the two
             * values.
             */
            private String subtotal;
            private List<GoodsListBean> goods_list;

            public String getAct_id() { return act_id; }
            public String getFormat_package_price() { return format_package_price; }
            public String getSubtotal() { return subtotal; }
            public List<GoodsListBean> getGoods_list() { return goods_list; }

            /**
             * This nested GoodsListBean is distinct from the top-level GoodsListBean in the same
             * package; inside PackageGoodsBean the simple name resolves to the nested one.
             */
            public static class GoodsListBean {
                private String goods_thumb;
                private String goods_id;
                private String goods_name;
                private String format_rank_price;

                public String getGoods_thumb() { return goods_thumb; }
                public String getGoods_id() { return goods_id; }
                public String getGoods_name() { return goods_name; }
                public String getFormat_rank_price() { return format_rank_price; }
            }
        }
    }
}
