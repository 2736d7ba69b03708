/*
 * Declares the mall's HTTP endpoints as a Retrofit interface: a Retrofit instance builds the
 * implementation, and each method returns a Call that the caller must execute or enqueue before
 * any request is sent. Every path is an absolute URL whose fixed "act" query parameter selects the
 * server action, and Retrofit appends the method's @Query or @QueryMap values after it. GET
 * methods send all their arguments in the URL, while the @FormUrlEncoded POST methods send their
 * @Field or @FieldMap entries as a form body. Each response body is decoded into the bean type
 * named in its Call by whatever converter the Retrofit instance carries.
 */
package com.bradano.RetrofitHttpApi.service

import com.bradano.RetrofitHttpApi.bean.AffiliateBean
import com.bradano.RetrofitHttpApi.bean.AnswerBean
import com.bradano.RetrofitHttpApi.bean.ArticleDefaultBean
import com.bradano.RetrofitHttpApi.bean.BaseBean
import com.bradano.RetrofitHttpApi.bean.CategoryBean
import com.bradano.RetrofitHttpApi.bean.CommodityEvaluationBean
import com.bradano.RetrofitHttpApi.bean.CumulativeCustomerBean
import com.bradano.RetrofitHttpApi.bean.CumulativeOrderBean
import com.bradano.RetrofitHttpApi.bean.EnterInfoBean
import com.bradano.RetrofitHttpApi.bean.FreeStartBaseBean
import com.bradano.RetrofitHttpApi.bean.HelpCenterBean
import com.bradano.RetrofitHttpApi.bean.KefuQQBean
import com.bradano.RetrofitHttpApi.bean.MineUpLoadPcBeanT
import com.bradano.RetrofitHttpApi.bean.MyBargainBean
import com.bradano.RetrofitHttpApi.bean.PayBean
import com.bradano.RetrofitHttpApi.bean.PayBean2
import com.bradano.RetrofitHttpApi.bean.PhoneBean
import com.bradano.RetrofitHttpApi.bean.RtZeroYuanPurchaseDateBean
import com.bradano.RetrofitHttpApi.bean.SeckillBean
import com.bradano.RetrofitHttpApi.bean.ShopBean
import com.bradano.RetrofitHttpApi.bean.ShopStoreBean
import com.bradano.RetrofitHttpApi.bean.SpikeGoodBean
import com.bradano.RetrofitHttpApi.bean.StoreBeanC
import com.bradano.RetrofitHttpApi.bean.SupplierStreetBean
import com.bradano.RetrofitHttpApi.bean.VipBean
import com.bradano.RetrofitHttpApi.bean.ZeroYuanPurchaseHomeDateBean

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Each annotation holds a full URL, so Retrofit uses it in place of the base URL, and a host
 * change has to be made on every method.
 */
interface RetrofitHttpService {
    //底栏数据
    @GET("https://mall.example/qdapi/?act=free/query") /*底栏数据*/
    fun get0YuanPurchaseDate(@QueryMap map: Map<String, String>): Call<RtZeroYuanPurchaseDateBean>
    /*商品分类*/
    @GET("https://mall.example/qdapi/?act=category/query") /*所有的分类*/
    fun getcategory(@QueryMap map: Map<String, String>): Call<CategoryBean>

    /**
     * This uses the same action family as the method above but a different action and reply bean;
     * the map entries become query parameters after act=free/index_query.
     */
    @GET("https://mall.example/qdapi/?act=free/index_query")
    fun get0YuanPurchaseHomeDate(@QueryMap map: Map<String, String>): Call<ZeroYuanPurchaseHomeDateBean>

    //底栏数据
    @FormUrlEncoded
    @POST("https://mall.example/qdapi/?act=NewPeople/query")
    fun getNewPeople(@FieldMap map: Map<String, String>): Call<RtZeroYuanPurchaseDateBean>

    /**
     * A method without parameters requests the annotated URL exactly as written.
     */
    @GET("https://mall.example/qdapi/?act=index/getCustomerPhone") //客服电话
    fun getPhone(): Call<PhoneBean>

    @GET("https://mall.example/qdapi/?act=payment/pay_list") //充值面额列表
    fun pay_list(): Call<PayBean>

    @GET("https://mall.example/qdapi/?act=index/get_seckill") //首页-》限时秒杀banner
    fun getseckill(): Call<SeckillBean>

    /**
     * The Int is written into the query as decimal text, so catId 3 gives ...&cat_id=3.
     */
    @GET("https://mall.example/qdapi/?act=article/getanswerList") //常见答疑
    fun getanswerList(@Query("cat_id") catId: Int): Call<AnswerBean>

    /**
     * The argument is sent under the query name "id", not "cat_id".
     */
    @GET("https://mall.example/qdapi/?act=article/getArticleDefault") //默认文章
    fun getArticleDefault(@Query("id") catId: Int): Call<ArticleDefaultBean>

