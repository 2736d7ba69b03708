/*
 * Sends goods-related API requests and turns their responses into callbacks. Each method first
 * gets a RequestBean holding a URL and parameter map from GoodsApiImpl, either through super or
 * through the goodsApi instance. It then sends that bean through the HttpUtil singleton as GET or
 * POST with an anonymous GetResultListener. Methods that return the RequestBean forward results to
 * that bean's own request listener. The void methods parse the body with Gson into a response bean
 * and report to the supplied ActionCallbackListener. The Context given to the constructor is
 * shared by every request, and its class's simple name is passed as the request tag in all methods
 * except searchGood.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.action.GoodsAction;
import com.bradano.action.bean.BargainMallBean;
import com.bradano.action.bean.BargainReordListBean;
import com.bradano.action.bean.DiscountSuitBean;
import com.bradano.action.bean.DoBargainBean;
import com.bradano.action.bean.GetGiftListBean;
import com.bradano.action.bean.GoodClassifyBean;
import com.bradano.action.bean.GoodsAttrBean;
import com.bradano.action.bean.GoodsCommentBean;
import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.bean.MineCenterBean;
import com.bradano.action.bean.SearchGood;
import com.bradano.action.bean.SpikeGoodBean;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.common.base.BaseApplication;
import com.bradano.httpapi.http.HttpUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.http.StringRequest;
import com.bradano.httpapi.impl.GoodsApiImpl;

import java.util.Map;

/**
 * Subclasses GoodsApiImpl so that super calls reach the plain request-building versions of methods
 * this class overrides to also send the request.
 */
public class GoodsActionImpl extends GoodsApiImpl implements GoodsAction {
    /**
     * Passed to every HttpUtil call; context.getClass() is also read on each request for the tag,
     * so it must not be null.
     */
    private Context context;
    /**
     * A plain GoodsApiImpl rather than this subclass, so goodsApi.x(...) runs only the request
     * builder and cannot re-enter the overrides below that send requests.
     */
    private GoodsApiImpl goodsApi;

    /**
     * Builds the helper once; the same goodsApi instance then serves every request this object
     * makes.
     */
    public GoodsActionImpl(Context context) {
        this.context = context;
        goodsApi = new GoodsApiImpl();
    }

    @Override
    public RequestBean addCollect(String token, String goodsId) {
        // super builds the bean, because this.addCollect would call itself; final lets the
        // anonymous listener read it.
        final RequestBean requestBean = super.addCollect(token, goodsId);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                // The body is forwarded unparsed, with the request URL passed as the first
                // argument.
                requestBean.getiRequestListener().onSuccess(requestBean.getURL(), result);
            }

