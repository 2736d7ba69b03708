/*
 * Declares the order, checkout, after-sale, comment and parcel-tracking endpoints. Each method
 * takes every request field as a String and returns a RequestBean carrying a URL and a parameter
 * map; nothing is sent from here.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

/**
 * 订单接口
 */
public interface OrderApi {
    RequestBean UserOrder_get(String user_id, String composite_status, String page_size, String page);

    RequestBean order_checkout_post(String user_id, String sel_goods, String flow_type, String address_id);

    RequestBean addOrder_post(
            String user_id, String sel_goods, String supplier, String address_id, String pay_id,
            String integral, String surplus, String invoice_id, String flow_type);

    RequestBean getUserOrder(String user_id, String page, String page_size, String status);

    RequestBean back_order_detail(String rec_id);

    RequestBean getback_list(String uid);

    RequestBean getUserAfterSaleOrderDetail(String user_id, String back_id);

    RequestBean getUserOrderDetail(String user_id, String order_id);

    RequestBean cancelUserOrder(String user_id, String order_id);

    RequestBean delUserOrder(String user_id, String order_id);

    RequestBean ArrivedUserOrder(String user_id, String order_id);

    RequestBean getUserBackOrder(String user_id, String type, String status, String page, String page_size);

    RequestBean getUserBackOrderDetail(
            String user_id, String order_id, String goods_id, String product_id, String type_id);

    /**
     * Every parameter is a String, so only their position ties each value to its field, and a
     * swapped argument still compiles. The images travel as back_img plus the separate fields
     * back_img_1 to back_img_8.
     */
    RequestBean apply_back_order(
            String user_id, String reason_id, String product_id, String tui_goods_price,
            String tui_goods_number, String order_id, String order_all, String order_sn, String goods_id,
            String back_reason, String back_content, String extra, String back_type, String back_img,
            String back_img_1, String back_img_2, String back_img_3, String back_img_4, String back_img_5,
            String back_img_6, String back_img_7, String back_img_8);

    /**
     * The same positional rule applies here: the comment ranks and the image fields are all
     * Strings, so argument order alone decides which value fills which field.
     */
    RequestBean addUserComment(
            String user_id, String goods_id, String order_id, String comment_rank, String rec_id,
            String hide_username, String content, String service_attitude, String send_speed,
            String shipper_speed, String goods_rank, String img_srcs, String imgsrcs, String img_src2,
            String img_src3, String img_src4);

    RequestBean getKuaiDi(String com, String nu);
}
