/*
 * Declares the sign-in and account requests, each returning a RequestBean. They cover mobile-code
 * and password login, registration, password reset, verification codes, account configuration and
 * third-party login.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

public interface LoginApi {
    //手机号登录
    RequestBean loginMobile(String mobile, String code);

    //账号登录
    RequestBean loginAccount(String username, String password);

    //注册
    RequestBean registerAccount(String act, String phone, String code, String password, String validate);

    //忘记密码
    RequestBean resetPassword(String type, String param, String code);

    //获取验证码
    RequestBean sendMessages( String phone, String password,String act);

    //账户配置信息
    RequestBean getConfig();

    //第三方登录 （微信支付宝）
    RequestBean bindThirdPartyLogin(String openId, String p, String code, String cer_path, String conn, String act);

    /**
     * Takes only the openId and a flag, unlike the six-argument bind request above.
     */
    RequestBean thirdPartyLogin(String openId,String flag);

    RequestBean act_login(String uname, String code,String act);
}
