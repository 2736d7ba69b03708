/*
 * Builds the request descriptions for the user-account endpoints. Each method fills a new
 * key-sorted TreeMap with the shared constant parameters from ContactUtil and its own fields,
 * wraps the map with a fixed endpoint address in a RequestBean, stores that bean in the
 * requestBean field and returns it. Only the two supplier-entry methods add an api_sign from
 * HttpUtil.Md5_Sign. In both, the signature is taken partway through, after the text fields and
 * before the file-type fields. The only state the methods share is the requestBean field, which
 * each call overwrites.
 */
package com.bradano.httpapi.impl;

import android.text.TextUtils;

import com.bradano.httpapi.api.PersonalInformationApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.HttpUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

/**
 * <p> Description  : 用户信息接口</p>
 */
public class PersonalInformationImpl implements PersonalInformationApi {

    /**
     * Holds the RequestBean built by the latest call on this instance. Every method assigns it and
     * then returns it, so a call replaces whatever an earlier call left there.
     */
    RequestBean requestBean;

    /**
     * Builds the company supplier-entry request. Only user_id is put without a check. Every other
     * field is added only when TextUtils.isEmpty reports it as neither null nor zero-length, so
     * null and "" are both dropped while a string of spaces is still sent. Example: userId "7",
     * company_name "A", zhizhao "f.jpg" and all else null gives constant params, user_id and
     * company_name as the signed set, then api_sign and zhizhao are added.
     */
    @Override
    public RequestBean ApplicantCompanyEntry(String userId, String company_name, String contacts_name,
                                             String province, String city, String district, String address, String tel,
                                             String guimo, String company_type, String contacts_phone, String email,
                                             String business_licence_number, String business_sphere,
                                             String organization_code, String bank_account_name, String bank_account_number, String bank_name,
                                             String bank_code, String settlement_bank_account_name, String settlement_bank_account_number,
                                             String settlement_bank_name, String settlement_bank_code, String tax_registration_certificate, String taxpayer_id,
                                             String supplier_name, String type_id, String supplier_type, String truth_name, String zhizhao
            , String organization_code_electronic, String general_taxpayer, String bank_licence_electronic,
                                             String tax_registration_certificate_electronic, String brand_authorizing,
                                             String quality_detection) {
        // TreeMap keeps its keys in ascending String order. The map that Md5_Sign receives and the
        // bean carries is therefore ordered by key, whatever order the puts below happen in.
        Map<String, String> params = new TreeMap<>();
        // Constant parameters go in first. A later put with the same key replaces the earlier
        // value, since a map holds one value per key.
        ContactUtil.putConstantParams(params);
        // userId is not checked. A null userId is stored as a null value, which TreeMap allows
        // because only keys are compared.
        params.put("user_id", userId);
        if (!TextUtils.isEmpty(company_name)) {
            params.put("company_name", company_name);
        }
        if (!TextUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(district)) {
            params.put("district", district);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (!TextUtils.isEmpty(tel)) {
            params.put("tel", tel);
        }
        if (!TextUtils.isEmpty(guimo)) {
            params.put("guimo", guimo);
        }
        if (!TextUtils.isEmpty(company_type)) {
            params.put("company_type", company_type);
        }
        if (!TextUtils.isEmpty(contacts_name)) {
            params.put("contacts_name", contacts_name);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        if (!TextUtils.isEmpty(contacts_phone)) {
            params.put("contacts_phone", contacts_phone);
        }
        if (!TextUtils.isEmpty(business_licence_number)) {
            params.put("business_licence_number", business_licence_number);
        }
        if (!TextUtils.isEmpty(bank_name)) {
            params.put("bank_name", bank_name);
        }
        if (!TextUtils.isEmpty(business_sphere)) {
            params.put("business_sphere", business_sphere);
        }
        if (!TextUtils.isEmpty(bank_account_name)) {
            params.put("bank_account_name", bank_account_name);
        }
        if (!TextUtils.isEmpty(organization_code)) {
            params.put("organization_code", organization_code);
        }
        if (!TextUtils.isEmpty(bank_account_number)) {
            params.put("bank_account_number", bank_account_number);
        }
        if (!TextUtils.isEmpty(settlement_bank_name)) {
            params.put("settlement_bank_name", settlement_bank_name);
        }
        if (!TextUtils.isEmpty(settlement_bank_account_name)) {
            params.put("settlement_bank_account_name", settlement_bank_account_name);
        }
        if (!TextUtils.isEmpty(settlement_bank_account_number)) {
            params.put("settlement_bank_account_number", settlement_bank_account_number);
        }
        if (!TextUtils.isEmpty(tax_registration_certificate)) {
            params.put("tax_registration_certificate", tax_registration_certificate);
        }
        if (!TextUtils.isEmpty(taxpayer_id)) {
            params.put("taxpayer_id", taxpayer_id);
        }
        if (!TextUtils.isEmpty(supplier_name)) {
            params.put("supplier_name", supplier_name);
        }
        if (!TextUtils.isEmpty(type_id)) {
            params.put("type_id", type_id);
        }
        if (!TextUtils.isEmpty(supplier_type)) {
            params.put("supplier_type", supplier_type);
        }
        if (!TextUtils.isEmpty(supplier_type)) {
            params.put("supplier_type", supplier_type);
        }
        if (!TextUtils.isEmpty(truth_name)) {
            params.put("truth_name", truth_name);
        }
        // The two bank codes are the last fields inside the signed set. Moving either of them
        // below the api_sign put would send it without it being covered by the signature.
        if (!TextUtils.isEmpty(settlement_bank_code)) {
            params.put("settlement_bank_code", settlement_bank_code);
        }
        if (!TextUtils.isEmpty(bank_code)) {
            params.put("bank_code", bank_code);
        }
        // 签名只覆盖此前的字段，之后加入的附件字段不参与签名
        params.put("api_sign", HttpUtil.Md5_Sign(params));
        // Any new field that must be covered by the signature belongs above the api_sign put. The
        // puts in this block change the map that is sent, but they cannot change the api_sign
        // value already stored.
        if (!TextUtils.isEmpty(zhizhao)) {
            params.put("zhizhao", zhizhao);
        }
        if (!TextUtils.isEmpty(organization_code_electronic)) {
            params.put("organization_code_electronic", organization_code_electronic);
        }
        if (!TextUtils.isEmpty(general_taxpayer)) {
            params.put("general_taxpayer", general_taxpayer);
        }
        if (!TextUtils.isEmpty(bank_licence_electronic)) {
            params.put("bank_licence_electronic", bank_licence_electronic);
        }
        if (!TextUtils.isEmpty(tax_registration_certificate_electronic)) {
            params.put("tax_registration_certificate_electronic", tax_registration_certificate_electronic);
        }
        if (!TextUtils.isEmpty(brand_authorizing)) {
            params.put("brand_authorizing", brand_authorizing);
        }
        if (!TextUtils.isEmpty(quality_detection)) {
            params.put("quality_detection", quality_detection);
        }
        // The bean is assigned to the shared field before it is returned, so the caller receives
        // the same object the field now holds.
        requestBean = new RequestBean("https://shop.example/qdapi/?act=supplier/apply_enter_company", params);
        return requestBean;
    }


    /**
     * Builds the personal supplier-entry request. Unlike the company variant, the seventeen fields
     * from user_id through truth_name are put unconditionally. A null argument becomes a null
     * value in the map passed to Md5_Sign, and an empty string is sent as an empty value. Only
     * supplier_name and bank_code are optional before signing. The identity-card and document
     * images are optional and are added after api_sign is computed.
     */
    @Override
    public RequestBean ApplicantPersonalEntry(String userId, String address, String bank_account_name, String bank_account_number, String bank_code
            , String bank_name, String business_licence_number, String business_sphere, String city, String contacts_name,
                                              String contacts_phone, String district, String email, String id_card_no, String province, String supplier_type
            , String type_id, String supplier_name, String truth_name, String brand_authorizing, String handheld_idcard,
                                              String idcard_front,
                                              String idcard_reverse, String quality_detection, String zhizhao) {
        Map<String, String> params = new TreeMap<>();
        ContactUtil.putConstantParams(params);
        params.put("user_id", userId);
        params.put("contacts_name", contacts_name);
        params.put("contacts_phone", contacts_phone);
        params.put("email", email);
        params.put("address", address);
        params.put("bank_account_name", bank_account_name);
        params.put("bank_account_number", bank_account_number);
        params.put("bank_name", bank_name);
        params.put("business_licence_number", business_licence_number);
        params.put("business_sphere", business_sphere);
        params.put("city", city);
        params.put("id_card_no", id_card_no);
        params.put("province", province);
        params.put("district", district);
        params.put("supplier_type", supplier_type);
        params.put("type_id", type_id);
        params.put("truth_name", truth_name);
        // supplier_name and bank_code are the only optional fields that still fall under the
        // signature when present.
        if (!TextUtils.isEmpty(supplier_name)) {
            params.put("supplier_name", supplier_name);
        }
        if (!TextUtils.isEmpty(bank_code)) {
            params.put("bank_code", bank_code);
        }
        // 签名只覆盖此前的字段，之后加入的附件字段不参与签名
        params.put("api_sign", HttpUtil.Md5_Sign(params));
        // Each image field is added only if it is non-empty and never affects api_sign. For
        // example, an empty idcard_front just leaves that key out of the map.
        if (!TextUtils.isEmpty(brand_authorizing)) {
            params.put("brand_authorizing", brand_authorizing);
        }
        if (!TextUtils.isEmpty(handheld_idcard)) {
            params.put("handheld_idcard", handheld_idcard);
        }
        if (!TextUtils.isEmpty(idcard_front)) {
            params.put("idcard_front", idcard_front);
        }
        if (!TextUtils.isEmpty(idcard_reverse)) {
            params.put("idcard_reverse", idcard_reverse);
        }
        if (!TextUtils.isEmpty(quality_detection)) {
            params.put("quality_detection", quality_detection);
        }
        if (!TextUtils.isEmpty(zhizhao)) {
            params.put("zhizhao", zhizhao);
        }
        // This request goes to a different endpoint than the company entry. The caller picks the
        // variant by which method it calls, not by a flag.
        requestBean = new RequestBean("https://shop.example/qdapi/?act=supplier/apply_enter", params);
        return requestBean;
    }


    /**
     * Requests the user's profile with only user_id plus the constant parameters. No api_sign is
     * added here, nor in any method below. Here user_id goes in before the constant parameters,
     * the reverse of the entry methods. Key order in the TreeMap is the same either way, but on a
     * shared key the later put wins.
     */
    @Override
    public RequestBean act_mine(String userId) {

        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getUserInfo", params);
        return requestBean;

    }


    /**
     * 获取用户收藏商品列表
     *
     * @param userId   用户id
     * @param page     当前页数
     * @param pageSize 每页的数量
     */
    @Override
    public RequestBean myCollectionList(String userId, String page, String pageSize) {
        // page and pageSize are passed through as strings with no range check; pageSize goes out
        // under the key page_size.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("page", page);
        params.put("page_size", pageSize);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getUserCollect", params);
        return requestBean;
    }

    /**
     * 取消用户收藏商品
     *
     * @param userId       用户id
     * @param collectionId 收藏id
     */
    @Override
    public RequestBean cancelCollection(String userId, String collectionId) {
        // collectionId is sent as a single collection_id string with no check of its content.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("collection_id", collectionId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/dropUserCollect", params);
        return requestBean;
    }


    /**
     * 获取用户优惠券列表
     *
     * @param userId   用户id
     * @param page     当前页码
     * @param pageSize 每页数量
     * @param isUsed   优惠券是否使用
     */
    @Override
    public RequestBean couponList(String userId, String page, String pageSize, String isUsed) {
        // isUsed is forwarded verbatim as is_used. Nothing here restricts its values, and a null
        // becomes a null map value, like the other unchecked fields.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("is_used", isUsed);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getUserBonus", params);
        return requestBean;
    }


    /**
     * 获取用户积分记录列表
     *
     * @param userId   用户id
     * @param page     当前页码
     * @param pageSize 每页数量
     * @param logType  记录类型
     * @param payPoint 积分类型
     */
    @Override
    public RequestBean myScores(String userId, String page, String pageSize, String logType, String payPoint) {
        // payPoint is sent under the key account_type, not a name derived from the parameter, and
        // logType under log_type. Keep these keys if the parameters are renamed.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("log_type", logType);
        params.put("account_type", payPoint);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getUserIntegral", params);
        return requestBean;
    }


    /**
     * 添加银行卡
     *
     * @param userId        用户id
     * @param bankName      银行名称
     * @param bankNumber    账号
     * @param accountBranch 开户行
     * @param name          姓名
     */
    @Override
    public RequestBean AddBankCard(String userId, String bankName, String bankNumber, String accountBranch, String name) {
        // Sends bank_name, bank_number, account_branch and name. addBank below targets the same
        // addBankCard endpoint with a different key set (real_name, bank_id, card_number,
        // card_name), so the two methods build different requests.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("bank_name", bankName);
        params.put("bank_number", bankNumber);
        params.put("account_branch", accountBranch);
        params.put("name", name);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/addBankCard", params);
        return requestBean;
    }


    /**
     * 积分商城列表
     *
     * @param catId    积分商城类型id
     * @param userId   用户id
     * @param order    排序的字段
     * @param sort     升序降序
     * @param page     页数
     * @param pageSize 每页数量
     */
    @Override
    public RequestBean pointsMall(String catId, String userId, String order, String sort, String page, String pageSize) {
        // Only user_id is optional here. A null or empty userId omits that key entirely, while
        // cat_id, page, order, sort and page_size are always put, nulls included.
        Map<String, String> params = new TreeMap<>();
        params.put("cat_id", catId);
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        params.put("page", page);
        params.put("order", order);
        params.put("sort", sort);
        params.put("page_size", pageSize);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=Exchange/query", params);
        return requestBean;
    }


    /**
     * 积分商品详情
     */
    @Override
    public RequestBean pointsDetails(String userId, String goodsId, String productId) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        // product_id is left out when empty, while goods_id and user_id are always sent. Example:
        // productId "" with goodsId "5" sends goods_id=5 and user_id but no product_id.
        if (!TextUtils.isEmpty(productId))
            params.put("product_id", productId);
        params.put("goods_id", goodsId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=Exchange/getExchangeInfo", params);
        return requestBean;
    }


    /**
     * 个人银行卡
     */
    @Override
    public RequestBean bankList(String userId, String page, String pageSize) {
        // Uses the same paging keys as myCollectionList, sent without checks.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("page", page);
        params.put("page_size", pageSize);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getBankCardList", params);
        return requestBean;
    }

    /**
     * 兑换结算页数据
     *
     * @param productId 货品id
     */
    @Override
    public RequestBean pointsSettlement(String productId, String goodsId, String userId) {
        // The parameter order is productId, goodsId, userId, unlike pointsDetails, which takes
        // userId, goodsId, productId. Callers must pass the arguments in this method's own order,
        // because each position maps to a fixed key.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("goods_id", goodsId);
        params.put("product_id", productId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=Exchange/showProfile", params);
        return requestBean;
    }


    /**
     * 积分兑换页结算数据
     *
     * @param userId    用户id
     * @param selGoods  商品id集合
     * @param supplier  商家id
     * @param addressId 地址id
     * @param payId     支付方式id
     * @param flowType  商品类型
     */
    @Override
    public RequestBean pointsSubmit(String userId, String selGoods, String supplier, String addressId, String payId, String flowType) {
        // selGoods is forwarded as one string under sel_goods. Combining several goods ids into
        // that string is left to the caller.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("sel_goods", selGoods);
        params.put("supplier", supplier);
        params.put("address_id", addressId);
        params.put("pay_id", payId);
        params.put("flow_type", flowType);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=checkout/addOrder", params);
        return requestBean;
    }


    /**
     * 设置银行卡为默认卡
     *
     * @param userId 用户id
     * @param cardId 银行卡id
     */
    @Override
    public RequestBean setBankDefault(String userId, String cardId) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("card_id", cardId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/setBankCardDefault", params);
        return requestBean;
    }


    /**
     * 获取默认银行卡
     *
     * @param userId 用户id
     */
    @Override
    public RequestBean getBankDefault(String userId) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getBankCardDefault", params);
        return requestBean;
    }

    /**
     * 申请余额提现
     *
     * @param userId   用户id
     * @param cardId   银行id
     * @param amount   提现金额
     * @param userNote 提现备注
     */
    @Override
    public RequestBean withdrawMoney(String userId, String cardId, String amount, String userNote) {

        // Builds the same keys and endpoint as applyCash below. amount is forwarded as text with
        // no numeric check.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("card_id", cardId);
        params.put("amount", amount);
        params.put("user_note", userNote);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/applyDeposit", params);
        return requestBean;
    }

    /**
     * 获取固定银行列表
     *
     * @param userId 用户id
     */
    @Override
    public RequestBean fixedBankList(String userId) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getBankList", params);
        return requestBean;
    }


    /**
     * 添加银行卡
     *
     * @param userId     用户id
     * @param realName   真实姓名
     * @param bankId     银行id
     * @param cardNumber 银行卡号
     * @param cardName   银行卡名称
     */
    @Override
    public RequestBean addBank(String userId, String realName, String bankId, String cardNumber, String cardName) {
        // Shares its endpoint with AddBankCard but sends the real_name, bank_id, card_number and
        // card_name keys.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("real_name", realName);
        params.put("bank_id", bankId);
        params.put("card_number", cardNumber);
        params.put("card_name", cardName);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/addBankCard", params);
        return requestBean;
    }


    /**
     * 删除（解绑）银行卡
     *
     * @param userId   用户id
     * @param cardId   银行卡id
     */
    @Override
    public RequestBean deleteBank(String userId, String cardId) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("card_id", cardId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/delBankCard", params);
        return requestBean;
    }

    /**
     * 申请提现
     *
     * @param userId   用户id
     * @param cardId   银行卡id
     * @param amount   提现金额
     * @param userNote 提现备注
     */
    @Override
    public RequestBean applyCash(String userId, String cardId, String amount,String userNote) {
        // userNote is always put, so a null note is sent as a null value rather than left out.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("card_id", cardId);
        params.put("amount", amount);
        params.put("user_note", userNote);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/applyDeposit", params);
        return requestBean;
    }


    /**
     * 在线充值
     *  @param userId   用户id
     * @param payId    支付方式id
     * @param userNote 备注
     * @param amount   金额
     * @param recId    记录id
     */
    @Override
    public RequestBean recharge(String userId, String payId, String userNote,String amount,String recId) {
        // Every field, including rec_id, is put unconditionally; payId and amount are forwarded
        // without validation.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("pay_id", payId);
        params.put("user_note", userNote);
        params.put("amount", amount);
        params.put("rec_id", recId);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=payment/recharge", params);
        return requestBean;
    }
}
