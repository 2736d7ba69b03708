/*
 * Describes one product section: a title and type, a list of goods with id, name, formatted price
 * and thumbnail, and a list of ad entries. There is no data wrapper, and all values are read-only.
 */
package com.bradano.action.bean;

import java.util.List;

public class Product {
    private String title;
    private String type;
    private List<ListBean> list;
    /**
     * Ad entries sit beside the goods list; either list is null when absent.
     */
    private List<AdBean> ad;

    public String getTitle() { return title; }
    public String getType() { return type; }
    public List<ListBean> getList() { return list; }
    public List<AdBean> getAd() { return ad; }

    public static class ListBean {
        private String goods_id;
        private String goods_name;
        private String format_shop_price;
        private String goods_thumb;

        public String getGoods_id() { return goods_id; }
        public String getGoods_name() { return goods_name; }
        public String getFormat_shop_price() { return format_shop_price; }
        public String getGoods_thumb() { return goods_thumb; }
    }

    public static class AdBean {
        private String ad_code;
        /**
         * Each ad has its own type field, separate from the section-level type above.
         */
        private String type;
        private String ad_link;
        /**
         * Ads carry both a link and a category id as strings; each may be null independently.
         */
        private String cat_id;
        private String menu_name;
        private String ad_name;

        public String getAd_code() { return ad_code; }
        public String getType() { return type; }
        public String getAd_link() { return ad_link; }
        public String getCat_id() { return cat_id; }
        public String getMenu_name() { return menu_name; }
        public String getAd_name() { return ad_name; }
    }
}
