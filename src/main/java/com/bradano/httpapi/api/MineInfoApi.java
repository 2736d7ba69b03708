/*
 * Declares the user-profile requests for avatar, password, nickname, mobile number, gender, cart
 * count, addresses and invoices. Each returns a RequestBean and takes String parameters.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

public interface MineInfoApi {
    //上传头像
    RequestBean act_upLoad_pc(String act, String user);

    //修改密码
    RequestBean act_change_pwd(String won_old_password, String new_password);

    //修改昵称
    RequestBean act_change_nickname(String nick_name);

    //修改手机号
    RequestBean act_change_mobile(String uid, String code);

    /**
     * An overload that takes only the new phone, alongside the uid-and-code version above.
     */
    RequestBean act_change_mobile(String phone);

    //获取验证码
    RequestBean act_get_code_type(String type, String phone, String uid);

    /**
     * Three verification-code requests exist, taking type, phone and uid; phone and uid; or uid
     * alone.
     */
    RequestBean act_get_code(String phone, String uid);

    RequestBean act_get_code(String uid);

    RequestBean fixedArticleDetails(String tag);

    //获取用户性别
    RequestBean act_select_sex(String key);

    //查询购物车数量
    RequestBean act_Cartnumber(String unid);

    RequestBean act_is_default(String addressId);

    RequestBean act_rec_address();

    RequestBean act_get_district();

    /**
     * The act argument accompanies the full address fields, and defaultAddress is also passed as a
     * String.
     */
    RequestBean act_edit_address(String act, String uid, String sign, String province, String city, String area, String address, String defaultAddress);

    //    发票
    RequestBean getUserinv(String uid);

    RequestBean act_insert_inv(String act, String knid, String invType, String inv_payee, String taxpayerId, String invContent, String invTel, String invCompany, String invBank);

    RequestBean act_delete_address(String addressId);
}
