package com.bradano.action.action;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;

/**
 * 提交订单相关接口
 */

public interface OrderAction {

    /**
     * 订单结算
     *
     * @param userId
     * @param token
     * @param goodsId
     */
    void order_checkout_post(String userId, String token, String goodsId, String favourable_id,IActionCallbackListener callbackListener);

    /**
     * 提交订单
     *
     * @param callbackListener
     */
    void addOrder_post(String userId,String token,String cart_id,
                           String consignee, String payment, String money_paid, String inv_payee, String pack, String surplus,
                           ActionCallbackListener callbackListener);


    /**
     * 查询订单
     */

    void UserOrder(String userId,String token,ActionCallbackListener callbackListener);

    /**
     * 查询订单
     * @param type 查询类型
     */

    void UserOrder(int type,String userId,String token,ActionCallbackListener callbackListener);

    /**
     *查询订单详情
     * @param order_sn
     * @param callbackListener
     */
     void getUserOrderDetail(String order_sn,String userId,ActionCallbackListener callbackListener);

    /**
     * 获取退换货列表详情
     * @param ret_id
     * @param callbackListener
     */
    void getUserBackOrderDetail(String ret_id, String userId,ActionCallbackListener callbackListener);

    /**
     * 获取售后列表
     * @param oid
     * @param callbackListener
     */
    void getUserAfterSaleOrderDetail(String oid, String userId,ActionCallbackListener callbackListener);

    /**
     * 获取退货订单
     * @param token
     * @param id
     * @param callbackListener
     */
    void getUserBackOrder(String id, String token,String type,String pages,String pagesize, ActionCallbackListener callbackListener);


    /**
     * 获取发布退货订单信息
     * @param id
     * @param token
     * @param callbackListener
     */
    void getUserBackOrderDetail(String userId, String id, String type, String pages, String pagesize, String token,ActionCallbackListener callbackListener);

    /**
     * Fetches one page of a user's orders. Unlike UserOrder(int, ...), page and type are passed as
     * strings, so callers must format them before the call. The result arrives only through
     * callbackListener, not as a return value.
     */
    void getUserOrder(String userId,String token,String page,String type,ActionCallbackListener callbackListener);

}
