/*
 * Holds a screen's sections under data: a head with icons and banners, two ad lists, a product
 * list and a seckill_banner list. Type, link, category id and name are all plain Strings, so the
 * caller decides how to act on each type value. Two banner types coexist: ad1 and ad2 use the
 * top-level BannerBean, while head.banner uses the nested HeadBean.BannerBean.
 */
package com.bradano.action.bean;

import java.util.List;

public class Home {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private HeadBean head;
        /**
         * BannerBean here resolves to the top-level class in this package, because the nested
         * HeadBean.BannerBean is not in scope inside DataBean.
         */
        private List<BannerBean> ad1;
        private List<BannerBean> ad2;
        private List<Product> product;
        private List<SeckillBannerBean> seckill_banner;

        public HeadBean getHead() { return head; }
        public List<BannerBean> getAd1() { return ad1; }
        public List<BannerBean> getAd2() { return ad2; }
        public List<Product> getProduct() { return product; }
        public List<SeckillBannerBean> getSeckill_banner() { return seckill_banner; }

        public static class HeadBean {
            private List<IconBean> icon;
            /**
             * Inside HeadBean the nested BannerBean shadows the top-level one, so this list holds
             * HeadBean.BannerBean items; code handling both banner lists needs two types or a
             * conversion.
             */
            private List<BannerBean> banner;

            public List<IconBean> getIcon() { return icon; }
            public List<BannerBean> getBanner() { return banner; }

            public static class IconBean {
                private String menu_name;
                private String menu_img;
                private String type;
                private String menu_url;
                private String cat_id;

                public String getMenu_name() { return menu_name; }
                public String getMenu_img() { return menu_img; }
                public String getType() { return type; }
                public String getMenu_url() { return menu_url; }
                public String getCat_id() { return cat_id; }
            }

            public static class BannerBean {
                private String ad_code;
                private String type;
                private String ad_link;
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
    }

    /**
     * Declared on Home itself, not inside DataBean, which still reaches it by simple name; it
     * lacks ad_name but otherwise has the banner fields.
     */
    public static class SeckillBannerBean {
        private String ad_code;
        private String type;
        private String cat_id;
        private String menu_name;
        private String ad_link;

        public String getAd_code() { return ad_code; }
        public String getType() { return type; }
        public String getCat_id() { return cat_id; }
        public String getMenu_name() { return menu_name; }
        public String getAd_link() { return ad_link; }
    }
}
