/*
 * Declares the product-related server requests: goods lists and details, prices, comments,
 * flash-sale, group-buy and promotion lists, bids, favourites, gift packages and cart additions.
 * Each method takes only String parameters and returns a RequestBean. Callers therefore format
 * numeric inputs such as page, size, price, min and max as text.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

/**
 * Parameters are positional Strings with no defaults, so argument order must match these
 * signatures exactly. searchGood is the only request with no arguments.
 */
public interface GoodsApi {
    //商品列表
    RequestBean goods_list_post(String id, String brand, String keywords, String k_index, String sotr_by, String attr, String size, String page, String ext, String ext2, String ext3, String min, String max);
    //竞拍
    RequestBean goods_list_bargainLog(String type, String page, String size, String bargainId);

    //出价
    RequestBean submit_product_bargain(String code, String goodId, String price);

    //收藏商品
    RequestBean addCollect(String act, String a_id);

    //取消收藏
    RequestBean cancelCollection(String act, String a_id);

    //商品详情
    RequestBean goods_detail_info_get(String good_id, String u_id, String ft, String mac_id, String app_version);

    //商品价格
    RequestBean getGoodsPrice(String flag,String ft,String price,String s_id,String userId);
    //商品评论
    RequestBean goods_comment_list_get(String id, String page, String size, String act, String ft, String app_version);

    //秒杀列表
    RequestBean goods_seckill_list_get(String h, String limit, String page);

    //拼团列表
    RequestBean getGroupList(String aid, String limit, String page, String goodId, String is_return_goods, String list_type_att);

    //促销列表
    RequestBean getBarginList(String aId, String gId, String goodsId, String limit, String is_return_goods, String page);

    //商品参与的促销信息
    RequestBean get_GoodsInfo(String gId, String type);

    //礼包列表
    RequestBean getPackageGoodsList(String packageId, String g_f_q);
    //加入购物车
    RequestBean add_package_to_cart(String act, String product_id);

    //赠品信息
    RequestBean addGiftToCart(String g_id, String s_id, String goodsNumber);

    //返回产品分类的 查询条件（价格区间）
    RequestBean category_query_get(String cid, String type);

    //购物车礼物列表
    RequestBean cart_getGift(String act,String u_id);

    //竞拍详情
    RequestBean product_bargain_detail(String bargainId, String act, String product_id);

    //拼团开团
    RequestBean submit_product_post(String act, String group_goods_id);

    //拼团引用
    RequestBean searchGood();

    //获取购物车数量
    RequestBean getShopCartNum(String act);

}
