package com.bradano.action.action;

import com.bradano.action.ActionCallbackListener;

/**
 * 个人信息
 */

public interface MineInfoAction {

    //验证安全问题
    void act_is_default( String token,String userId, ActionCallbackListener callbackListener);

    //验证验证码
    void act_get_code( String token,String userId, String smsCode, ActionCallbackListener callbackListener);

    /**
     * 短信验证码
     *
     * @param token
     * @param userId
     * @param type             类型
     * @param mobile           手机号
     * @param callbackListener 信息
     */
    void act_get_code_type( String token,String userId, String type, String mobile, ActionCallbackListener callbackListener);


    /**
     * 查询城市地址
     */
    void act_get_district(String user_id, ActionCallbackListener callbackListener);


    /**
     * 添加发票信息
     */
    void act_insert_inv(  String tax_id, String address,String phone, String kaihu, String account, String companyAddress, String invoice_type, String user_id,String companyName,ActionCallbackListener callbackListener);
    /**
     * 获取发票信息
     */
    void getUserinv( String userId, ActionCallbackListener callbackListener);

    /**
     * 查询所有地址
     */
    void act_rec_address( String userId, ActionCallbackListener callbackListener);
    /**
     * 添加地址
     */
    void act_edit_address( String address, String consignee, String mobile, String province, String city, String district,String address_id,String rec_id,String userId,ActionCallbackListener callbackListener);
    /**
     * 合并购物车
     */
    void act_Cartnumber( String userId, String token, ActionCallbackListener callbackListener);

    /**
     * 删除地址
     */

    void act_delete_address( String addressId,  String userId,ActionCallbackListener callbackListener);

    /**
     * 注两性别
     *
     * @param userId
     * @param callbackListener
     */
    void act_select_sex( String userId, String token, ActionCallbackListener callbackListener);


    /**
     * 修改密码
     *
     * @param userId
     * @param token
     * @param confirm_pwd      验证密码
     * @param callbackListener
     */
    void act_change_pwd(String userId, String token, String confirm_pwd, ActionCallbackListener callbackListener);


    /**
     * 修改手机号
     *
     * @param userId
     * @param token
     * @param callbackListener
     */
    void act_change_mobile( String userId, String token,ActionCallbackListener callbackListener);

    /**
     * 修改手机号
     *
     * @param userId
     * @param token
     * @param sms_code         验证码
     * @param callbackListener
     */
    void act_change_mobile( String userId, String token,String sms_code, ActionCallbackListener callbackListener);

    /**
     * 修改昵称
     */
    void act_change_nickname( String userId, String token, ActionCallbackListener callbackListener);

    /**
     * 上传头像
     *
     * @param callbackListener
     */
    void act_upLoad_pc(String userId, String token, String fileString, ActionCallbackListener callbackListener);

    /**
     * 固定文章详情页
     *
     * @param callbackListener
     * @param id
     */
    void fixedArticleDetails(String userId, String id, ActionCallbackListener callbackListener);


}
