package com.bradano.action.action;

import com.bradano.action.ActionCallbackListener;

/**
 * 个人信息
 */

public interface PersonalInformationAction {

    /**
     * 个人中心
     *
     * @param callbackListener
     */
    void act_mine( String action, String username, ActionCallbackListener callbackListener);

    /**
     * 优惠券列表
     *
     * @param userId           用户id
     * @param token
     * @param callbackListener
     */
    void couponList(String userId, String token, String type, String page, String pagesize, ActionCallbackListener callbackListener);

    /**
     *  收藏列表
     *
     * @param userId
     * @param page
     * @param pagesize
     * @param callbackListener
     */

    void myCollectionList( String userId, String token,String page, String pagesize, ActionCallbackListener callbackListener);

    /**
     * 取消收藏
     * @param userId           用户id
     * @param token
     * @param rec_id           收藏id
     * @param callbackListener
     */
    void cancelCollection( String userId, String token, String rec_id, ActionCallbackListener callbackListener);

    /**
     *  积分商城商家列表
     *
     * @param pagesize
     * @param callbackListener
     */

   void pointsMall( String userId, String token, String type, String page,String pagesize, String catId, String sort, ActionCallbackListener callbackListener);

    /**
     *  积分明细
     *
     * @param pagesize
     * @param callbackListener
     */

    void pointsDetails( String userId, String token, String page, String pagesize, ActionCallbackListener callbackListener);


    /**
     *  我的积分
     */

    void myScores( String userId, String token,String goods_id, String num,String address_id,String desc,  ActionCallbackListener callbackListener);


    /**
     *
     * 积分结算
     */

    void pointsSettlement(String userId, String token, String address_id, String pay_id, ActionCallbackListener callbackListener);

    /**
     * 积分兑换提交
     * @param goodsId  商品ID
     */
    void pointsSubmit( String userId, String token,String point, String goodsId, String catId, String type, String num, ActionCallbackListener callbackListener);

    /**
     * 绑定银行卡
     * @param userId  用户ID
     * @param callbackListener
     */

    void addBank( String userId, String token,String userName, String cardNo, String cardName,String is_default, ActionCallbackListener callbackListener);

    /**
     * 获取绑定的银行卡
     * @param userId 用户ID
     * @param callbackListener
     */
    void bankList( String userId, String token,String page, String pagesize, ActionCallbackListener callbackListener);

    /**
     * 获取绑定默认的银行卡
     * @param userId 用户ID
     * @param callbackListener
     */
    void getBankDefault( String userId, String token, ActionCallbackListener callbackListener);
    /**
     * 设置默认的银行卡
     * @param userId 用户ID
     * @param callbackListener
     */
    void setBankDefault( String userId, String token, String cardId, ActionCallbackListener callbackListener);

    /**
     * 银行列表
     * @param userId 用户ID
     * @param callbackListener
     */
    void fixedBankList( String userId, String token,ActionCallbackListener callbackListener);

    /**
     * 删除银行卡
     * @param userId 用户ID
     * @param callbackListener
     */
    void deleteBank( String userId, String token, String cardId, ActionCallbackListener callbackListener);
    /**
     * 充值
     * @param userId 用户ID
     * @param callbackListener
     */
    void recharge( String userId, String token, String real_name, String bank_no, String amount, String status, ActionCallbackListener callbackListener);

    /**
     * 提现
     * @param userId 用户ID
     * @param callbackListener
     */
    void withdrawMoney( String userId, String token, String pay_id, String amount, String goods_type, ActionCallbackListener callbackListener);


    /**
     * 提现
     * @param userId 用户ID
     * @param callbackListener
     */
    void applyCash(String userId, String token, String real_name, String bank_no, String amount, ActionCallbackListener callbackListener);


    /**
     *G 个人信息
     *  推广认证  推广中心页面认证注册,
     *1.个人申请认证——个人开店。
     *公司（个人）      0：个人 1：公司
     */
    void ApplicantPersonalEntry(String userId, String token, String order, String pg
            , String merchantName, String address    //常住地址 选养殖场地址
            , String idcard, String mobile //手机
            , String merchantId, String sex
            , String email, String idCardFrontImage
            , String idCardReverseImage, String licenseImage
            , String bankOwnerIdcard, String bankCode //开户行 bank_type
            , String banknoApply, String couponsmobile, String shareImage
            , String registerImage, String explanation
            , String longitude // 经度
            , String latitude, String bankName, String bankAccountName, ActionCallbackListener handler);


    /**
     *G 个人信息
     *公司（个人）      0：个人 1：公司
     */

    void ApplicantCompanyEntry(String userId, String token, String gender, String address, String capital,
                               String phoneNumber, String law_idcard, String sex, String businessImage, String idCardBackImage,
                               String companyContractImage, String companyShareImage, String mobile, String province
            , String city, String district, String address_detail
            , String longitude // 经度
            , String latitude, String password, String repassword, String inviteCode, String validCode, String jobTitle,
                               String companyName, String legalPerson, String legalPersonMobile, String licenseNo,
                               String bankName, String bankAccount, String bankAccountName, String email,
                               String contactName, String contactMobile, String businessScope, String remark,
                               ActionCallbackListener handler);

}
