/*
 * Builds RequestBean objects for the shop's goods, cart, bargain, group, seckill, comment and
 * collection endpoints; nothing here sends a request. A builder collects its arguments into a
 * fresh TreeMap, so the keys end up in alphabetical order whatever order they are put in. It then
 * passes that map to ContactUtil.putConstantParams and wraps it, together with a fixed endpoint
 * address, in a new RequestBean. Most builders leave out any argument that TextUtils.isEmpty
 * reports as null or empty, while a few put every argument unconditionally. The request just built
 * is stored in the shared requestBean field and also returned.
 */
package com.bradano.httpapi.impl;

import android.text.TextUtils;

import com.bradano.httpapi.api.GoodsApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

/**
 * Instances hold no configuration, only the last request built, so one instance can be reused for
 * any number of builds in sequence.
 */
public class GoodsApiImpl implements GoodsApi {
    /**
     * Reassigned by every building call on this instance, so it only refers to the most recent
     * request; each builder returns that same object.
     */
    RequestBean requestBean;

    /**
     *   获取砍价详情
     * @param user_id 用户ID
     * @param bargain_id 参与砍价ID
     */
    @Override
    public RequestBean goods_list_bargainLog(String user_id, String bargain_id, String page, String page_size) {
        // TreeMap sorts keys, so this map reads bargain_id, page, page_size, user_id whatever the
        // put order; TreeMap also accepts null values, so a null argument is stored here rather
        // than skipped.
        Map<String,String> params = new TreeMap<String, String>();
        params.put("user_id",user_id);
        params.put("bargain_id",bargain_id);
        params.put("page",page);
        params.put("page_size",page_size);
        // The map already holds this method's own entries when it is handed over, and the same map
        // object is then given to RequestBean.
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=bargain/bargainLog",params);
        return requestBean;
    }

