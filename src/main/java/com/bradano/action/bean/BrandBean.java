/*
 * Holds a brand's id, name and logo as Strings; GoodClassifyBean lists these under brand_list.
 */
package com.bradano.action.bean;

public class BrandBean {
    private String brand_id;
    private String brand_name;
    private String brand_logo;

    public String getBrand_id() { return brand_id; }
    public String getBrand_name() { return brand_name; }
    public String getBrand_logo() { return brand_logo; }
}
