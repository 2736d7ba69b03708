/*
 * Untyped result callback: onSuccess receives a plain Object that callers must cast, and failures
 * split into two paths.
 */
package com.bradano.action;

/**
 * 请求结果回调（主线程），失败时带上错误码
 */
public interface IActionCallbackListener {
    void onSuccess(Object data);

    /**
     * 返回内容无法解析
     */
    void onError(String message);

    /**
     * 服务端返回的错误码（非 200）或网络错误
     */
    void onFailure(int errorEvent, String message);
}
