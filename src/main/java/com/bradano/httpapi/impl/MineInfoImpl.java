/*
 * Builds RequestBean objects for account endpoints: invoices, cart count, avatar, profile fields,
 * SMS codes, phone change, articles, shipping addresses, regions and password. Each method fills a
 * new TreeMap with its own keys, passes the map to ContactUtil.putConstantParams, and pairs it
 * with a fixed endpoint URL. Methods without a user id parameter read the user_id field, so that
 * field must hold the current id before they are called. Only act_Cartnumber and act_upLoad_pc add
 * an api_sign entry, computed by HttpUtil.Md5_Sign from the map as it stands at that moment.
 */
package com.bradano.httpapi.impl;

import android.text.TextUtils;

import com.bradano.httpapi.api.MineInfoApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.HttpUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

/**
 * 描述: 我的接口实现
 */
public class MineInfoImpl implements MineInfoApi {
    /**
     * Every builder method reassigns this and then returns it, so it holds the request from the
     * most recent call on this instance.
     */
    RequestBean requestBean;
    /**
     * Used by every method that has no id parameter of its own; a change affects only requests
     * built after it.
     */
    private String user_id;

    /**
     * Requests already built are untouched, because each call creates its own map; only later
     * calls see the new id.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public MineInfoImpl (String user_id) {
        this.user_id = user_id;
    }
    //发票提交接口
    @Override
    public RequestBean act_insert_inv(String user_id,String inv_bank_account,String inv_company_name,String inv_content,String inv_deposit_bank,String inv_registration_address,String inv_registration_phone,String inv_taxpayer_id,String inv_type) {
        // Uses the user_id argument, not the field, so the id sent here can differ from the one
        // set on the instance. All nine values are put unchecked, and TreeMap accepts null values,
        // so a null argument is stored as a null entry rather than dropped.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", user_id);
        params.put("inv_bank_account", inv_bank_account);
        params.put("inv_company_name", inv_company_name);
        params.put("inv_content",inv_content);
        params.put("inv_deposit_bank",inv_deposit_bank);
        params.put("inv_registration_address",inv_registration_address);
        params.put("inv_registration_phone",inv_registration_phone);
        params.put("inv_taxpayer_id",inv_taxpayer_id);
        params.put("inv_type", inv_type);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/insertUserinv", params);
        return requestBean;
    }

    // 发票列表接口
    @Override
    public RequestBean getUserinv(String user_id) {
        Map<String, String> params = new TreeMap<>();
        // TextUtils.isEmpty is true for both null and "", so an empty id leaves the key out and
        // the map may hold only the constant params.
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/getUserinv", params);
        return requestBean;
    }
//获取购物车数量
@Override
public RequestBean act_Cartnumber(String uid) {
    Map<String, String> map = new TreeMap<>();
    map.put("user_id", uid);
    ContactUtil.putConstantParams(map);
    // Signing runs after putConstantParams, so the constant entries are part of the signature
    // input along with user_id; the result is then stored under api_sign.
    map.put("api_sign", HttpUtil.Md5_Sign(map));
    requestBean = new RequestBean("https://api.example/qdapi/?act=cart/getCartnumber", map);
    return requestBean;
}
//上传个人头像
    @Override
    public RequestBean act_upLoad_pc(String user_id, String icon) {
        Map<String, String> map = new TreeMap<>();
        // Because TreeMap keeps keys sorted, the order of puts does not change the final key
        // order; it only decides which entries exist when Md5_Sign runs.
        ContactUtil.putConstantParams(map);
        map.put("user_id", user_id);
        // headimg is put after the signature is computed, so the image value is not part of the
        // signature input; moving it above this line would change the api_sign that is sent.
        map.put("api_sign", HttpUtil.Md5_Sign(map));
        map.put("headimg",icon);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/updateHeadimg",map);
        return requestBean;
    }
//更换昵称
    @Override
    public RequestBean act_change_nickname(String nickname) {
        Map<String, String> map = new TreeMap<>();
        // Sent as user_name to the same updateUserInfo endpoint used by act_select_sex and the
        // one-argument act_change_mobile; each of these sends only its own field plus user_id.
        map.put("user_name", nickname);
        map.put("user_id", user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/updateUserInfo", map);
        return requestBean;
    }
//更换性别
    @Override
    public RequestBean act_select_sex(String sex) {
        Map<String, String> map = new TreeMap<>();
        map.put("sex", sex);
        map.put("user_id", user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/updateUserInfo", map);
        return requestBean;
    }
//获取修改手机号短信验证码
    @Override
    public RequestBean act_get_code(String mobile_phone) {
        Map<String, String> map = new TreeMap<>();
        map.put("mobile_phone", mobile_phone);
        // send_type is fixed to "5" here; the two-argument overload takes it from the caller and
        // otherwise builds the same map.
        map.put("send_type", "5");
        map.put("user_id", user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=passport/sendMessage", map);
        return requestBean;
    }
//获取验证码
    @Override
    public RequestBean act_get_code(String mobile_phone, String send_type) {
        Map<String, String> map = new TreeMap<>();
        map.put("mobile_phone", mobile_phone);
        map.put("send_type", send_type);
        map.put("user_id", user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=passport/sendMessage", map);
        return requestBean;
    }
//获取验证码，只传非空参数
    @Override
    public RequestBean act_get_code_type(String mobile_phone, String send_type, String type) {
        Map<String, String> map = new TreeMap<>();
        // Every key, including user_id from the field, is added only when non-empty. Example:
        // mobile_phone "", send_type "2", type null and an empty user_id give a map with just
        // send_type plus the constant params. The type argument is sent under the key thrid_type.
        if (!TextUtils.isEmpty(mobile_phone)){
            map.put("mobile_phone", mobile_phone);}
        if (!TextUtils.isEmpty(send_type)){
            map.put("send_type", send_type);}
        if (!TextUtils.isEmpty(type)){
            map.put("thrid_type", type);}
        if (!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);}
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=passport/sendMessage", map);
        return requestBean;
    }
//验证新手机号
    @Override
    public RequestBean act_change_mobile(String mobile_phone, String mobile_code) {
        Map<String, String> map = new TreeMap<>();
        // Sends number and code to validate_phone, while the one-argument overload sends only the
        // number to updateUserInfo; nothing here enforces calling one before the other.
        map.put("mobile_phone", mobile_phone);
        map.put("mobile_code", mobile_code);
        map.put("user_id", user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=passport/validate_phone", map);
        return requestBean;
    }
//确认更换手机号
    @Override
    public RequestBean act_change_mobile(String mobile_phone) {
        Map<String, String> map = new TreeMap<>();
        map.put("mobile_phone", mobile_phone);
        map.put("user_id", user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/updateUserInfo", map);
        return requestBean;
    }

    @Override
    public RequestBean fixedArticleDetails(String type_id) {
        Map<String,String> map = new TreeMap<>();
        map.put("user_id",user_id);
        map.put("type_id", type_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=article/getArticleTypeDefault",map);
        return requestBean;
    }

    @Override
    public RequestBean act_rec_address() {
        Map<String,String> map = new TreeMap<>();
        // Paging is fixed, so every request asks for page 1 with a page size of 10.
        map.put("page","1");
        map.put("page_size","10");
        map.put("user_id",user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/getUserAddress",map);
        return requestBean;
    }

    @Override
    public RequestBean act_delete_address(String address_id) {
        Map<String,String> map = new TreeMap<>();
        map.put("address_id",address_id);
        map.put("user_id",user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/dropUserAddress",map);
        return requestBean;
    }

    @Override
    public RequestBean act_is_default(String address_id) {
        Map<String,String> map = new TreeMap<>();
        map.put("address_id",address_id);
        map.put("user_id",user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/setUserDefaultAddress",map);
        return requestBean;
    }

    @Override
    public RequestBean act_get_district() {
        Map<String,String> map = new TreeMap<>();
        map.put("user_id",user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=region/index",map);
        return requestBean;
    }

    @Override
    public RequestBean act_edit_address(String address_id, String province, String city, String district, String address, String consignee, String mobile, String is_default) {
        Map<String,String> map = new TreeMap<>();
        // Only address_id is optional: it is omitted when null or empty, while every other field,
        // is_default included, is put as given.
        if (!TextUtils.isEmpty(address_id)){
            map.put("address_id",address_id);
        }
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("address",address);
        map.put("consignee",consignee);
        map.put("mobile",mobile);
        map.put("is_default",is_default);
        map.put("user_id",user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=user/updateUserAddress",map);
        return requestBean;
    }

    @Override
    public RequestBean act_change_pwd(String old_password, String new_password) {
        Map<String,String> map = new TreeMap<>();
        map.put("old_password",old_password);
        map.put("new_password",new_password);
        map.put("user_id",user_id);
        ContactUtil.putConstantParams(map);
        requestBean = new RequestBean("https://api.example/qdapi/?act=passport/updateUserPWD",map);
        return requestBean;
    }
}
