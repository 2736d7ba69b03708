/*
 * Pairs a request URL and its parameter map with a listener that is set after construction; the
 * getters return the same objects that were stored.
 */
package com.bradano.httpapi.http;

import java.util.Map;

/**
 * 一个请求：地址和参数，以及接收结果的监听
 */
public class RequestBean {
    private String URL;
    private Map<String, String> maps;
    private IRequestListener iRequestListener;

    public RequestBean(String URL, Map<String, String> maps) {
        this.URL = URL;
        this.maps = maps;
    }

    public String getURL() {
        return URL;
    }

    public Map<String, String> getMaps() {
        return maps;
    }

    public IRequestListener getiRequestListener() {
        return iRequestListener;
    }

    public void setiRequestListener(IRequestListener iRequestListener) {
        this.iRequestListener = iRequestListener;
    }

    /**
     * onFailure takes a numeric code plus text, the same shape as HttpUtil's Failure callback,
     * while onError carries only a message.
     */
    public interface IRequestListener {
        /**
         * @param key  请求地址（少数请求用自己的标记）
         * @param data 解析后的数据
         */
        void onSuccess(String key, Object data);

        void onError(String message);

        void onFailure(int errorEvent, String message);
    }
}
