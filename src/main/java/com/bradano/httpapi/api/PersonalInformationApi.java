/*
 * Declares the user-account endpoints: merchant entry applications, the mine page, favourites,
 * coupons, points and the points mall, bank cards, withdrawals and top-ups. Every method takes
 * String arguments and returns a RequestBean carrying a URL and a parameter map; no request is
 * sent here.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

/**
 * 用户信息接口
 */
public interface PersonalInformationApi {
    /**
     * Company entry takes every field as a positional String, so argument order alone maps values
     * to form fields, and a swapped pair such as the bank and settlement bank details still
     * compiles.
     */
    RequestBean ApplicantCompanyEntry(
            String userId, String company_name, String contacts_name, String province, String city,
            String district, String address, String tel, String guimo, String company_type,
            String contacts_phone, String email, String business_licence_number, String business_sphere,
            String organization_code, String bank_account_name, String bank_account_number,
            String bank_name, String bank_code, String settlement_bank_account_name,
            String settlement_bank_account_number, String settlement_bank_name, String settlement_bank_code,
            String tax_registration_certificate, String taxpayer_id, String supplier_name, String type_id,
            String supplier_type, String truth_name, String zhizhao, String organization_code_electronic,
            String general_taxpayer, String bank_licence_electronic,
            String tax_registration_certificate_electronic, String brand_authorizing,
            String quality_detection);

    /**
     * Personal entry orders its fields differently from company entry: address comes second here,
     * while province and city follow much later, so callers cannot reuse the company argument
     * order.
     */
    RequestBean ApplicantPersonalEntry(
            String userId, String address, String bank_account_name, String bank_account_number,
            String bank_code, String bank_name, String business_licence_number, String business_sphere,
            String city, String contacts_name, String contacts_phone, String district, String email,
            String id_card_no, String province, String supplier_type, String type_id, String supplier_name,
            String truth_name, String brand_authorizing, String handheld_idcard, String idcard_front,
            String idcard_reverse, String quality_detection, String zhizhao);

    RequestBean act_mine(String userId);

    RequestBean myCollectionList(String userId, String page, String pageSize);

    RequestBean cancelCollection(String userId, String collectionId);

    RequestBean couponList(String userId, String page, String pageSize, String isUsed);

    RequestBean myScores(String userId, String page, String pageSize, String logType, String payPoint);

    /**
     * AddBankCard takes a free-text bank name and branch, while addBank below takes a bankId,
     * realName and cardName instead.
     */
    RequestBean AddBankCard(
            String userId, String bankName, String bankNumber, String accountBranch, String name);

    RequestBean pointsMall(
            String catId, String userId, String order, String sort, String page, String pageSize);

    RequestBean pointsDetails(String userId, String goodsId, String productId);

    RequestBean bankList(String userId, String page, String pageSize);

    RequestBean pointsSettlement(String productId, String goodsId, String userId);

    RequestBean pointsSubmit(
            String userId, String selGoods, String supplier, String addressId, String payId,
            String flowType);

    RequestBean setBankDefault(String userId, String cardId);

    RequestBean getBankDefault(String userId);

    /**
     * withdrawMoney and applyCash take the same four arguments in the same order, so only the
     * method chosen decides which endpoint is used.
     */
    RequestBean withdrawMoney(String userId, String cardId, String amount, String userNote);

    RequestBean fixedBankList(String userId);

    RequestBean addBank(String userId, String realName, String bankId, String cardNumber, String cardName);

    RequestBean deleteBank(String userId, String cardId);

    RequestBean applyCash(String userId, String cardId, String amount, String userNote);

    RequestBean recharge(String userId, String payId, String userNote, String amount, String recId);
}
