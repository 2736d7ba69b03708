/*
 * Implements MineInfoAction by forwarding each request MineInfoImpl builds to ActionSender, always
 * through the ActionCallbackListener path, so network failures and server error codes reach
 * onError without the code. Each call names the type Gson parses the whole reply into, or null to
 * hand over the raw string. act_upLoad_pc is the only request sent as a file upload.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.action.MineInfoAction;
import com.bradano.action.bean.CarMunberBean;
import com.bradano.action.bean.ChangeMobileBean;
import com.bradano.action.bean.ChangePWDBean;
import com.bradano.action.bean.DistrictReceiveBean;
import com.bradano.action.bean.FixedArticleDetails;
import com.bradano.action.bean.MineUpLoadPcBean;
import com.bradano.action.bean.UserInvBean;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.MineInfoImpl;

import java.lang.reflect.Type;

/**
 * 个人信息、地址、发票。结果在主线程回调；只需知道成功与否的请求交出原始 JSON 字符串。
 * 各请求用构造时传入的 user_id（MineInfoImpl 的字段），方法里的 tag 参数只作标记。
 */
public class MineInfoActionImpl extends MineInfoImpl implements MineInfoAction {

    private Context context;

    public MineInfoActionImpl(Context context, String user_id) {
        // MineInfoImpl keeps the user id; the context is stored here only for ActionSender, which
        // tags requests with its class name.
        super(user_id);
        this.context = context;
    }

    @Override
    public void act_is_default(String address_id, String tag, ActionCallbackListener callbackListener) {
        post(super.act_is_default(address_id), null, callbackListener);
    }

    @Override
    public void act_get_code(String mobile_phone, String send_type, String tag, ActionCallbackListener callbackListener) {
        // The code requests, sex, nickname, phone check and avatar upload all parse their reply
        // into MineUpLoadPcBean.
        post(super.act_get_code(mobile_phone, send_type), MineUpLoadPcBean.class, callbackListener);
    }

    @Override
    public void act_get_code_type(String mobile_phone, String send_type, String type, String tag, ActionCallbackListener callbackListener) {
        post(super.act_get_code_type(mobile_phone, send_type, type), MineUpLoadPcBean.class, callbackListener);
    }

    @Override
    public void act_get_district(String tag, ActionCallbackListener callbackListener) {
        post(super.act_get_district(), DistrictReceiveBean.class, callbackListener);
    }

    @Override
    public void act_insert_inv(String user_id, String inv_bank_account, String inv_company_name, String inv_content, String inv_deposit_bank,
                               String inv_registration_address, String inv_registration_phone, String inv_taxpayer_id, String inv_type,
                               ActionCallbackListener callbackListener) {
        // Arguments pass to the builder in the order they arrive, with the explicit user_id first.
        post(super.act_insert_inv(user_id, inv_bank_account, inv_company_name, inv_content, inv_deposit_bank,
                inv_registration_address, inv_registration_phone, inv_taxpayer_id, inv_type), null, callbackListener);
    }

    @Override
    public void getUserinv(String user_id, ActionCallbackListener callbackListener) {
        // Parsed from the whole body into UserInvBean, whose data field takes the top-level "data"
        // object.
        post(super.getUserinv(user_id), UserInvBean.class, callbackListener);
    }

    @Override
    public void act_rec_address(String tag, ActionCallbackListener callbackListener) {
        // Null type: the address list arrives as the raw reply string for the caller to parse.
        post(super.act_rec_address(), null, callbackListener);
    }

    @Override
    public void act_edit_address(String address, String consignee, String mobile, String province, String city, String district,
                                 String address_id, String is_default, String tag, ActionCallbackListener callbackListener) {
        // The builder takes address_id first, then province, city, district, address, consignee,
        // mobile and is_default, an order unlike this method's; all are Strings, so a
        // transposition would compile and send the wrong fields.
        post(super.act_edit_address(address_id, province, city, district, address, consignee, mobile, is_default), null, callbackListener);
    }

    @Override
    public void act_Cartnumber(String user_id, String token, ActionCallbackListener callbackListener) {
        post(super.act_Cartnumber(user_id), CarMunberBean.class, callbackListener);
    }

    @Override
    public void act_delete_address(String address_id, String tag, ActionCallbackListener callbackListener) {
        post(super.act_delete_address(address_id), null, callbackListener);
    }

    @Override
    public void act_select_sex(String sex, String tag, ActionCallbackListener callbackListener) {
        post(super.act_select_sex(sex), MineUpLoadPcBean.class, callbackListener);
    }

    @Override
    public void act_change_pwd(String old_password, String new_password, String tag, ActionCallbackListener callbackListener) {
        // Parsed as ChangePWDBean; old and new password pass through in that order.
        post(super.act_change_pwd(old_password, new_password), ChangePWDBean.class, callbackListener);
    }

    /**
     * 确认更换手机号
     */
    @Override
    public void act_change_mobile(String mobile_phone, String tag, ActionCallbackListener callbackListener) {
        // This phone-only overload parses into ChangeMobileBean while the phone-and-code overload
        // parses into MineUpLoadPcBean, so choosing the overload also chooses the bean onSuccess
        // receives.
        post(super.act_change_mobile(mobile_phone), ChangeMobileBean.class, callbackListener);
    }

    /**
     * 验证手机号和验证码
     */
    @Override
    public void act_change_mobile(String mobile_phone, String mobile_code, String tag, ActionCallbackListener callbackListener) {
        post(super.act_change_mobile(mobile_phone, mobile_code), MineUpLoadPcBean.class, callbackListener);
    }

    @Override
    public void act_change_nickname(String nickname, String tag, ActionCallbackListener callbackListener) {
        post(super.act_change_nickname(nickname), MineUpLoadPcBean.class, callbackListener);
    }

    /**
     * 上传头像：icon 是本地图片路径，作为文件上传
     */
    @Override
    public void act_upLoad_pc(String user_id, String icon, String tag, ActionCallbackListener callbackListener) {
        // The trailing true makes ActionSender call HttpUtil.RequestPostFile instead of
        // RequestPost; the reply is still parsed from the whole body.
        post(super.act_upLoad_pc(user_id, icon), MineUpLoadPcBean.class, callbackListener, true);
    }

    @Override
    public void fixedArticleDetails(String type_id, String tag, ActionCallbackListener callbackListener) {
        post(super.fixedArticleDetails(type_id), FixedArticleDetails.class, callbackListener);
    }

    /**
     * inData is false in both helpers, so every bean here is parsed from the whole reply.
     */
    private void post(RequestBean bean, Type type, ActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, false, cb);
    }

    /**
     * The boolean here is ActionSender's file flag, whereas the four-argument post in
     * OrderActionImpl passes the same position as inData.
     */
    private void post(RequestBean bean, Type type, ActionCallbackListener cb, boolean file) {
        ActionSender.post(context, bean, type, false, file, cb);
    }
}
