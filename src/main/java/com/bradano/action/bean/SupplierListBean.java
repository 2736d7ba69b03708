/*
 * Describes one supplier group in the order confirmation data: its goods, shipping options, pickup
 * addresses, bonus entries, totals and invoice name, all of them only read. Beside these are
 * values a caller fills in locally: chosen bonus money and name, pickup point, shipping money and
 * a pickup flag. They start as null or false on each new group.
 */
package com.bradano.action.bean;

import java.util.List;

public class SupplierListBean {
    private String supplier_name;
    private List<GoodsBean> goods_list;
    private List<ShippingListBean> shipping_list;
    /**
     * Reuses OrderCheckoutBean's address type, so each pickup entry has the same fields and
     * checked flag as a delivery address.
     */
    private List<OrderCheckoutBean.DataBean.AddressListBean> shipping_ziti;
    /**
     * QuansBean entries offered for this supplier; the quans fields below are separate, and no
     * code here derives them from this list.
     */
    private List<QuansBean> bonus_list;
    private SupplierTotalBean supplier_total;
    private String invoice_name;
    private String quans_money; //以下几项由确认订单页本地填写
    private String quans_name;
    private String pickup_point;
    private String shipping_money;
    /**
     * Defaults to false and is independent of pickup_point, so setting one does not change the
     * other.
     */
    private boolean choosePickPoint;

    public String getSupplier_name() { return supplier_name; }
    public List<GoodsBean> getGoods_list() { return goods_list; }
    public List<ShippingListBean> getShipping_list() { return shipping_list; }
    public List<OrderCheckoutBean.DataBean.AddressListBean> getShipping_ziti() { return shipping_ziti; }
    public List<QuansBean> getBonus_list() { return bonus_list; }
    public SupplierTotalBean getSupplier_total() { return supplier_total; }
    public String getInvoice_name() { return invoice_name; }
    public String getQuans_money() { return quans_money; }
    public void setQuans_money(String quans_money) { this.quans_money = quans_money; }
    public String getQuans_name() { return quans_name; }
    public void setQuans_name(String quans_name) { this.quans_name = quans_name; }
    public String getPickup_point() { return pickup_point; }
    public void setPickup_point(String pickup_point) { this.pickup_point = pickup_point; }
    public void setShipping_money(String shipping_money) { this.shipping_money = shipping_money; }
    public boolean isChoosePickPoint() { return choosePickPoint; }
    public void setChoosePickPoint(boolean choosePickPoint) { this.choosePickPoint = choosePickPoint; }

    /**
     * One shipping choice; supplier_id ties it to a supplier as a string.
     */
    public static class ShippingListBean {
        private String shipping_id;
        private String shipping_name;
        private String supplier_id;

        public String getShipping_id() { return shipping_id; }
        public String getShipping_name() { return shipping_name; }
        public String getSupplier_id() { return supplier_id; }
    }

    /**
     * Supplier-level totals: the fee and price come preformatted, and the count is a string.
     */
    public static class SupplierTotalBean {
        private String shipping_fee_formated;
        private String real_goods_count;
        private String formated_goods_price;

        public String getShipping_fee_formated() { return shipping_fee_formated; }
        public String getReal_goods_count() { return real_goods_count; }
        public String getFormated_goods_price() { return formated_goods_price; }
    }
}
