/*
 * Bundles category entries as GoodsClassBean and brands as BrandBean under data, two independent
 * lists that callers read separately.
 */
package com.bradano.action.bean;

import java.util.List;

public class GoodClassifyBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<GoodsClassBean> category_list;
        private List<BrandBean> brand_list;

        public List<GoodsClassBean> getCategory_list() { return category_list; }
        public List<BrandBean> getBrand_list() { return brand_list; }
    }
}
