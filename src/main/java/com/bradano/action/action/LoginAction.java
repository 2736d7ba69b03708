package com.bradano.action.action;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;

/**
 * 登陆
 */
public interface LoginAction {
    /**
     * 登录
     *
     * @param userName 用户名
     * @param passWord 密码
     */
    void act_login(String userName,String code, String passWord,String rapk, String token, ActionCallbackListener callbackListener);

    /**
     * 注册
     *
     * @param mobile        手机号
     * @param code          验证码
     * @param pwd           密码
     * @param pwd_confirm   确认密码
     */

    void act_login(String mobile, String code, String pwd, String pwd_confirm,
                   ActionCallbackListener callbackListener);

    /**
     * 短信验证码
     *
     * @param device           出自那个平台
     * @param type             找回密码，去短信发送验证码
     * @param callbackListener
     * @param mobile
     * @param token
     */
    void sendMessages(String mobile,String  type, String device, String token, ActionCallbackListener callbackListener);

    /**
     * 短信验证码2(手机登录)
     * @param mobile
     * @param type
     * @param callbackListener
     */
     void thirdPartyLogin(String mobile, String type, String sms_code, ActionCallbackListener callbackListener);

    /**
     * 第三方登陆绑定手机号
     *
     * @param openId           openId
     * @param unionId          unionId
     * @param headImgUrl       微信头像地址
     * @param nickName         微信昵称
     * @param mobile           手机号
     * @param smsCode          验证码
     * @param deviceCode       设备码
     * @param callbackListener
     */
    void bindThirdPartyLogin(String openId, String unionId, String headImgUrl, String nickName,
                             String mobile, String smsCode,
                             String deviceCode, ActionCallbackListener callbackListener);

    /**
     * 重置密码
     *
     * @param deviceCode
     * @param userName
     * @param password
     * @param smsCode
     * @param callbackListener
     */
    void resetPassword(String userName, String password, String smsCode, String deviceCode, ActionCallbackListener callbackListener);



    /**
     * 账号密码登录
     * @param userName 用户名
     * @param password 密码
     * @param device   手机设备名称
     * @param callbackListener
     */
    void  loginAccount(String userName,String password,String device, ActionCallbackListener callbackListener);

    /**
     * 登陆
     *
     * @param mobile           手机号
     * @param smsCode          验证码
     * @param callbackListener
     */
    void loginMobile(String mobile, String smsCode, IActionCallbackListener callbackListener);

    /**
     * 注册
     *
     * @param userName         用户名
     * @param password         密码
     * @param confirmPassword  确认密码
     * @param email            邮箱
     * @param smsCode          验证码(就是手机号)
     * @param deviceCode       设备码
     * @param callbackListener
     */
    void registerAccount(
            String userName, String password, String confirmPassword,
            String email, String smsCode, String deviceCode,
            IActionCallbackListener callbackListener);

}
