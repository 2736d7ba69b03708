/*
 * Returns three Strings under data, bargain_str, bargain_price and headimg, with no status or code
 * field.
 */
package com.bradano.action.bean;

public class DoBargainBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String bargain_str;
        private String bargain_price;
        private String headimg;

        public String getBargain_str() { return bargain_str; }
        public String getBargain_price() { return bargain_price; }
        public String getHeadimg() { return headimg; }
    }
}
