/*
 * Builds RequestBean objects for order endpoints: order lists, checkout preview, placing orders,
 * order and after-sale details, cancel, delete, confirm receipt, after-sale lists and
 * applications, comments and parcel tracking. Each method that builds a request takes every id as
 * an argument, fills a new TreeMap, adds ContactUtil's constant params and pairs the map with a
 * fixed URL. apply_back_order and addUserComment also compute api_sign with HttpUtil.Md5_Sign
 * before putting image entries, so the images stay outside the signature input. Each builder call
 * reassigns the shared requestBean field.
 */
package com.bradano.httpapi.impl;

import android.text.TextUtils;

import com.bradano.httpapi.api.OrderApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.HttpUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

/**
 * 描述: 订单api实现类
 */
public class OrderApiImpl implements OrderApi {

    /**
     * Reassigned by each builder that creates a request, so it holds the most recent one built on
     * this instance.
     */
    RequestBean requestBean;

    @Override
    public RequestBean UserOrder_get(String user_id, String composite_status, String page_size, String page) {
        // Uses the same endpoint as getUserOrder but filters by composite_status instead of
        // status; all four values are put even when null.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("composite_status", composite_status);
        map.put("page_size", page_size);
        map.put("page", page);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/getUserOrder", map);
        return requestBean;
    }

    //显示填写订单
    @Override
    public RequestBean order_checkout_post(String user_id, String sel_goods,String flow_type,String address_id) {
        Map<String, String> map = new TreeMap<>();
        // Every key is optional here: with all four arguments empty, the map holds only the
        // constant params.
        if (!TextUtils.isEmpty(user_id)){
            map.put("user_id", user_id);
        }
        if (!TextUtils.isEmpty(sel_goods)) {
            map.put("sel_goods", sel_goods);
        }
        if (!TextUtils.isEmpty(flow_type)) {
            map.put("flow_type", flow_type);
        }
        if (!TextUtils.isEmpty(address_id)) {
            map.put("address_id", address_id);
        }
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=checkout/showProfile", map);
        return requestBean;
    }

