package com.bradano.action.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.action.IndexAction;
import com.bradano.action.bean.Home;
import com.bradano.action.bean.ZeroYuanPurchaseHomeDateBean;
import com.bradano.httpapi.http.HttpUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.IndexApiImpl;

import java.lang.reflect.Type;

/**
 * 首页。结果在主线程回调；没有对应 bean 的请求交出原始 JSON 字符串。
 */
public class IndexActionImpl extends IndexApiImpl implements IndexAction {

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
        post(super.getIndexZeroYuan(), ZeroYuanPurchaseHomeDateBean.class, updateHandler);
    }

    // 发送请求：成功时按 type 解析（type 为 null 时交出原始 JSON 字符串），解析失败和各种错误都交给 onError
    private void post(RequestBean bean, final Type type, final ActionCallbackListener cb) {
        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), new HttpUtil.GetResultListener() {
            @Override
            public void Result(String result) {
                Object data;
                try {
                    data = type == null ? result : new Gson().fromJson(result, type);
                } catch (RuntimeException e) {
                    cb.onError("json error");
                    return;
                }
                cb.onSuccess(data);
            }

            @Override
            public void Error(String error) {
                cb.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                cb.onError(strMsg);
            }
        });
    }

    // 发送请求：成功时按 type 解析（type 为 null 时交出原始 JSON 字符串）；服务端错误码和网络错误交给 onFailure，解析失败交给 onError
    private void post(RequestBean bean, final Type type, final IActionCallbackListener cb) {
        HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), new HttpUtil.GetCodeResultListener() {
            @Override
            public void Result(String result) {
                Object data;
                try {
                    data = type == null ? result : new Gson().fromJson(result, type);
                } catch (RuntimeException e) {
                    cb.onError("json error");
                    return;
                }
                cb.onSuccess(data);
            }

            @Override
            public void Error(String error) {
                cb.onError(error);
            }

            @Override
            public void Failure(int errorEnum, String strMsg) {
                cb.onFailure(errorEnum, strMsg);
            }
        });
    }
}
