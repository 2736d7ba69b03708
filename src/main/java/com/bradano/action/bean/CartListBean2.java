/*
 * One cart line: ids, name, prices, quantity, attributes, gift flag and a loosely typed
 * favourable_info list, plus an isCheck flag that is set locally and starts at 0.
 */
package com.bradano.action.bean;

import java.util.List;

public class CartListBean2 {
    private int isCheck; //本地勾选状态 1选中 0未选
    private String rec_id;
    private String goods_id;
    private String goods_name;
    /**
     * Price and quantity stay Strings; a line subtotal needs both parsed first, and parsing throws
     * on null or empty text.
     */
    private String goods_price;
    private String goods_number;
    private String format_goods_price;
    private String goods_thumb;
    private String goods_attr;
    private String is_gift;
    /**
     * Elements are typed only as Object, so reading any field from them requires a cast to a
     * concrete type.
     */
    private List<Object> favourable_info;

    public int getIsCheck() { return isCheck; }
    public void setIsCheck(int isCheck) { this.isCheck = isCheck; }
    public String getRec_id() { return rec_id; }
    public String getGoods_id() { return goods_id; }
    public String getGoods_name() { return goods_name; }
    public String getGoods_price() { return goods_price; }
    public String getGoods_number() { return goods_number; }
    public String getFormat_goods_price() { return format_goods_price; }
    public String getGoods_thumb() { return goods_thumb; }
    public String getGoods_attr() { return goods_attr; }
    public String getIs_gift() { return is_gift; }
    public List<Object> getFavourable_info() { return favourable_info; }
}
