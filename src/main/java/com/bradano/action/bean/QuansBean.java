/*
 * Holds one bonus entry: id, serial, type name, money, minimum goods amount, usage start and end
 * dates, a usability value and a status. SupplierListBean lists these per supplier.
 */
package com.bradano.action.bean;

public class QuansBean {
    private String id;
    private String bonus_sn;
    private String type_name;
    private String type_money;
    /**
     * Money and minimum amounts are strings, so parse them before checking a goods total against
     * the minimum.
     */
    private String min_goods_amount;
    private String use_startdate;
    private String use_enddate;
    /**
     * can_use is an int that reads 0 when absent, while status is a string; the two are separate
     * values.
     */
    private int can_use;
    private String status;

    public String getId() { return id; }
    public String getBonus_sn() { return bonus_sn; }
    public String getType_name() { return type_name; }
    public String getType_money() { return type_money; }
    public String getMin_goods_amount() { return min_goods_amount; }
    public String getUse_startdate() { return use_startdate; }
    public String getUse_enddate() { return use_enddate; }
    public int getCan_use() { return can_use; }
    public String getStatus() { return status; }
}
