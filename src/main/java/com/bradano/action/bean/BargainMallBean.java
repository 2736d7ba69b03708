/*
 * Holds one bargain item under data: a gallery of image entries at three sizes, formatted price
 * strings, counts, ids and share_ fields. Every value is a String, including percentum and
 * goods_number, so any arithmetic or progress display must parse them first.
 */
package com.bradano.action.bean;

import java.util.List;

public class BargainMallBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<GoodsGalleryBean> goods_gallery;
        private String goods_name;
        private String format_shop_price;
        private String format_low_price;
        private String format_now_price;
        /**
         * percentum is text; parsing it to a number throws on null or non-numeric values.
         */
        private String percentum;
        private String goods_number;
        private String format_end_time;
        private String attr_id;
        private String goods_id;
        private String share_img;
        private String share_url;
        private String share_title;

        public List<GoodsGalleryBean> getGoods_gallery() { return goods_gallery; }
        public String getGoods_name() { return goods_name; }
        public String getFormat_shop_price() { return format_shop_price; }
        public String getFormat_low_price() { return format_low_price; }
        public String getFormat_now_price() { return format_now_price; }
        public String getPercentum() { return percentum; }
        public String getGoods_number() { return goods_number; }
        public String getFormat_end_time() { return format_end_time; }
        public String getAttr_id() { return attr_id; }
        public String getGoods_id() { return goods_id; }
        public String getShare_img() { return share_img; }
        public String getShare_url() { return share_url; }
        public String getShare_title() { return share_title; }

        /**
         * Same three fields as GoodsInfoBean.GoodsGalleryBean, but a separate, non-Serializable
         * type with no setters, so the two cannot be swapped for each other.
         */
        public static class GoodsGalleryBean {
            private String img_original;
            private String img_url;
            private String thumb_url;

            public String getImg_original() { return img_original; }
            public String getImg_url() { return img_url; }
            public String getThumb_url() { return thumb_url; }
        }
    }
}
