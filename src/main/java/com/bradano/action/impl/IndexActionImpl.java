/*
 * Implements IndexAction by handing each RequestBean that IndexApiImpl builds to ActionSender
 * together with the type to parse, or null to pass the raw reply string. getHome reports through
 * an ActionCallbackListener, where failures reach onError; the ad, head and zero-yuan requests use
 * an IActionCallbackListener, which also receives server failure codes.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.action.IndexAction;
import com.bradano.action.bean.Home;
import com.bradano.action.bean.ZeroYuanPurchaseHomeDateBean;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.IndexApiImpl;

import java.lang.reflect.Type;

/**
 * 首页。结果在主线程回调；没有对应 bean 的请求交出原始 JSON 字符串。
 */
public class IndexActionImpl extends IndexApiImpl implements IndexAction {

    /**
     * Handed to ActionSender on each request; its class name becomes the request tag.
     */
    private Context context;

    public IndexActionImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getHome(String tag, ActionCallbackListener callbackListener) {
        post(super.getHome(), Home.class, callbackListener);
    }

    @Override
    public void getIndexAd(String position_id, IActionCallbackListener updateHandler) {
        post(super.getIndexAd(position_id), null, updateHandler);
    }

    @Override
    public void getIndexAd(IActionCallbackListener updateHandler) {
        post(super.getIndexAd(), null, updateHandler);
    }

    @Override
    public void getIndexHead(IActionCallbackListener updateHandler) {
        post(super.getIndexHead(), null, updateHandler);
    }

    @Override
    public void getIndexZeroYuan(IActionCallbackListener updateHandler) {
        // inData is false, so the bean is parsed from the whole reply and its data field matches
        // the top-level "data" key.
        post(super.getIndexZeroYuan(), ZeroYuanPurchaseHomeDateBean.class, updateHandler);
    }

    private void post(RequestBean bean, Type type, ActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, false, cb);
    }

    private void post(RequestBean bean, Type type, IActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, cb);
    }
}
