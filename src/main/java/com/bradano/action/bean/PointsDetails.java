/*
 * Describes one exchangeable item: id, name, main image, a list of extra images, the
 * exchange_integral cost, stock text, description and a list of name/value properties. Every field
 * is read through a getter and stays null when not filled.
 */
package com.bradano.action.bean;

import java.util.List;

public class PointsDetails {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private List<ImgListBean> img_list;
        private String exchange_integral;
        private String goods_number;
        private String goods_desc;
        /**
         * Reuses KeyValueBean for each property row, so each entry is a read-only name and value.
         */
        private List<KeyValueBean> properties_pro;

        public String getGoods_id() { return goods_id; }
        public String getGoods_name() { return goods_name; }
        public String getGoods_img() { return goods_img; }
        public List<ImgListBean> getImg_list() { return img_list; }
        public String getExchange_integral() { return exchange_integral; }
        public String getGoods_number() { return goods_number; }
        public String getGoods_desc() { return goods_desc; }
        public List<KeyValueBean> getProperties_pro() { return properties_pro; }

        /**
         * Wraps one original image address, so the image list holds one object per image.
         */
        public static class ImgListBean {
            private String img_original;

            public String getImg_original() { return img_original; }
        }
    }
}
