/*
 * Implements PersonalInformationAction for the user centre: each method takes the RequestBean that
 * PersonalInformationImpl builds, names the type Gson should parse the whole reply into, or null
 * to hand over the raw string, and sends it through ActionSender with the stored context. Every
 * method uses the ActionCallbackListener path, so parse errors, network errors and server error
 * codes all reach onError as a message only. The two entry applications are the only file uploads,
 * and recharge is the only reply parsed into a generic type.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.action.PersonalInformationAction;
import com.bradano.action.bean.AddOrderBean;
import com.bradano.action.bean.BankList;
import com.bradano.action.bean.BaseBean;
import com.bradano.action.bean.CouponList;
import com.bradano.action.bean.EntryBean;
import com.bradano.action.bean.FixedBankList;
import com.bradano.action.bean.GetBankDefault;
import com.bradano.action.bean.MineCenterBean;
import com.bradano.action.bean.MyCollectionList;
import com.bradano.action.bean.MyScores;
import com.bradano.action.bean.PointsDetails;
import com.bradano.action.bean.PointsMall;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.PersonalInformationImpl;

import java.lang.reflect.Type;

/**
 * 个人中心、收藏、优惠券、积分、银行卡、入驻申请。结果在主线程回调；只需知道成功与否的请求交出原始 JSON 字符串。
 */
public class PersonalInformationActionImpl extends PersonalInformationImpl implements PersonalInformationAction {

    /**
     * Used for every request; it must be non-null because ActionSender reads its class name for
     * the request tag.
     */
    private Context context;

    public PersonalInformationActionImpl(Context context) {
        this.context = context;
    }

    @Override
    public void act_mine(String userId, String tag, ActionCallbackListener callbackListener) {
        // Parsed from the whole body, so MineCenterBean's field names must equal the JSON keys, as
        // new Gson() maps names unchanged.
        post(super.act_mine(userId), MineCenterBean.class, callbackListener);
    }

    @Override
    public void couponList(String userId, String page, String pageSize, String isUsed, String tag, ActionCallbackListener callbackListener) {
        // page, pageSize and isUsed pass through as the given strings; nothing here checks or
        // converts them.
        post(super.couponList(userId, page, pageSize, isUsed), CouponList.class, callbackListener);
    }

    @Override
    public void myCollectionList(String userId, String page, String pageSize, String tag, ActionCallbackListener callbackListener) {
        // Paged like couponList; the reply becomes MyCollectionList.
        post(super.myCollectionList(userId, page, pageSize), MyCollectionList.class, callbackListener);
    }

    @Override
    public void cancelCollection(String userId, String collectionId, String tag, ActionCallbackListener callbackListener) {
        // Null type: the raw reply string reaches onSuccess, and its content tells the caller the
        // outcome.
        post(super.cancelCollection(userId, collectionId), null, callbackListener);
    }

    @Override
    public void pointsMall(String catId, String userId, String order, String sort, String page, String pageSize, String tag,
                           ActionCallbackListener callbackListener) {
        // catId, userId, order, sort, page and pageSize are forwarded in this order, which matches
        // this method's own parameters.
        post(super.pointsMall(catId, userId, order, sort, page, pageSize), PointsMall.class, callbackListener);
    }

    @Override
    public void pointsDetails(String userId, String goodsId, String productId, String tag, ActionCallbackListener callbackListener) {
        // userId, goodsId and productId are forwarded in this order; the reply becomes
        // PointsDetails.
        post(super.pointsDetails(userId, goodsId, productId), PointsDetails.class, callbackListener);
    }

    @Override
    public void myScores(String userId, String page, String pageSize, String logType, String payPoint, String tag,
                         ActionCallbackListener callbackListener) {
        post(super.myScores(userId, page, pageSize, logType, payPoint), MyScores.class, callbackListener);
    }

    /**
     * 兑换结算：交出原始 JSON 字符串
     */
    @Override
    public void pointsSettlement(String productId, String goodsId, String userId, String tag, ActionCallbackListener callbackListener) {
        // productId comes first and userId last, and the builder receives them in that same order.
        post(super.pointsSettlement(productId, goodsId, userId), null, callbackListener);
    }

    @Override
    public void pointsSubmit(String userId, String selGoods, String supplier, String addressId, String payId, String flowType, String tag,
                             ActionCallbackListener callbackListener) {
        // The points order submission also returns the raw string, unlike recharge, whose reply is
        // parsed.
        post(super.pointsSubmit(userId, selGoods, supplier, addressId, payId, flowType), null, callbackListener);
    }

    @Override
    public void addBank(String userId, String realName, String bankId, String cardNumber, String cardName, String tag,
                        ActionCallbackListener callbackListener) {
        // Card fields go into the request as given; nothing here checks cardNumber or realName.
        post(super.addBank(userId, realName, bankId, cardNumber, cardName), null, callbackListener);
    }

    @Override
    public void bankList(String userId, String page, String pageSize, String tag, ActionCallbackListener callbackListener) {
        // Paged by page and pageSize like the other lists; the reply becomes BankList.
        post(super.bankList(userId, page, pageSize), BankList.class, callbackListener);
    }

    @Override
    public void getBankDefault(String userId, String tag, ActionCallbackListener callbackListener) {
        // The default card comes back as GetBankDefault.
        post(super.getBankDefault(userId), GetBankDefault.class, callbackListener);
    }

