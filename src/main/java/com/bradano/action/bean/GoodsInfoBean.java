/*
 * Wraps a goods detail under data, typed as GoodsBean, and nests two Serializable helper types, a
 * supplier summary and a gallery image. The wrapper itself is not Serializable, so only the nested
 * types can be serialized on their own.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class GoodsInfoBean {
    private GoodsBean data;

    public GoodsBean getData() { return data; }

    public static class SupplierBean implements Serializable {
        private String supplier_id;
        private String supplier_name;
        private String shop_logo;
        private String sell_num;
        private String fensi;
        private String rank_name;
        /**
         * is_guanzhu is a String flag, not a boolean, so callers test it by comparing text.
         */
        private String is_guanzhu;

        public String getSupplier_id() { return supplier_id; }
        public String getSupplier_name() { return supplier_name; }
        public String getShop_logo() { return shop_logo; }
        public String getSell_num() { return sell_num; }
        public String getFensi() { return fensi; }
        public String getRank_name() { return rank_name; }
        public String getIs_guanzhu() { return is_guanzhu; }
    }

    /**
     * All three fields are settable, so a gallery entry can be built locally; img_original is the
     * one field with a getter.
     */
    public static class GoodsGalleryBean implements Serializable {
        private String img_original;
        private String img_url;
        private String thumb_url;

        public String getImg_original() { return img_original; }
        public void setImg_original(String img_original) { this.img_original = img_original; }
        public void setImg_url(String img_url) { this.img_url = img_url; }
        public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    }
}
