/*
 * Pairs one order's info with its goods list; unlike most beans in this package, there is no data
 * wrapper around them.
 */
package com.bradano.action.bean;

import java.util.List;

public class OrderDetailBean {
    private OrderInfoBean order_info;
    private List<GoodsBean> goods_list;

    public OrderInfoBean getOrder_info() { return order_info; }
    public List<GoodsBean> getGoods_list() { return goods_list; }
}
