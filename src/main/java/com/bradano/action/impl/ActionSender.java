/*
 * Turns a RequestBean into a POST through the HttpUtil singleton and routes the reply to one of
 * three callback styles. Each entry point wraps its callback in an Answer, puts that with the
 * target Type and inData flag into a Listener or CodeListener, and passes it to the private send,
 * which picks a plain or a file POST. Each HttpUtil callback the listener receives is forwarded to
 * one Answer method.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.httpapi.http.HttpUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.http.StringRequest;

import java.lang.reflect.Type;

/**
 * 各 ActionImpl 共用的发送：成功时按 type 解析（type 为 null 时交出原始 JSON 字符串；inData 为 true 时只解析 data 字段），
 * 解析失败交给 onError；file 为 true 时用 multipart 发送，值为本地文件路径的字段作为文件上传。
 */
final class ActionSender {
    private ActionSender() {
    }

    /** 三种回调的共同出口 */
    private interface Answer {
        void success(Object data);

        void error(String msg);

        void failure(int code, String msg);
    }

    /**
     * Adapts HttpUtil's three callbacks onto an Answer; type and inData decide what a successful
     * body becomes.
     */
    private static class Listener implements HttpUtil.GetResultListener {
        private final Type type;
        private final boolean inData;
        private final Answer answer;

        Listener(Type type, boolean inData, Answer answer) {
            this.type = type;
            this.inData = inData;
            this.answer = answer;
        }

        @Override
        public void Result(String result) {
            Object data;
            try {
                // A null type passes the body string on untouched; otherwise Gson reads the whole
                // body, or with inData what StringRequest.getJsonObj returns for it. Gson's parse
                // errors are RuntimeExceptions, as is anything getJsonObj throws, so both land in
                // the catch.
                data = type == null ? result : new Gson().fromJson(inData ? StringRequest.getJsonObj(result) : result, type);
            } catch (RuntimeException e) {
                answer.error("json error");
                return;
            }
            // Success is delivered outside the try, so an exception thrown by the caller's
            // onSuccess is not reported as "json error".
            answer.success(data);
        }

        @Override
        public void Error(String error) {
            answer.error(error);
        }

        @Override
        public void Failure(int errorEnum, String strMsg) {
            answer.failure(errorEnum, strMsg);
        }
    }

    /** 服务端错误码也交给 Failure(code, message) */
    private static class CodeListener extends Listener implements HttpUtil.GetCodeResultListener {
        /**
         * Behaves exactly like Listener; the only difference is the extra GetCodeResultListener
         * type that HttpUtil receives.
         */
        CodeListener(Type type, boolean inData, Answer answer) {
            super(type, inData, answer);
        }
    }

    /**
     * Both branches post the bean's URL and parameter map, tagged with the context's simple class
     * name, e.g. "OrderActivity" for an activity of that class; context must be non-null because
     * getClass is called on it.
     */
    private static void send(Context context, RequestBean bean, boolean file, HttpUtil.GetResultListener listener) {
        if (file) {
            HttpUtil.getInstance().RequestPostFile(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), listener);
        } else {
            HttpUtil.getInstance().RequestPost(bean.getURL(), bean.getMaps(), context, context.getClass().getSimpleName(), listener);
        }
    }

    /** 错误和网络失败都交给 onError */
    static void post(Context context, RequestBean bean, Type type, boolean inData, boolean file, final ActionCallbackListener cb) {
        send(context, bean, file, new Listener(type, inData, new Answer() {
            public void success(Object data) { cb.onSuccess(data); }
            public void error(String msg) { cb.onError(msg); }
            // The numeric code is dropped, so this callback style sees server and network failures
            // only as a message.
            public void failure(int code, String msg) { cb.onError(msg); }
        }));
    }

    /** 服务端错误码和网络错误交给 onFailure，解析失败交给 onError */
    static void post(Context context, RequestBean bean, Type type, boolean inData, final IActionCallbackListener cb) {
        send(context, bean, false, new CodeListener(type, inData, new Answer() {
            public void success(Object data) { cb.onSuccess(data); }
            public void error(String msg) { cb.onError(msg); }
            public void failure(int code, String msg) { cb.onFailure(code, msg); }
        }));
    }

    /** 结果交给 bean 上由调用方设置的 IRequestListener（key 为请求地址）；返回 bean */
    static RequestBean send(Context context, final RequestBean bean, Type type, boolean inData, boolean file) {
        send(context, bean, file, new Listener(type, inData, toBean(bean)));
        return bean;
    }

    /** 同上，但服务端错误码交给 IRequestListener.onFailure(code, message) */
    static RequestBean sendCoded(Context context, final RequestBean bean, Type type) {
        send(context, bean, false, new CodeListener(type, false, toBean(bean)));
        return bean;
    }

    /**
     * Every method reads bean.getiRequestListener() only when the reply arrives, so the listener
     * may be set on the returned bean after send or sendCoded, but it must be set by then.
     */
    private static Answer toBean(final RequestBean bean) {
        return new Answer() {
            public void success(Object data) { bean.getiRequestListener().onSuccess(bean.getURL(), data); }
            public void error(String msg) { bean.getiRequestListener().onError(msg); }
            public void failure(int code, String msg) { bean.getiRequestListener().onFailure(code, msg); }
        };
    }
}