    /**
     *   获取超值礼包商品列表
     * @param user_id 用户ID
     * @param goods_id 商品id
     */
    @Override
    public RequestBean getPackageGoodsList(String user_id, String goods_id) {
        // Both ids are put unconditionally, unlike the guarded builders below, so an empty string
        // stays in the map as an empty value.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("user_id",user_id);
        params.put("goods_id",goods_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=goods/getPackageGoodsList",params);
        return requestBean;
    }

    /**
     *   商品分类查询接口
     * @param cat_id 分类id
     * @param supplier_id 店铺ID
     */
    @Override
    public RequestBean category_query_get(String cat_id, String supplier_id) {
        // Built the same unguarded way: a null or empty cat_id or supplier_id is stored as given.
        Map<String,String> params = new TreeMap<String, String>();
        params.put("cat_id",cat_id);
        params.put("supplier_id",supplier_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=category/query",params);
        return requestBean;
    }

    public RequestBean get_GoodsInfo(String goods_id, String user_id) {
        return null;
    }

    /**
     * 商品查询
     *
     * @param user_id 用户id
     * @param cat_id 分类
     * @param supplier_id 供应商id
     * @param brand 品牌 多个英文逗号隔开
     * @param min 最低价格
     * @param max 最高价格
     * @param size  多少条 20
     * @param page 第几页
     * @param sort  排序    添加时间 add_time 商品价格 price 库存数量 number 销量 bonus
     * @param order  排序   ASC,DESC
     * @param keywords  关键字
     * @param is_real  是不是 实物商品
     */
    public RequestBean goods_list_post(String user_id, String cat_id, String supplier_id,
                                       String brand, String min, String max, String size,
                                              String page, String sort, String order,
                                               String filter,
                                              String keywords, String is_real) {
        // Every argument is guarded by TextUtils.isEmpty, which is true for null and for "", so
        // only filled-in criteria reach the map; for example cat_id "12", page "1", size "20" and
        // all others null gives the keys cat_id, page, size before putConstantParams runs.
        Map<String, String> params = new TreeMap<String, String>();
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(cat_id)){params.put("cat_id",cat_id);}
        if (! TextUtils.isEmpty(supplier_id)){params.put("supplier_id",supplier_id);}
        if (! TextUtils.isEmpty(brand)){params.put("brand",brand);}
        if (! TextUtils.isEmpty(min)){params.put("min",min);}
        if (! TextUtils.isEmpty(max)){params.put("max",max);}
        if (! TextUtils.isEmpty(size)){params.put("size",size);}
        if (! TextUtils.isEmpty(page)){params.put("page",page);}
        // order and sort are independent keys, so passing one without the other puts only that
        // one.
        if (! TextUtils.isEmpty(order)){params.put("order",order);}
        if (! TextUtils.isEmpty(sort)){params.put("sort",sort);}
        if (! TextUtils.isEmpty(filter)){params.put("filter",filter);}
        if (! TextUtils.isEmpty(keywords)){params.put("keywords",keywords);}
        if (! TextUtils.isEmpty(is_real)){params.put("is_real",is_real);}

        ContactUtil.putConstantParams(params);
        // The filter, order, sort and keywords keys used here are the same names getBarginList and
        // getGroupList send to their own endpoints.
        requestBean = new RequestBean("https://shop.example/qdapi/?act=goods/query", params);
        return requestBean;
    }

    /**
     *   获取商品详情
     * @param user_id 用户ID
     * @param goods_id 商品ID
     * @param bargain_id 砍价ID  全网微信砍价传
     * @param group_id  拼团id  全网微信拼团传
     * @param free_id  0抽id
     */
    public RequestBean goods_detail_info_get(String user_id, String goods_id, String bargain_id, String group_id, String free_id) {
        // goods_id is guarded like the rest, so an empty goods_id still builds a request, just
        // without that key; bargain_id, group_id and free_id appear only when the caller passes
        // them.
        Map<String, String> params = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(goods_id)){params.put("goods_id",goods_id);}
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(bargain_id)){params.put("bargain_id",bargain_id);}
        if (! TextUtils.isEmpty(group_id)){params.put("group_id",group_id);}
        if (! TextUtils.isEmpty(free_id)){params.put("free_id",free_id);}
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=goods/getGoodsInfo", params);
        return requestBean;
    }

    /**
     *   自动领取赠品接口
     * @param user_id 用户ID
     * @param act_id 赠品活动id
     * @param sel_goods 商品id_属性id,商品id_属性id(0不需要属性)， , 为分隔符。
     */
    @Override
    public RequestBean addGiftToCart(String user_id, String act_id, String sel_goods) {
        // sel_goods is stored as one string; the comma-separated pairs are neither split nor
        // checked here.
        Map<String, String> params = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(act_id)){params.put("act_id",act_id);}
        if (! TextUtils.isEmpty(sel_goods)){params.put("sel_goods",sel_goods);}
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=cart/addGiftToCart", params);
        return requestBean;
    }

    /**
     *
     * 获取赠品列表
     */
    @Override
    public RequestBean cart_getGift(String user_id, String goods_id) {
        // Either id can be absent; with both null or empty the map holds nothing of the caller's.
        Map<String, String> params = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(goods_id)){params.put("goods_id",goods_id);}
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=cart/getGift", params);
        return requestBean;
    }

    /**
     *   获取秒杀商品接口
     * @param user_id 用户ID
     * @param supplier_id 店铺ID
     * @param act_cat 查询某个正在活动的秒杀活动= 0,即时秒杀 传1，传秒杀分类id，查询这个秒杀分类正在进行的秒杀商品或者即将开始的商品
     */
    @Override
    public RequestBean goods_seckill_list_get(String user_id, String supplier_id, String act_cat) {
        // act_cat "0" is a non-empty string, so it passes the guard and is put; only null or ""
        // leaves the key out.
        Map<String, String> params = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(supplier_id)){params.put("supplier_id",supplier_id);}
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(act_cat)){params.put("act_cat",act_cat);}
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=seckill/query", params);
        return requestBean;
    }

    /**
     * 评论列表
     *
     * @param goods_id 商品id
     * @param page_size  分页数
     * @param page  页数
     * @param c_tag  为 1 代表仅显示有晒单图的评论-小程序专用
     * @param type  0是全部评论   1有晒图   2追评
     */
    public RequestBean goods_comment_list_get(String goods_id, String user_id, String page_size, String page,
                                              String c_tag,
                                              String type) {
        // page_size and page stay strings and are never parsed, so "0" or "-1" passes the isEmpty
        // guard and is put like any other value.
        Map<String, String> params = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(goods_id)){params.put("goods_id",goods_id);}
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(page_size)){params.put("page_size",page_size);}
        if (! TextUtils.isEmpty(page)){params.put("page",page);}
        if (! TextUtils.isEmpty(c_tag)){params.put("c_tag",c_tag);}
        if (! TextUtils.isEmpty(type)){params.put("type",type);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=goods/getGoodsComment", params);
        return requestBean;
    }

    /**
     * 添加超值礼包到购物车
     *
     * @param user_id 用户id
     * @param package_id 礼包id
     */
    @Override
    public RequestBean add_package_to_cart(String user_id, String package_id) {
        // user_id and package_id are each dropped when null or empty.
        Map<String, String> params = new TreeMap<String, String>();
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(package_id)){params.put("package_id",package_id);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=cart/add_package_to_cart", params);
        return requestBean;
    }

    /**
     *   添加商品
     * @param user_id
     * @param goods 多个商品规格ID, 隔开 例如：goods: {"18_63_79,18_,18_62_74,19_,18__","number":1}
     * 最后一个参数代表数量，可以传递空字符串
     *
     */
    public RequestBean submit_product_post(String user_id,String goods) {
        // goods is one preformatted string and is stored unchanged under the key goods.
        Map<String, String> params = new TreeMap<String, String>();
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(goods)){params.put("goods",goods);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=cart/addToCart", params);
        return requestBean;
    }

    /**
     * 砍价详情
     *
     * @param user_id 用户id
     * @param bargain_id  砍价id
     * @param help_user_id  帮砍用户id
     */
    public RequestBean product_bargain_detail(String user_id, String bargain_id,String help_user_id) {
        // Both ids and help_user_id are optional; a missing help_user_id just leaves that key out.
        Map<String, String> params = new TreeMap<String, String>();
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(bargain_id)){params.put("bargain_id",bargain_id);}
        if (! TextUtils.isEmpty(help_user_id)){params.put("help_user_id",help_user_id);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=bargain/details", params);
        return requestBean;
    }

    /**
     * 砍价
     *
     * @param user_id 用户id
     * @param bargain_id  砍价id
     * @param help_user_id  帮砍用户id
     */
    public RequestBean submit_product_bargain(String user_id, String bargain_id ,String help_user_id) {
        // Builds exactly the same key set as product_bargain_detail; only the endpoint differs, so
        // a change to the keys of one usually applies to both.
        Map<String, String> params = new TreeMap<String, String>();
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(bargain_id)){params.put("bargain_id",bargain_id);}
        if (! TextUtils.isEmpty(help_user_id)){params.put("help_user_id",help_user_id);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=bargain/doBargain", params);
        return requestBean;
    }

    /**
     * 热门搜索
     */
    public RequestBean searchGood() {
        // With no caller arguments the map starts empty, so the request carries only what
        // putConstantParams puts into it.
        TreeMap<String, String> params = new TreeMap<>();
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=goods/getHotSearch" ,params);
        return requestBean;
    }

    /**
     * 商品价格
     *
     * @param user_id 用户id
     * @param goods_id 商品id
     * @param number 数量
     * @param attr_id  1_2,1_3
     * @param flow_type (产品类型，0：普通产品；1：团购；2：超值礼包；3：拍卖；4：优惠套装;
     */
    public RequestBean getGoodsPrice(String user_id, String goods_id, String number,String attr_id ,String flow_type) {
        // flow_type "0" is non-empty and therefore sent; leaving the key out needs null or an
        // empty string.
        Map<String, String> params = new TreeMap<>();
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (!TextUtils.isEmpty(goods_id)) {
            params.put("goods_id", goods_id);
        }
        if (!TextUtils.isEmpty(number)){params.put("number",number);}
        if (!TextUtils.isEmpty(attr_id)){params.put("attr_id",attr_id);}
        if (!TextUtils.isEmpty(flow_type)){params.put("flow_type",flow_type);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=goods/getGoodsPrice" ,params);
        return requestBean;
    }

    /**
     * 关注商品
     *
     * @param user_id 用户id
     * @param goods_id 商品id
     */
    public RequestBean addCollect(String user_id, String goods_id) {
        // Same two optional keys as cart_getGift, sent to the collection endpoint.
        Map<String, String> params = new TreeMap<>();
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (!TextUtils.isEmpty(goods_id)) {
            params.put("goods_id", goods_id);
        }

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/addCollect" ,params);
        return requestBean;
    }

    @Override
    public RequestBean cancelCollection(String user_id, String goods_id) {
        return null;
    }

    /**
     * 获取用户信息（购物车数量）
     *
     * @param user_id 用户id
     */
    public RequestBean getShopCartNum(String user_id) {
        // Only user_id is put, and only when non-empty, so with no id the map holds nothing of the
        // caller's.
        Map<String, String> params = new TreeMap<>();
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getUserInfo" ,params);
        return requestBean;
    }

    /**
     * 砍价列表
     *
     * @param filter 筛选，"is_new"：新品
     * @param user_id 用户id
     */
    public RequestBean getBarginList(String filter,String page ,String order,String sort,String keywords,String user_id) {
        // Arguments arrive as filter, page, order, sort, keywords, user_id, but the TreeMap
        // reorders the keys to filter, keywords, order, page, sort, user_id.
        Map<String, String> params = new TreeMap<>();

        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(filter)){params.put("filter",filter);}
        if (! TextUtils.isEmpty(page)){params.put("page",page);}
        if (! TextUtils.isEmpty(order)){params.put("order",order);}
        if (! TextUtils.isEmpty(sort)){params.put("sort",sort);}
        if (! TextUtils.isEmpty(keywords)){params.put("keywords",keywords);}
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=bargain/query" ,params);
        return requestBean;
    }
    /**
     * 拼团列表
     *
     * @param filter 筛选，"is_new"：新品
     * @param user_id 用户id
     */
    public RequestBean getGroupList(String filter,String page ,String order,String sort,String keywords,String user_id) {
        // Same keys and guards as getBarginList; only the group endpoint differs.
        Map<String, String> params = new TreeMap<>();

        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}
        if (! TextUtils.isEmpty(filter)){params.put("filter",filter);}
        if (! TextUtils.isEmpty(page)){params.put("page",page);}
        if (! TextUtils.isEmpty(order)){params.put("order",order);}
        if (! TextUtils.isEmpty(sort)){params.put("sort",sort);}
        if (! TextUtils.isEmpty(keywords)){params.put("keywords",keywords);}
        if (! TextUtils.isEmpty(user_id)){params.put("user_id",user_id);}

        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=group/query" ,params);
        return requestBean;
    }
}
