/*
 * One payment option with id, description, balance text and icon, plus a check flag that starts
 * false and is set by callers to mark the option chosen.
 */
package com.bradano.action.bean;

public class PayBean {
    private String pay_id;
    private String pay_desc;
    private String pay_balance;
    private String icon;
    private boolean check;

    public String getPay_id() { return pay_id; }
    public String getPay_desc() { return pay_desc; }
    public String getPay_balance() { return pay_balance; }
    public String getIcon() { return icon; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