    /**
     * encoded = true makes Retrofit insert the keys and values verbatim, so the caller must
     * percent-encode them; a raw space or & in a value would otherwise break or split the query.
     */
    @GET("https://mall.example/qdapi/?act=user/dropShopCollect") //删除关注店铺
    fun dropShopCollect(@QueryMap(encoded = true) map: Map<String, String>): Call<BaseBean>

    @GET("https://mall.example/qdapi/?act=user/getBargain") //砍价列表
    fun getBargain(@QueryMap map: Map<String, String>): Call<MyBargainBean>

    @FormUrlEncoded
    @POST("https://mall.example/qdapi/?act=Passport/one_click_login") /*一键登录*/
    fun one_click_login(@FieldMap map: Map<String, String>): Call<FreeStartBaseBean>

    @FormUrlEncoded
    @POST("https://mall.example/qdapi/?act=passport/sendMessage") /*发送短信验证code*/
    fun act_get_code_type(@FieldMap map: Map<String, String>): Call<MineUpLoadPcBeanT>
    @GET("https://mall.example/qdapi/?act=user/getShopCollect") //获取关注店铺

    fun getShopCollect(@QueryMap map: Map<String, String>): Call<ShopStoreBean>


    @GET("https://mall.example/qdapi/?act=supplier/getGuanzhu") //关注商家列表

    fun getGuanzhu(@QueryMap map: Map<String, String>): Call<ShopBean>

    @GET("https://mall.example/qdapi/?act=user/getServiceList") //客服信息
    fun getKefuList(): Call<KefuQQBean>

    @GET("https://mall.example/qdapi/?act=article/getArticleList") /*帮助中心列表*/
    fun getHelpCenterList(@QueryMap map: Map<String, String>): Call<HelpCenterBean>

    @GET("https://mall.example/qdapi/?act=seckill/query") //秒杀-》限时秒杀
    fun goods_seckill_list_get(@QueryMap map: Map<String, String>): Call<SpikeGoodBean>

    @FormUrlEncoded
    @POST("https://mall.example/qdapi/?act=user/advise") //意见反馈提交
    fun getAdvise(@FieldMap map: Map<String, String>): Call<BaseBean>

    /**
     * Two fixed fields are posted, for example user_id=7&bonus_sn=ABC in the body.
     */
    @FormUrlEncoded
    @POST("https://mall.example/qdapi/?act=user/addBonus") /*添加红包*/
    fun AddBonus(
            @Field("user_id") user_id: String
            , @Field("bonus_sn") bonus_sn: String
    ): Call<BaseBean>

    /**
     * The user id travels as a plain query parameter on a GET, so it appears in the request URL.
     */
    @GET("https://mall.example/qdapi/?act=user/affiliateCenter") //个人中心首页
    fun getAffiliateCenter(@Query("user_id") userId: String): Call<AffiliateBean>

    /**
     * The recharge reply is decoded as PayBean2 rather than the PayBean used by pay_list.
     */
    @FormUrlEncoded
    @POST("https://mall.example/qdapi/?act=payment/do_league_members") //充值
    fun do_league_members(@FieldMap map: Map<String, String>): Call<PayBean2>

    @FormUrlEncoded
  @POST("https://mall.example/qdapi/?act=user/UserCheckIn") //签到
    fun userCheckIn(@FieldMap map: Map<String, String>): Call<BaseBean>
    @GET("https://mall.example/qdapi/?act=user/affiliateCustomer") //累计客户
    fun affiliateCustomer(@QueryMap map: Map<String, String>): Call<CumulativeCustomerBean>

    @GET("https://mall.example/qdapi/?act=user/affiliateOrder") //累计订单
    fun affiliateOrder(@QueryMap map: Map<String, String>): Call<CumulativeOrderBean>

    @GET("https://mall.example/qdapi/?act=user/get_league_info") //会员信息
    fun getMyVipInfo(@Query("user_id") userId: String): Call<VipBean>

    @GET("https://mall.example/qdapi/?act=supplier/getSupplierCategory") //店铺分类
    fun getSupplierCategory(@QueryMap map: Map<String, String>): Call<StoreBeanC>

    @GET("https://mall.example/qdapi/?act=supplier/getSupplierStreet") //店铺街
    fun getSupplierStreet(@Query("user_id") user_id: String): Call<SupplierStreetBean>

    @GET("https://mall.example/qdapi/?act=user/getMyComment") //我已评价商品列表
    fun getMyComment(@QueryMap map: Map<String, String>): Call<CommodityEvaluationBean>

    @GET("https://mall.example/qdapi/?act=supplier/apply_enter_info") //申请入驻————获取基本信息
    fun getApplyEnterInfo(@Query("user_id") user_id: String): Call<EnterInfoBean>

    /**
     * Adding a bonus, feedback, check-in, unfollowing a shop and this message check all share
     * BaseBean as their reply type.
     */
    @GET("https://mall.example/qdapi/?act=user/getUserMessageType") //判断是否有新消息
    fun getUserMessageType(@Query("user_id") user_id: String): Call<BaseBean>

}