            @Override
            public void Error(String error) {
                // Error and Failure stay separate on this path, unlike the void methods below,
                // which fold Failure into onError.
                requestBean.getiRequestListener().onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                requestBean.getiRequestListener().onFailure(errorEnum, strMsg);
            }
        };

        // Sent as POST, and the bean is returned once handed to HttpUtil; its
        // getiRequestListener() is looked up only when a callback fires.
        HttpUtil.getInstance().RequestPost(requestBean.getURL(), requestBean.getMaps(), context, context.getClass().getSimpleName(), resultLis);

        return requestBean;
    }

    @Override
    public void getPackageGoodsList(String token, String packageId, ActionCallbackListener callbackListener) {
        // The package id is forwarded unchanged; the response is read as a DiscountSuitBean.
        RequestBean packageGoodsList = goodsApi.getPackageGoodsList(token, packageId);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                // bean stays null only when Gson throws, and in that case onSuccess is never
                // called.
                DiscountSuitBean bean = null;
                try {
                    bean = new Gson().fromJson(result, DiscountSuitBean.class);
                    callbackListener.onSuccess(bean);
                } catch (JsonSyntaxException e) {
                    // A malformed body is reported as onError with an empty message, and the stack
                    // trace is printed.
                    callbackListener.onError("");
                    e.printStackTrace();
                }

            }

            @Override
            public void Error(String error) {
                // Error passes its message straight through to the caller.
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                // The numeric errorEnum is dropped here; only strMsg reaches the caller, through
                // the same onError used for Error.
                callbackListener.onError(strMsg);
            }
        };

        // Sent as GET with the bean's parameter map.
        HttpUtil.getInstance().RequestGet(packageGoodsList.getURL(), packageGoodsList.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public void goods_list_bargainLog(String token, String goods_id, String s1, String count, ActionCallbackListener callbackListener) {
        // All four arguments go to the builder unchanged; the call is sent as GET, and the body is
        // parsed as a BargainReordListBean.
        RequestBean requestBean = goodsApi.goods_list_bargainLog(token, goods_id, s1, count);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    BargainReordListBean bean = new Gson().fromJson(result, BargainReordListBean.class);
                    callbackListener.onSuccess(bean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };
        HttpUtil.getInstance().RequestGet(requestBean.getURL(), requestBean.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }




    @Override
    public void goods_list_post(String act, String category_id, String brand, String price_min, String price_max, String page, String size, String order, String sort, String key, String user_id, String token, ActionCallbackListener callbackListener) {
        // The static BaseApplication.user_id is passed as the builder's first argument, in
        // addition to the user_id parameter that is also forwarded.
        RequestBean requestBean = goodsApi.goods_list_post(BaseApplication.user_id, act, category_id, brand, price_min, price_max, page, size, sort, order, key, user_id, token);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    // A Gson instance is created for each response; the result is a GoodsListBean,
                    // the same type used by getGroupList and getBarginList.
                    GoodsListBean bean = new Gson().fromJson(result, GoodsListBean.class);
                    callbackListener.onSuccess(bean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }

            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };

        // This list query goes out as POST, not GET.
        HttpUtil.getInstance().RequestPost(requestBean.getURL(), requestBean.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public RequestBean getGroupList(String token, String action, String category_id, String order, String page, String size) {
        // Built through super as in addCollect, but the body is parsed into a GoodsListBean before
        // forwarding, so onSuccess receives an object rather than the raw string.
        final RequestBean requestBean = super.getGroupList(token, action, category_id, order, page, size);
        HttpUtil.GetResultListener getResultListener = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    GoodsListBean bean = new Gson().fromJson(result, GoodsListBean.class);
                    requestBean.getiRequestListener().onSuccess(requestBean.getURL(), bean);
                } catch (JsonSyntaxException e) {
                    // On parse failure this path reports the literal text "json error" rather than
                    // an empty message.
                    requestBean.getiRequestListener().onError("json error");
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(String error) {
                requestBean.getiRequestListener().onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                // Failure keeps its numeric code on this path, because the bean's listener has an
                // onFailure(int, String) method.
                requestBean.getiRequestListener().onFailure(errorEnum, strMsg);
            }
        };
        // Sent as GET; the bean is returned to the caller right after the request is handed to
        // HttpUtil.
        HttpUtil.getInstance().RequestGet(requestBean.getURL(), requestBean.getMaps(), context, context.getClass().getSimpleName(), getResultListener);
        return requestBean;
    }

    @Override
    public RequestBean getBarginList(String token, String index, String category_id, String order, String page, String size) {
        // Same flow and response type as getGroupList; only the builder method and its index
        // argument differ.
        final RequestBean requestBean = super.getBarginList(token, index, category_id, order, page, size);
        HttpUtil.GetResultListener getResultListener = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    GoodsListBean bean = new Gson().fromJson(result, GoodsListBean.class);
                    requestBean.getiRequestListener().onSuccess(requestBean.getURL(), bean);
                } catch (JsonSyntaxException e) {
                    requestBean.getiRequestListener().onError("json error");
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(String error) {
                requestBean.getiRequestListener().onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                requestBean.getiRequestListener().onFailure(errorEnum, strMsg);
            }
        };
        HttpUtil.getInstance().RequestGet(requestBean.getURL(), requestBean.getMaps(), context, context.getClass().getSimpleName(), getResultListener);
        return requestBean;
    }

    @Override
    public void goods_detail_info_get(String token, String goods_id, String user_id, String show, String version, final ActionCallbackListener callbackListener) {
        // show and version are forwarded to the builder unchanged; the request is sent as GET, and
        // the body is parsed as a GoodsInfoBean.
        RequestBean requestBean = goodsApi.goods_detail_info_get(token, goods_id, user_id, show, version);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                GoodsInfoBean bean = new Gson().fromJson(result, GoodsInfoBean.class);
                callbackListener.onSuccess(bean);
            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };

        HttpUtil.getInstance().RequestGet(requestBean.getURL(), requestBean.getMaps(), context, context.getClass().getSimpleName(), resultLis);

    }

    @Override
    public void addGiftToCart(String act, String gift_id, String goods_id, ActionCallbackListener callbackListener) {
        // Both ids and act go to the builder; the request is sent as POST, and the reply is parsed
        // as a SubmitProductBean, the type also used by add_package_to_cart and
        // submit_product_post.
        RequestBean addCommentList = goodsApi.addGiftToCart(act, gift_id, goods_id);

        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    SubmitProductBean dataInfo = null;
                    dataInfo = new Gson().fromJson(result, SubmitProductBean.class);
                    callbackListener.onSuccess(dataInfo);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }

            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };
        HttpUtil.getInstance().RequestPost(addCommentList.getURL(), addCommentList.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public void cart_getGift(String act, String goods_id, final ActionCallbackListener callbackListener) {
        // Fetches gift data for one goods_id as GET and parses it into a GetGiftListBean.
        RequestBean getComment = goodsApi.cart_getGift(act, goods_id);

        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    GetGiftListBean bean = new Gson().fromJson(result, GetGiftListBean.class);
                    callbackListener.onSuccess(bean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }

            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };
        HttpUtil.getInstance().RequestGet(getComment.getURL(), getComment.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public RequestBean cancelCollection(String userId, String goodsId) {
        return null;
    }

    @Override
    public RequestBean getShopCartNum(String user_id) {
        // Built through goodsApi rather than super; both run the GoodsApiImpl builder, and the
        // bean is still returned so the caller can reach its listener.
        final RequestBean requestBean = goodsApi.getShopCartNum(user_id);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                // StringRequest.getBean receives an anonymous TypeToken subclass, which carries
                // MineCenterBean as its generic type.
                MineCenterBean bean = StringRequest.getBean(result, new TypeToken<MineCenterBean>() {
                });
                // bean and bean.getData() are dereferenced directly, with no null checks before
                // the cart count is read.
                String cart_num = bean.getData().getCart_count();
                // Only the cart count string is delivered, under the fixed key "cart_num" in place
                // of the URL that the other forwarding methods pass.
                requestBean.getiRequestListener().onSuccess("cart_num", cart_num);
            }

            @Override
            public void Error(String error) {
                requestBean.getiRequestListener().onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {

                requestBean.getiRequestListener().onFailure(errorEnum, strMsg);
            }
        };
        // Sent as POST even though it only reads a count.
        HttpUtil.getInstance().RequestPost(requestBean.getURL(), requestBean.getMaps(), context, context.getClass().getSimpleName(), resultLis);
        return requestBean;
    }

    @Override
    public void goods_seckill_list_get(String user_id, String token, String act, ActionCallbackListener callbackListener) {
        // Sent as GET; before parsing, the response text is edited so that Gson never sees an
        // empty banner_info object.
        RequestBean requestBean = goodsApi.goods_seckill_list_get(user_id, token, act);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    // A member with a trailing comma is removed together with that comma; for
                    // example {"a":1,"banner_info":{},"b":2} becomes {"a":1,"b":2}. String.replace
                    // removes every occurrence, not just the first.
                    if (result.contains("\"banner_info\":{},")){
                        result = result.replace("\"banner_info\":{},","");
                    }
                    // The same removal for the form with a space after the colon.
                    if (result.contains("\"banner_info\": {},")) {
                        result = result.replace("\"banner_info\": {},","");
                    }
                    // These forms remain only when banner_info is the last member, so the comma
                    // before the key is removed with it.
                    if (result.contains("\"banner_info\": {}") || result.contains("\"banner_info\":{}")) {
                        // The comma-prefixed forms are replaced first, so {"a":1,"banner_info":{}}
                        // becomes {"a":1}; the bare forms then handle a lone member, turning
                        // {"banner_info":{}} into {}.
                        result = result.replace(",\"banner_info\": {}","").replace(",\"banner_info\":{}","")
                                .replace("\"banner_info\": {}","").replace("\"banner_info\":{}","");
                    }
                    // Parsing happens after all the text edits, so a JsonSyntaxException still
                    // reaches the catch below and is reported as an empty onError.
                    SpikeGoodBean bean = new Gson().fromJson(result, SpikeGoodBean.class);
                    callbackListener.onSuccess(bean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }

            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };
        HttpUtil.getInstance().RequestGet(requestBean.getURL(), requestBean.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public void goods_comment_list_get(String act, String goods_id, String count, String page, String status, String tag, ActionCallbackListener callbackListener) {
        // act, count, page, status and tag are passed to the builder as given; the request is sent
        // as GET, and the body is parsed as a GoodsCommentBean.
        RequestBean getComment = goodsApi.goods_comment_list_get(act, goods_id, count, page, status, tag);

        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    GoodsCommentBean bean = new Gson().fromJson(result, GoodsCommentBean.class);
                    callbackListener.onSuccess(bean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }

            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };
        HttpUtil.getInstance().RequestGet(getComment.getURL(), getComment.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public void product_bargain_detail(String user_id, String token, String bar_id, ActionCallbackListener callbackListener) {
        // The request is built from the user, token and bar_id, sent as GET, and the body is read
        // into a BargainMallBean.
        RequestBean bean = goodsApi.product_bargain_detail(user_id, token, bar_id);

        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    BargainMallBean mallBean = new Gson().fromJson(result, BargainMallBean.class);
                    callbackListener.onSuccess(mallBean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };
        HttpUtil.getInstance().RequestGet(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), resultLis);

    }

    @Override
    public void submit_product_bargain(String user_id, String token, String bar_id, ActionCallbackListener callbackListener) {
        // Uses the same three arguments as product_bargain_detail, but is sent as POST and parsed
        // into a DoBargainBean.
        RequestBean bean = goodsApi.submit_product_bargain(user_id, token, bar_id);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    DoBargainBean mallBean = new Gson().fromJson(result, DoBargainBean.class);
                    callbackListener.onSuccess(mallBean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };

        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public void add_package_to_cart(String user_id, String token, final ActionCallbackListener callbackListener) {
        // Only user_id and token go to the builder; sent as POST, with the reply parsed as a
        // SubmitProductBean.
        RequestBean bean = goodsApi.add_package_to_cart(user_id, token);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    SubmitProductBean mallBean = new Gson().fromJson(result, SubmitProductBean.class);
                    callbackListener.onSuccess(mallBean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };
        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public void submit_product_post(String token, String package_type, final ActionCallbackListener callbackListener) {
        // package_type is forwarded with the token; sent as POST, with the reply parsed as a
        // SubmitProductBean.
        RequestBean bean = goodsApi.submit_product_post(token, package_type);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    SubmitProductBean mallBean = new Gson().fromJson(result, SubmitProductBean.class);
                    callbackListener.onSuccess(mallBean);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };

        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

    @Override
    public void searchGood(String keyword, final ActionCallbackListener callbackListener) {
        // goodsApi.searchGood takes no arguments, so keyword never enters the URL or the parameter
        // map; it is passed in the slot where other methods pass the context class name.
        RequestBean bean = goodsApi.searchGood();
        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, keyword, new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                // A null callbackListener is accepted here, and Gson runs only when one is
                // present; this is the only method that checks the listener for null.
                if (callbackListener != null) {
                    SearchGood searchGood = new Gson().fromJson(result, SearchGood.class);
                    callbackListener.onSuccess(searchGood);
                }
            }

            @Override
            public void Error(String error) {
                if (callbackListener != null) {
                    callbackListener.onError(error);
                }
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {

            }
        });


    }

    @Override
    public void getGoodsPrice(String act, String goods_id, String attr, String number, String is_detail, final ActionCallbackListener callbackListener) {
        // All five arguments reach the builder; the request is sent as POST, and the reply is
        // parsed into a GoodsAttrBean.
        RequestBean bean = goodsApi.getGoodsPrice(act, goods_id, attr, number, is_detail);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    // The body first goes through StringRequest.getJsonObj before Gson reads it.
                    GoodsAttrBean data = new Gson().fromJson(StringRequest.getJsonObj(result), GoodsAttrBean.class);
                    callbackListener.onSuccess(data);
                } catch (JsonSyntaxException | NullPointerException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }

            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                callbackListener.onError(strMsg);
            }
        };

        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), resultLis);

    }

    @Override
    public void category_query_get(String category_id, String page, final ActionCallbackListener callbackListener) {
        // Fetches one page of a category as GET and parses the reply into a GoodClassifyBean.
        RequestBean bean = goodsApi.category_query_get(category_id, page);
        HttpUtil.GetResultListener resultLis = new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                try {
                    GoodClassifyBean data = new Gson().fromJson(result, GoodClassifyBean.class);
                    callbackListener.onSuccess(data);
                } catch (JsonSyntaxException e) {
                    callbackListener.onError("");
                    e.printStackTrace();
                }

            }

            @Override
            public void Error(String error) {
                callbackListener.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                // As in the other void methods, Failure is reported through onError with only its
                // message.
                callbackListener.onError(strMsg);
            }
        };

        HttpUtil.getInstance().RequestGet(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), resultLis);
    }

}
