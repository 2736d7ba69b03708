/*
 * Implements LoginAction by pairing each request LoginImpl builds with a reply type and sending it
 * through ActionSender on the stored context; a null type hands over the raw reply string. Seven
 * methods report through an ActionCallbackListener, where server and network failures both reach
 * onError; loginMobile and the seven-argument registerAccount use an IActionCallbackListener,
 * which gets failure codes through onFailure.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.action.LoginAction;
import com.bradano.action.bean.BindLogin;
import com.bradano.action.bean.LoginAccount;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.LoginImpl;

import java.lang.reflect.Type;

/**
 * 登录、注册、验证码。结果在主线程回调；只需知道成功与否的请求交出原始 JSON 字符串。
 */
public class LoginActionImpl extends LoginImpl implements LoginAction {

    private Context context;

    public LoginActionImpl(Context context) {
        this.context = context;
    }

    /**
     * 本地登录（ecsapi/user.php），交出原始返回
     */
    @Override
    public void act_login(String userName, String userType, String passWord, String tag, String token, ActionCallbackListener callbackListener) {
        // passWord is passed before userType, the reverse of this method's own parameter order.
        post(super.act_login(userName, passWord, userType), null, callbackListener);
    }

    /**
     * 注册（同意协议）
     */
    @Override
    public void act_login(String mobile, String code, String pwd, String pwd_confirm, ActionCallbackListener callbackListener) {
        // Registration reuses registerAccount with agreement fixed to "1" and up_uid null, and
        // parses the reply as LoginAccount like the coded registerAccount below.
        post(super.registerAccount("1", code, mobile, pwd, null), LoginAccount.class, callbackListener);
    }

    @Override
    public void sendMessages(String user_id, String mobile_phone, String send_type, String tag, ActionCallbackListener callbackListener) {
        post(super.sendMessages(user_id, mobile_phone, send_type), null, callbackListener);
    }

    /**
     * 第三方登录：交出原始 JSON 字符串，调用方自己解析
     */
    @Override
    public void thirdPartyLogin(String uid, String type, String tag, ActionCallbackListener callbackListener) {
        post(super.thirdPartyLogin(uid, type), null, callbackListener);
    }

    @Override
    public void bindThirdPartyLogin(String up_uid, String type, String phone, String nickname, String headimg, String openid,
                                    String tag, ActionCallbackListener callbackListener) {
        // Parsed from the whole body as BindLogin; a reply that does not fit reaches onError as
        // "json error".
        post(super.bindThirdPartyLogin(up_uid, type, phone, nickname, headimg, openid), BindLogin.class, callbackListener);
    }

    @Override
    public void resetPassword(String mobile_phone, String verify_code, String password, String tag, ActionCallbackListener callbackListener) {
        post(super.resetPassword(mobile_phone, verify_code, password), null, callbackListener);
    }

    @Override
    public void loginAccount(String username, String password, String tag, ActionCallbackListener callbackListener) {
        post(super.loginAccount(username, password), LoginAccount.class, callbackListener);
    }

    @Override
    public void loginMobile(String mobile_phone, String mobile_code, IActionCallbackListener callbackListener) {
        // Unlike loginAccount, a server error code reaches the caller through onFailure together
        // with its number.
        post(super.loginMobile(mobile_phone, mobile_code), LoginAccount.class, callbackListener);
    }

    @Override
    public void registerAccount(String agreement, String mobile_code, String mobile_phone, String password, String up_uid,
                                String tag, IActionCallbackListener callbackListener) {
        // Same builder as the registration act_login, but agreement and up_uid come from the
        // caller.
        post(super.registerAccount(agreement, mobile_code, mobile_phone, password, up_uid), LoginAccount.class, callbackListener);
    }

    /**
     * Uncoded path: every kind of failure reaches onError as a message.
     */
    private void post(RequestBean bean, Type type, ActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, false, cb);
    }

    /**
     * Coded path: parse failures reach onError, server and network failures onFailure.
     */
    private void post(RequestBean bean, Type type, IActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, cb);
    }
}