    @Override
    public void setBankDefault(String userId, String cardId, String tag, ActionCallbackListener callbackListener) {
        // setBankDefault, deleteBank, withdrawMoney and applyCash all pass the raw reply string to
        // onSuccess.
        post(super.setBankDefault(userId, cardId), null, callbackListener);
    }

    @Override
    public void fixedBankList(String userId, String tag, ActionCallbackListener callbackListener) {
        post(super.fixedBankList(userId), FixedBankList.class, callbackListener);
    }

    @Override
    public void deleteBank(String userId, String cardId, String tag, ActionCallbackListener callbackListener) {
        post(super.deleteBank(userId, cardId), null, callbackListener);
    }

    @Override
    public void recharge(String userId, String payId, String userNote, String amount, String recId, String tag,
                         ActionCallbackListener callbackListener) {
        // TypeToken keeps BaseBean's generic argument so the payload is built as AddOrderBean, the
        // same reply type used by addOrder_post and change_pay.
        post(super.recharge(userId, payId, userNote, amount, recId), new TypeToken<BaseBean<AddOrderBean>>() {
        }.getType(), callbackListener);
    }

    @Override
    public void withdrawMoney(String userId, String cardId, String amount, String userNote, String tag, ActionCallbackListener callbackListener) {
        // The amount is sent as the caller's string; no number parsing happens here.
        post(super.withdrawMoney(userId, cardId, amount, userNote), null, callbackListener);
    }

    @Override
    public void applyCash(String userId, String cardId, String amount, String userNote, String tag, ActionCallbackListener callbackListener) {
        // Takes the same four arguments as withdrawMoney and differs only in the builder it calls.
        post(super.applyCash(userId, cardId, amount, userNote), null, callbackListener);
    }

    /**
     * 个人入驻申请：证件图片是本地路径，作为文件上传
     */
    @Override
    public void ApplicantPersonalEntry(String userId, String address, String bank_account_name, String bank_account_number, String bank_code,
                                       String bank_name, String business_licence_number, String business_sphere, String city,
                                       String contacts_name, String contacts_phone, String district, String email, String id_card_no,
                                       String province, String supplier_type, String type_id, String supplier_name, String truth_name,
                                       String brand_authorizing, String handheld_idcard, String idcard_front, String idcard_reverse,
                                       String quality_detection, String zhizhao, ActionCallbackListener handler) {
        // The trailing true is the file flag, not inData, so the request goes through
        // RequestPostFile and EntryBean is parsed from the whole reply. Every argument is a
        // String, so the forwarded order must match the builder's parameter order exactly; a
        // transposition still compiles.
        post(super.ApplicantPersonalEntry(userId, address, bank_account_name, bank_account_number, bank_code, bank_name,
                business_licence_number, business_sphere, city, contacts_name, contacts_phone, district, email, id_card_no, province,
                supplier_type, type_id, supplier_name, truth_name, brand_authorizing, handheld_idcard, idcard_front, idcard_reverse,
                quality_detection, zhizhao), EntryBean.class, handler, true);
    }

    /**
     * 企业入驻申请：证件图片是本地路径，作为文件上传
     */
    @Override
    public void ApplicantCompanyEntry(String userId, String company_name, String contacts_name, String province, String city, String district,
                                      String address, String tel, String guimo, String company_type, String contacts_phone, String email,
                                      String business_licence_number, String business_sphere, String organization_code,
                                      String bank_account_name, String bank_account_number, String bank_name, String bank_code,
                                      String settlement_bank_account_name, String settlement_bank_account_number,
                                      String settlement_bank_name, String settlement_bank_code, String tax_registration_certificate,
                                      String taxpayer_id, String supplier_name, String type_id, String supplier_type, String truth_name,
                                      String zhizhao, String organization_code_electronic, String general_taxpayer,
                                      String bank_licence_electronic, String tax_registration_certificate_electronic,
                                      String brand_authorizing, String quality_detection, ActionCallbackListener handler) {
        // Same file-upload path as the personal application; bank and settlement-bank fields sit
        // next to each other and share types, so their order needs the same care.
        post(super.ApplicantCompanyEntry(userId, company_name, contacts_name, province, city, district, address, tel, guimo, company_type,
                contacts_phone, email, business_licence_number, business_sphere, organization_code, bank_account_name,
                bank_account_number, bank_name, bank_code, settlement_bank_account_name, settlement_bank_account_number,
                settlement_bank_name, settlement_bank_code, tax_registration_certificate, taxpayer_id, supplier_name, type_id,
                supplier_type, truth_name, zhizhao, organization_code_electronic, general_taxpayer, bank_licence_electronic,
                tax_registration_certificate_electronic, brand_authorizing, quality_detection), EntryBean.class, handler, true);
    }

    private void post(RequestBean bean, Type type, ActionCallbackListener cb) {
        // Plain POST with inData false: the whole reply is parsed.
        ActionSender.post(context, bean, type, false, false, cb);
    }

    private void post(RequestBean bean, Type type, ActionCallbackListener cb, boolean file) {
        // The boolean is ActionSender's file flag; inData stays false.
        ActionSender.post(context, bean, type, false, file, cb);
    }
}
