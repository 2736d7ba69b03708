package com.bradano.action;

/**
 * 请求结果回调（主线程）
 */
public interface ActionCallbackListener<T> {
    /**
     * 成功，data 为解析后的数据
     */
    void onSuccess(T data);

    /**
     * 失败，message 为提示信息
     */
    void onError(String message);
}
