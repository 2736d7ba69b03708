/*
 * Groups cart lines under one supplier, with a local isCheck flag for the whole group.
 */
package com.bradano.action.bean;

import java.util.List;

public class CartListBean {
    private String supplier_id;
    private String supplier_name;
    private int isCheck; //本地勾选状态 1选中 0未选
    private List<CartListBean2> goods_list;

    public String getSupplier_id() { return supplier_id; }
    public String getSupplier_name() { return supplier_name; }
    public int getIsCheck() { return isCheck; }
    public void setIsCheck(int isCheck) { this.isCheck = isCheck; }
    /**
     * Each line in goods_list keeps its own isCheck; this class does not keep the group flag in
     * step with them.
     */
    public List<CartListBean2> getGoods_list() { return goods_list; }
}
