/*
 * Implements OrderAction in two styles. The void methods pair a request from OrderApiImpl with a
 * reply type and send it through ActionSender, reporting to an ActionCallbackListener, or for
 * order_checkout_post to an IActionCallbackListener that also gets failure codes. The
 * RequestBean-returning overrides send at once and return the same bean, whose IRequestListener
 * gets the result. Order list and order detail queries pass inData true, so only what
 * StringRequest.getJsonObj extracts is parsed.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.action.OrderAction;
import com.bradano.action.bean.AddOrderBean;
import com.bradano.action.bean.AfterSaleServiceBean;
import com.bradano.action.bean.BaseBean;
import com.bradano.action.bean.OrderCheckoutBean;
import com.bradano.action.bean.OrderDetailBean;
import com.bradano.action.bean.OrderListBean;
import com.bradano.action.bean.RefundDetailsBean;
import com.bradano.action.bean.ToCreateUserBackOrderBean;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.OrderApiImpl;

import java.lang.reflect.Type;

/**
 * 订单。结果在主线程回调；只需知道成功与否的请求交出原始 JSON 字符串。
 * 覆盖的 RequestBean 方法（getUserBackOrderDetail、apply_back_order、addUserComment、getKuaiDi）会发出请求，结果交给调用方设置的 IRequestListener。
 */
public class OrderActionImpl extends OrderApiImpl implements OrderAction {

    /** UserOrder 的操作类型：取消、确认收货、删除 */
    public static int OrderCancle = 1;
    /**
     * UserOrder compares its int type against these three with ==, reading their current values on
     * each call.
     */
    public static int OrderArrive = 2;
    public static int OrderDelete = 3;

    private Context context;

    public OrderActionImpl(Context context) {
        this.context = context;
    }

    @Override
    public void order_checkout_post(String user_id, String sel_goods, String flow_type, String address_id, IActionCallbackListener callbackListener) {
        // Only checkout takes the coded path in this class: a server error code reaches onFailure
        // with its number.
        post(super.order_checkout_post(user_id, sel_goods, flow_type, address_id), OrderCheckoutBean.class, callbackListener);
    }

    @Override
    public void addOrder_post(String user_id, String sel_goods, String supplier, String address_id, String pay_id, String integral,
                              String surplus, String invoice_id, String flow_type, ActionCallbackListener callbackListener) {
        // TypeToken keeps the generic argument, so Gson builds the payload as AddOrderBean;
        // BaseBean.class alone would not give an AddOrderBean payload.
        post(super.addOrder_post(user_id, sel_goods, supplier, address_id, pay_id, integral, surplus, invoice_id, flow_type),
                new TypeToken<BaseBean<AddOrderBean>>() {
                }.getType(), callbackListener);
    }

    /**
     * 按 composite_status 查询订单（第一页，每页 10 条）
     */
    @Override
    public void UserOrder(String user_id, String composite_status, ActionCallbackListener callbackListener) {
        // The trailing true is inData, not a file flag, so OrderListBean is read from what
        // StringRequest.getJsonObj extracts.
        post(super.UserOrder_get(user_id, composite_status, "10", "1"), OrderListBean.class, callbackListener, true);
    }

    /**
     * 订单操作：type 为 OrderCancle / OrderArrive / OrderDelete
     */
    @Override
    public void UserOrder(int type, String user_id, String order_id, ActionCallbackListener callbackListener) {
        // A type matching none of the three constants sends nothing, and callbackListener is never
        // called.
        if (type == OrderCancle) {
            post(super.cancelUserOrder(user_id, order_id), null, callbackListener);
        } else if (type == OrderArrive) {
            post(super.ArrivedUserOrder(user_id, order_id), null, callbackListener);
        } else if (type == OrderDelete) {
            post(super.delUserOrder(user_id, order_id), null, callbackListener);
        }
    }

    @Override
    public void getUserOrderDetail(String user_id, String order_id, ActionCallbackListener callbackListener) {
        // Order detail is parsed with inData true like the order lists.
        post(super.getUserOrderDetail(user_id, order_id), OrderDetailBean.class, callbackListener, true);
    }

    @Override
    public void getUserBackOrderDetail(String order_id, String user_id, ActionCallbackListener callbackListener) {
        // Goods, product and type ids are null here, and user_id and order_id are passed in the
        // builder's order, the reverse of this method's parameters.
        post(super.getUserBackOrderDetail(user_id, order_id, null, null, null), ToCreateUserBackOrderBean.class, callbackListener);
    }

