/*
 * Summarises one order in a list: identifiers, time, an int status code and a status name, a
 * handling value, its goods, count and total text, shipping details and three string flags. Being
 * Serializable, it can be passed whole through Java serialization; it has getters only.
 */
package com.bradano.action.bean;

import java.io.Serializable;
import java.util.List;

public class OrdersBean implements Serializable {
    private String order_id;
    private String order_sn;
    private String order_time;
    private int status;
    private String status_name;
    private String order_handle;
    /**
     * Serializing an order also serializes this list, so the list and its GoodsBean elements must
     * be serializable for that to succeed.
     */
    private List<GoodsBean> goods_list;
    private String goods_count;
    private String format_total_fee;
    private String invoice_no;
    private String shipping_name;
    /**
     * These three flags are strings returned exactly as filled; callers decide which values count
     * as set.
     */
    private String shouhou;
    private String back_can;
    private String can_evaluate;

    public String getOrder_id() { return order_id; }
    public String getOrder_sn() { return order_sn; }
    public String getOrder_time() { return order_time; }
    public int getStatus() { return status; }
    public String getStatus_name() { return status_name; }
    public String getOrder_handle() { return order_handle; }
    public List<GoodsBean> getGoods_list() { return goods_list; }
    public String getGoods_count() { return goods_count; }
    public String getFormat_total_fee() { return format_total_fee; }
    public String getInvoice_no() { return invoice_no; }
    public String getShipping_name() { return shipping_name; }
    public String getShouhou() { return shouhou; }
    public String getBack_can() { return back_can; }
    public String getCan_evaluate() { return can_evaluate; }
}
