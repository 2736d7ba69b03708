/*
 * Shop requests: each override builds its request with the inherited ShopApiImpl method, hands it
 * with a result type to the private send helper, and returns the RequestBean from
 * ActionSender.send. getSupplierDetails passes true as the third flag, matching its doc comment,
 * while the other two pass false. The last flag is false for every call in this class.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.bean.JsonMessageBean;
import com.bradano.action.bean.ShopBean;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.ShopApiImpl;

import java.lang.reflect.Type;

/**
 * 店铺。每个方法发出请求并返回 RequestBean，结果在主线程交给调用方设置的 IRequestListener（key 为请求地址）。
 */
public class ShopApiAction extends ShopApiImpl {

    /**
     * Context passed to every ActionSender call this object makes.
     */
    private Context context;

    public ShopApiAction(Context context) {
        this.context = context;
    }

    /**
     * 店铺详情：交出 data 中的 ShopBean
     */
    @Override
    public RequestBean getSupplierDetails(String supplierId, String userId) {
        return send(super.getSupplierDetails(supplierId, userId), ShopBean.class, true);
    }

    /**
     * The result is parsed as GoodsListBean, with the data flag false; all twelve filter and
     * paging strings go straight to the parent request builder.
     */
    @Override
    public RequestBean getSupplierGoods(String supplierId, String catId, String pageSize, String page, String brand, String min, String max,
                                        String order, String sort, String filter, String keywords, String isReal) {
        return send(super.getSupplierGoods(supplierId, catId, pageSize, page, brand, min, max, order, sort, filter, keywords, isReal),
                GoodsListBean.class, false);
    }

    /**
     * The result of getSupplierGuanzhu is parsed as the generic JsonMessageBean, with the data
     * flag false.
     */
    @Override
    public RequestBean getSupplierGuanzhu(String supplierId, String userId) {
        return send(super.getSupplierGuanzhu(supplierId, userId), JsonMessageBean.class, false);
    }

    /**
     * inData becomes the third argument of ActionSender.send; the fourth argument is fixed to
     * false.
     */
    private RequestBean send(RequestBean bean, Type type, boolean inData) {
        return ActionSender.send(context, bean, type, inData, false);
    }
}
