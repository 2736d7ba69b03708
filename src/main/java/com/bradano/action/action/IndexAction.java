package com.bradano.action.action;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;

/**
 * 首页
 */
public interface IndexAction {
    /**
     * 首页
     */
    void getHome(String userID,ActionCallbackListener callbackListener);
    /**
     * 处理获取到的首页数据
     *
     * @param updateHandler
     */
    void getIndexAd(String cartId,IActionCallbackListener updateHandler);

    /**
     * 获取广告
     *
     * @param updateHandler
     */
    void getIndexAd(IActionCallbackListener updateHandler);
    /**
     * 获取网络数据
     *
     * @param updateHandler
     */
    void getIndexHead(IActionCallbackListener updateHandler);

    /**
     * 获取网络数据
     *
     * @param updateHandler
     */
    void getIndexZeroYuan(IActionCallbackListener updateHandler);
}