    //提交订单
    @Override
    public RequestBean addOrder_post(String user_id,String sel_goods,String supplier,String address_id,String pay_id,String integral,String surplus,String invoice_id,String flow_type ){
        // user_id, sel_goods, integral, surplus, invoice_id and flow_type are sent only when
        // non-empty, while supplier, address_id and pay_id below are always put, null included.
        Map<String, String> map = new TreeMap<>();
        if (!TextUtils.isEmpty(user_id)){
            map.put("user_id", user_id);
        }
        if (!TextUtils.isEmpty(sel_goods)){
            map.put("sel_goods", sel_goods);
        }

        if (!TextUtils.isEmpty(integral)){
            map.put("integral", integral);
        }
        if (!TextUtils.isEmpty(surplus)){
            map.put("surplus", surplus);
        }
        if (!TextUtils.isEmpty(invoice_id)){
            // The invoice id travels under the key invoice, not invoice_id.
            map.put("invoice", invoice_id);
        }
        if (!TextUtils.isEmpty(flow_type)){
            map.put("flow_type", flow_type);
        }
        map.put("supplier", supplier);
        map.put("address_id", address_id);
        map.put("pay_id", pay_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=checkout/addOrder", map);
        return requestBean;
    }

    //获取订单列表
    @Override
    public RequestBean getUserOrder(String user_id,String page,String page_size,String status){
        // page and page_size are passed through as strings without parsing or range checks.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("page", page);
        map.put("page_size",page_size);
        map.put("status", status);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/getUserOrder", map);
        return requestBean;
    }

    @Override
    public RequestBean back_order_detail(String rec_id) {
        return null;
    }

    @Override
    public RequestBean getback_list(String uid) {
        return null;
    }

    @Override
    public RequestBean getUserAfterSaleOrderDetail(String user_id,String back_id){
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("back_id", back_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/refundDetails", map);
        return requestBean;
    }

    @Override
    public RequestBean getUserOrderDetail(String user_id,String order_id){
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/getUserOrderDetail", map);
        return requestBean;
    }

    @Override
    public RequestBean cancelUserOrder(String user_id, String order_id) {
        // cancelUserOrder, delUserOrder, ArrivedUserOrder and getUserOrderDetail build the same
        // user_id and order_id map and differ only in endpoint.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/cancelUserOrder", map);
        return requestBean;
    }

    @Override
    public RequestBean delUserOrder(String user_id, String order_id) {
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/delUserOrder", map);
        return requestBean;
    }

    @Override
    public RequestBean ArrivedUserOrder(String user_id, String order_id){
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/arrivedUserOrder", map);
        return requestBean;
    }



    @Override
    public RequestBean getUserBackOrder(String user_id,String type,String status,String page,String page_size){
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        // Only type is optional here. user_id, status, page and page_size are put as given.
        if (!TextUtils.isEmpty(type)){
            map.put("type", type);
        }

        map.put("status",status);
        map.put("page", page);
        map.put("page_size", page_size);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/refundList", map);
        return requestBean;
    }

    @Override
    public RequestBean getUserBackOrderDetail(String user_id,String order_id, String goods_id, String product_id, String type_id) {
        // user_id and order_id are always put, while type_id, goods_id and product_id are put only
        // when non-empty. Example: goods_id "12" with product_id "" sends goods_id and leaves
        // product_id out.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        if (!TextUtils.isEmpty(type_id)){
            map.put("type_id", type_id);
        }
        if (!TextUtils.isEmpty(goods_id)){
            map.put("goods_id", goods_id);
        }
        if (!TextUtils.isEmpty(product_id)){
            map.put("product_id", product_id);
        }
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/ToCreateUserBackOrder", map);
        return requestBean;
    }

    @Override
    public RequestBean apply_back_order(String user_id, String reason_id, String product_id, String tui_goods_price, String tui_goods_number, String order_id, String order_all, String order_sn, String goods_id,
                                        String back_reason, String back_content, String extra, String back_type,
                                        String back_img, String back_img_1, String back_img_2, String back_img_3, String back_img_4, String back_img_5, String back_img_6, String back_img_7, String back_img_8) {
        Map<String, String> map = new TreeMap<>();
        // order_id and back_type are put unconditionally, and every other text field is skipped
        // when null or empty. back_content is sent under the key back_postscript.
        map.put("order_id", order_id);
        if (!TextUtils.isEmpty(product_id)){
        map.put("product_id", product_id);}
        if (!TextUtils.isEmpty(back_reason)){
        map.put("back_reason", back_reason);}
        if (!TextUtils.isEmpty(reason_id)){
            map.put("reason_id", reason_id);}
        if (!TextUtils.isEmpty(tui_goods_price)){
        map.put("tui_goods_price", tui_goods_price);}
        if (!TextUtils.isEmpty(tui_goods_number)){
        map.put("tui_goods_number", tui_goods_number);}
        if (!TextUtils.isEmpty(user_id)){
        map.put("user_id", user_id);}
        if (!TextUtils.isEmpty(order_all)){
        map.put("order_all", order_all);}
        if (!TextUtils.isEmpty(order_sn)){
        map.put("order_sn", order_sn);}
        if (!TextUtils.isEmpty(goods_id)){
        map.put("goods_id", goods_id);}
        if (!TextUtils.isEmpty(back_content)){
        map.put("back_postscript", back_content);}
        map.put("back_type", back_type);
        // The constant params must be added before signing so that api_sign covers them too.
        ContactUtil.putConstantParams(map);
        // 图片参数不参与签名
        map.put("api_sign", HttpUtil.Md5_Sign(map));
        // Each image argument has a fixed slot index, so gaps are kept: back_img "a" and
        // back_img_2 "c" with back_img_1 empty give back_imgs[0] and back_imgs[2] but no
        // back_imgs[1].
        if (!TextUtils.isEmpty(back_img)){
        map.put("back_imgs[0]", back_img);}
        if (!TextUtils.isEmpty(back_img_1)){
        map.put("back_imgs[1]", back_img_1);}
        if (!TextUtils.isEmpty(back_img_2)){
        map.put("back_imgs[2]", back_img_2);}
        if (!TextUtils.isEmpty(back_img_3)){
        map.put("back_imgs[3]", back_img_3);}
        if (!TextUtils.isEmpty(back_img_4)){
        map.put("back_imgs[4]", back_img_4);}
        if (!TextUtils.isEmpty(back_img_5)){
        map.put("back_imgs[5]", back_img_5);}
        if (!TextUtils.isEmpty(back_img_6)){
        map.put("back_imgs[6]", back_img_6);}
        if (!TextUtils.isEmpty(back_img_7)){
        map.put("back_imgs[7]", back_img_7);}
        if (!TextUtils.isEmpty(back_img_8)){
        map.put("back_imgs[8]", back_img_8);}
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/apply_back_order", map);
        return requestBean;
    }

    /**
     * 发布商品评论
     * @param user_id
     * @param goods_id
     * @param order_id
     * @param comment_rank
     * @param rec_id
     * @param hide_username
     * @param content
     * @param service_attitude
     * @param send_speed
     * @param shipper_speed
     * @param goods_rank
     * @param img_srcs 第一张图片
     * @return
     */
    @Override
    public RequestBean addUserComment(String user_id, String goods_id, String order_id, String comment_rank, String rec_id, String hide_username, String content, String service_attitude, String send_speed, String shipper_speed, String goods_rank, String img_srcs, String imgsrcs, String img_src2, String img_src3, String img_src4) {
        // user_id, goods_id, order_id, comment_rank, rec_id, goods_rank and content are put as
        // given, and hide_username only when non-empty. The three ratings are renamed:
        // shipper_speed to shipping, send_speed to send, and service_attitude to server.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", user_id);
        map.put("goods_id", goods_id);
        map.put("order_id", order_id);
        map.put("comment_rank", comment_rank);
        map.put("rec_id", rec_id);
        if (!TextUtils.isEmpty(hide_username)){
            map.put("hide_username", hide_username);}
        map.put("goods_rank", goods_rank);
        map.put("content", content);
        map.put("shipping", shipper_speed);
        map.put("send", send_speed);
        map.put("server", service_attitude);
        ContactUtil.putConstantParams(map);
        // The signature covers the text fields and the constant params; the image entries below
        // are added afterwards and are not part of its input.
        map.put("api_sign", HttpUtil.Md5_Sign(map));
        // Image keys are fixed by parameter position (img_srcs to [0], imgsrcs to [1], img_src2 to
        // [2] and so on), so an empty earlier image leaves a gap in the indices.
        if (!TextUtils.isEmpty(img_srcs)){
        map.put("img_srcs[0]", img_srcs);}
        if (!TextUtils.isEmpty(imgsrcs)){
            map.put("img_srcs[1]", imgsrcs);}
        if (!TextUtils.isEmpty(img_src2)){
            map.put("img_srcs[2]", img_src2);}
        if (!TextUtils.isEmpty(img_src3)){
            map.put("img_srcs[3]", img_src3);}
        if (!TextUtils.isEmpty(img_src4)){
            map.put("img_srcs[4]", img_src4);}
         requestBean = new RequestBean("https://api.example/qdapi/?act=user/addUserComment", map);
        return requestBean;
    }

    /**
     * 查询快递
     * @param com 快递代码
     * @param nu 快递单号
     * @return
     */
    @Override
    public RequestBean getKuaiDi(String com, String nu) {
        Map<String, String> map = new TreeMap<>();
        // The carrier code and tracking number are renamed to typeCom and typeNu and put without
        // validation.
        map.put("typeCom", com);
        map.put("typeNu", nu);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=index/kuaidi", map);
        return requestBean;
    }
}