    @Override
    public void getUserAfterSaleOrderDetail(String user_id, String back_id, ActionCallbackListener callbackListener) {
        // The after-sale refund detail is parsed from the whole reply as RefundDetailsBean.
        post(super.getUserAfterSaleOrderDetail(user_id, back_id), RefundDetailsBean.class, callbackListener);
    }

    @Override
    public void getUserBackOrder(String user_id, String type, String status, String page, String page_size, ActionCallbackListener callbackListener) {
        // Parsed from the whole reply (inData false), unlike the order list queries.
        post(super.getUserBackOrder(user_id, type, status, page, page_size), AfterSaleServiceBean.class, callbackListener);
    }

    @Override
    public void getUserBackOrderDetail(String user_id, String order_id, String goods_id, String product_id, String type_id, String tag,
                                       ActionCallbackListener callbackListener) {
        // Calls super, not the override below, so the request goes out once, to this callback
        // only.
        post(super.getUserBackOrderDetail(user_id, order_id, goods_id, product_id, type_id), ToCreateUserBackOrderBean.class, callbackListener);
    }

    @Override
    public void getUserOrder(String user_id, String page, String page_size, String status, ActionCallbackListener callbackListener) {
        post(super.getUserOrder(user_id, page, page_size, status), OrderListBean.class, callbackListener, true);
    }

    @Override
    public RequestBean getUserBackOrderDetail(String user_id, String order_id, String goods_id, String product_id, String type_id) {
        // Overrides the builder so that a five-argument call sends immediately and returns the
        // bean; it uses super to build, which avoids calling itself.
        return send(super.getUserBackOrderDetail(user_id, order_id, goods_id, product_id, type_id), ToCreateUserBackOrderBean.class, false);
    }

    /**
     * 申请售后：图片是本地路径，作为文件上传；交出原始 JSON 字符串
     */
    @Override
    public RequestBean apply_back_order(String user_id, String reason_id, String product_id, String tui_goods_price, String tui_goods_number,
                                        String order_id, String order_all, String order_sn, String goods_id, String back_reason,
                                        String back_content, String extra, String back_type, String back_img, String back_img_1,
                                        String back_img_2, String back_img_3, String back_img_4, String back_img_5, String back_img_6,
                                        String back_img_7, String back_img_8) {
        // true is ActionSender.send's file flag, so the request goes through RequestPostFile; with
        // a null type the raw reply string reaches the bean's IRequestListener.
        return send(super.apply_back_order(user_id, reason_id, product_id, tui_goods_price, tui_goods_number, order_id, order_all,
                order_sn, goods_id, back_reason, back_content, extra, back_type, back_img, back_img_1, back_img_2, back_img_3,
                back_img_4, back_img_5, back_img_6, back_img_7, back_img_8), null, true);
    }

    /**
     * 发布评论：图片是本地路径，作为文件上传；交出原始 JSON 字符串
     */
    @Override
    public RequestBean addUserComment(String user_id, String goods_id, String order_id, String comment_rank, String rec_id,
                                      String hide_username, String content, String service_attitude, String send_speed,
                                      String shipper_speed, String goods_rank, String img_srcs, String imgsrcs, String img_src2,
                                      String img_src3, String img_src4) {
        return send(super.addUserComment(user_id, goods_id, order_id, comment_rank, rec_id, hide_username, content, service_attitude,
                send_speed, shipper_speed, goods_rank, img_srcs, imgsrcs, img_src2, img_src3, img_src4), null, true);
    }

    /**
     * 查询快递：交出原始 JSON 字符串
     */
    @Override
    public RequestBean getKuaiDi(String com, String nu) {
        // Plain POST; the raw reply goes to whatever IRequestListener the bean holds when it
        // arrives.
        return send(super.getKuaiDi(com, nu), null, false);
    }

    private void post(RequestBean bean, Type type, ActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, false, cb);
    }

    private void post(RequestBean bean, Type type, ActionCallbackListener cb, boolean inData) {
        // The boolean is inData; none of this class's post helpers sends files.
        ActionSender.post(context, bean, type, inData, false, cb);
    }

    private void post(RequestBean bean, Type type, IActionCallbackListener cb) {
        // Coded path: parse failures reach onError, server and network failures onFailure.
        ActionSender.post(context, bean, type, false, cb);
    }

    private RequestBean send(RequestBean bean, Type type, boolean file) {
        // inData is always false for the bean-returning requests; only the file flag varies.
        return ActionSender.send(context, bean, type, false, file);
    }
}
