/*
 * Builds RequestBean objects for login, registration, verification-code, password-reset and
 * third-party account endpoints. Most methods put their arguments into a TreeMap, call
 * ContactUtil.putConstantParams and target the passport actions. act_login instead sets its own
 * act and api_key entries, skips putConstantParams and targets a separate user endpoint. Required
 * fields are put even when null, and only a few fields such as up_uid, user_id and openid are
 * dropped when empty.
 */
package com.bradano.httpapi.impl;

import android.text.TextUtils;

import com.bradano.httpapi.api.LoginApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

public class LoginImpl implements LoginApi {
    /**
     * Reassigned by each builder, so it refers only to the latest request.
     */
    RequestBean requestBean;

    @Override
    public RequestBean getConfig() {
        TreeMap<String,String> params = new TreeMap<>();
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=index/getConfig" ,params);
        return requestBean;
    }

    /**
     * 本地登录
     *
     * @param username 用户名
     * @param password password
     * @param user_type 1 普通用户  2 供应商
     */
    public RequestBean act_login(String username, String password, String user_type) {
        // The action name goes in as an act entry in the map rather than in the address, and
        // api_key is read from ContactUtil.App_key; putConstantParams is not called, so whatever
        // it would add is absent from this map.
        Map<String,String> params = new TreeMap<>();
        params.put("act","act_login");
        params.put("username", username);
        params.put("password", password);
        params.put("user_type", user_type);
        params.put("api_key", ContactUtil.App_key);
        requestBean = new RequestBean("https://shop.example/ecsapi/user.php",params);
        return requestBean;
    }

    /**
     * 注册
     *
     * @param agreement 注册协议（0为不同意  1为同意） 默认1
     * @param mobile_code 验证码
     * @param mobile_phone 手机号码
     * @param password 密码
     * @param up_uid 可邀请码
     */
    public RequestBean registerAccount(String agreement, String mobile_code, String mobile_phone, String password, String up_uid) {
        // password, mobile_phone, mobile_code and agreement are always put, even when null; only
        // up_uid is optional, so a registration without an invitation leaves that key out.
        Map<String,String> params = new TreeMap<>();
        params.put("password" ,password);
        params.put("mobile_phone" ,mobile_phone);
        params.put("mobile_code" , mobile_code);
        params.put("agreement" ,agreement);
        if (!TextUtils.isEmpty(up_uid)){
            params.put("up_uid" ,up_uid);
        }
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=passport/act_register",params);
        return requestBean;
    }
    /**
     * 获取验证码
     *
     * @param user_id id
     * @param mobile_phone 手机号码
     * @param send_type 1 注册 2 修改密码 3 修改手机号 4 绑定手机号
     */
    public RequestBean sendMessages(String user_id, String mobile_phone, String send_type) {
        // user_id is left out when null or empty, so callers without an id can still build a
        // request; mobile_phone and send_type are always put.
        Map<String,String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(user_id))
            params.put("user_id",user_id);
        params.put("mobile_phone" , mobile_phone);
        params.put("send_type" ,send_type);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=passport/sendMessage",params);
        return requestBean;
    }

    /**
     * 账号登录
     *
     * @param username 用户名
     * @param password password
     */
    public RequestBean loginAccount(String username, String password) {
        // Unlike act_login, this login goes through putConstantParams and sends no user_type.
        Map<String,String> params = new TreeMap<>();
        params.put("username" ,username);
        params.put("password" , password);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=passport/act_login",params);
        return requestBean;
    }

    /**
     * 手机号登录
     *
     * @param mobile_phone 手机号码
     * @param mobile_code 验证码
     */
    public RequestBean loginMobile(String mobile_phone, String mobile_code) {
        Map<String,String> params = new TreeMap<>();
        params.put("mobile_phone" ,mobile_phone);
        params.put("mobile_code" , mobile_code);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=passport/login_mobile_info",params);
        return requestBean;
    }

    /**
     * 重置密码
     *
     * @param mobile_phone 手机号码
     * @param verify_code 验证码
     * @param password password

     */
    public RequestBean resetPassword(String mobile_phone, String verify_code,String password) {
        // The code travels under verify_code here, whereas registration and mobile login use the
        // key mobile_code.
        Map<String,String> params = new TreeMap<>();
        params.put("mobile_phone" ,mobile_phone);
        params.put("verify_code" , verify_code);
        params.put("password" , password);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=passport/reset_password",params);
        return requestBean;
    }
    public RequestBean thirdPartyLogin(String uid, String type) {
       /*
       1 微信登录  2 qq登录
        */
        Map<String,String> params = new TreeMap<>();
        // No check is made on type, and uid and type are both put even when null.
        params.put("uid" ,uid);
        params.put("type" , type);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=passport/thirdPartLogin",params);
        return requestBean;
    }

    /**
     * 绑定第三方登录
     *
     * @param up_uid 表示不用登录获取的用户id
     * @param type 1 微信登录  2 qq登录
     * @param phone 手机号
     * @param openid openid
     * @param nickname 昵称
     * @param headimg 头像
     */
    public RequestBean bindThirdPartyLogin(String up_uid, String type, String phone,String nickname,String headimg,String openid) {
        // The caller's up_uid is stored under the key uid, the same key thirdPartyLogin uses; uid
        // and openid are dropped when null or empty, while type, phone, nickname and headimg are
        // always put.
        Map<String,String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(up_uid))params.put("uid" ,up_uid);
        params.put("type" , type);
        params.put("phone",phone);
        if (!TextUtils.isEmpty(openid))params.put("openid", openid);
        params.put("nickname",nickname);
        params.put("headimg",headimg);

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=passport/thirdPartBind",params);
        return requestBean;
    }
}
