/*
 * Holds one page of orders: a list of OrdersBean entries plus a pager whose int page_count reads 0
 * when absent.
 */
package com.bradano.action.bean;

import java.util.List;

public class OrderListBean {
    private List<OrdersBean> order_list;
    private PagerBean pager;

    public List<OrdersBean> getOrder_list() { return order_list; }
    public PagerBean getPager() { return pager; }

    public static class PagerBean {
        private int page_count;

        public int getPage_count() { return page_count; }
    }
}
