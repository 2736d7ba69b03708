package com.bradano.action.action;

import com.bradano.action.ActionCallbackListener;
import com.bradano.httpapi.http.RequestBean;

/**
 *
 * 商品相关接口
 */

public interface GoodsAction {

    /**
     * 获取热门搜索值
     *
     * @param callbackListener
     */
    void searchGood(String keyword, ActionCallbackListener callbackListener);


    /**
     * 商品列表
     *
     * @param categoryId
     * @param brandId
     * @param minPrice
     * @param maxPrice
     * @param size
     * @param page
     * @param order
     * @param sort
     * @param callbackListener
     */
    void goods_list_post(String categoryId, String brandId, String minPrice, String maxPrice, String size,
                         String page, String order, String sort, String keyword, String uid, String token, String pred, ActionCallbackListener callbackListener);

    /**
     * 拼团
     *
     * @param uid              用户id
     * @param token            用户token
     * @param callbackListener
     */
    void submit_product_post(String uid, String token, ActionCallbackListener callbackListener);

    /**
     * 砍价
     *
     * @param uid              用户id
     * @param token            用户token
     * @param page_number
     * @param callbackListener
     */
    void submit_product_bargain(String uid, String token, String page_number, ActionCallbackListener callbackListener);


    /**
     * 砍价
     *
     * @param uid              用户id
     * @param token            用户token
     * @param callbackListener
     */
    void product_bargain_detail(String uid, String token, String id, ActionCallbackListener callbackListener);


    /**
     * 砍价好友
     *
     * @param bargainId        砍价Id
     * @param uid              用户id
     * @param page_num
     * @param page_size
     * @param callbackListener
     */
    void goods_list_bargainLog(String bargainId, String uid, String page_num, String page_size, ActionCallbackListener callbackListener);


    /**
     * 限时秒杀
     *
     * @param uid              用户id
     * @param token            用户token
     * @param callbackListener
     */
    void goods_seckill_list_get(String uid, String token, String pred, ActionCallbackListener callbackListener);

    /**
     * 获取商品购物分类
     */
    void category_query_get(String cat_id, String status, ActionCallbackListener<String> callbackListener);


    /**
     * 商品详情
     *
     * @param goodsId
     * @param callbackListener
     */
    void goods_detail_info_get(String goodsId, String userId, String token, String rank, String type, ActionCallbackListener callbackListener);

    /**
     *商品评论
     *
     * @param goodId       商品ID
     * @param token        认证Token
     * @param userId       用户ID
     * @param callbackListener
     */
    void goods_comment_list_get(String goodId, String token, String userId,String pager, String pagesize,String device, ActionCallbackListener callbackListener);


    /**
     *商品类搜索页面
     *
     * @param userId 用户Id
     */
    RequestBean getShopCartNum(String userId);

    /**
     *
     * 添加商品到运费模板上
     *
     * @param goodsId         商品ID
     * @param goodsNum        分类属性
     * @param goodsAttrNum    商品数量
     * @param useId           用户Id
     * @param goodsAttrPrice  商品属性价格
     * @param callbackListener
     */
    void getGoodsPrice(String goodsId, String goodsNum, String goodsAttrNum, String useId, String goodsAttrPrice, ActionCallbackListener callbackListener);

    /**
     * 商品详情自带商品列表
     *
     * @param goodId           商品id
     * @param useId            用户Id
     * @param callbackListener
     */
    void getPackageGoodsList(String goodId, String useId, ActionCallbackListener callbackListener);


    /**
     * 添加商品到购物车
     *
     * @param goodsIf          商品id
     * @param dataMap          添加商品的相关信息
     * @param callbackListener
     */
    void add_package_to_cart(String goodsIf, String dataMap, ActionCallbackListener callbackListener);

    /**
     * 赠品
     * @param goodId           商品id
     */
    void cart_getGift(String token, String goodId, ActionCallbackListener callbackListener);

    /**
     * 赠品添加到购物车
     *
     * @param token
     * @param id_List
     * @param attr
     */
    void addGiftToCart(String token, String id_List, String attr
            , ActionCallbackListener callbackListener );
}
