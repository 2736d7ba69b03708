/*
 * Flat holder for one banner's six String fields; Home.DataBean.HeadBean.BannerBean declares the
 * same fields separately, so the two types are not interchangeable.
 */
package com.bradano.action.bean;

public class BannerBean {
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
