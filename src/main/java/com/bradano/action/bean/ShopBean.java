/*
 * Describes one supplier shop: id, name, two logo values, a notice, and fensi, rank and is_guanzhu
 * strings. It is serializable and read-only.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {
    private String supplier_id;
    private String supplier_name;
    private String logo;
    private String logopath;
    private String shop_notice;
    private String fensi;
    private String rank;
    /**
     * A string, not a boolean, so callers compare it against the exact text they expect and handle
     * null.
     */
    private String is_guanzhu;

    public String getSupplier_id() { return supplier_id; }
    public String getSupplier_name() { return supplier_name; }
    public String getLogo() { return logo; }
    public String getLogopath() { return logopath; }
    public String getShop_notice() { return shop_notice; }
    public String getFensi() { return fensi; }
    public String getRank() { return rank; }
    public String getIs_guanzhu() { return is_guanzhu; }
}
