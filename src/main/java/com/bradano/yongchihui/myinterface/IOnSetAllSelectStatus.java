package com.bradano.yongchihui.myinterface;

/**
 * 编辑全选刷新接口
 */

public interface IOnSetAllSelectStatus {
    //参数 status延迟刷新还是立即刷新 --advanceRefresh -- nowRefresh
    void setAllSelectStatus(String status);
}
