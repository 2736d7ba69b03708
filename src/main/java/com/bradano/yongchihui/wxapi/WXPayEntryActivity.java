package com.bradano.yongchihui.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Entry WeChat opens with the result of a payment. The result goes to the listener the paying
 * screen set with setWxResListener; the entry then closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    private static WxOnResponseListener wxResListener;

    /**
     * Set right after a payment is sent; the last screen to set it gets the result.
     */
    public static void setWxResListener(WxOnResponseListener listener) {
        wxResListener = listener;
    }

    @Override
    public void onResp(BaseResp resp) {
        WxOnResponseListener listener = wxResListener;
        wxResListener = null;
        if (listener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess(resp);
            } else {
                listener.onFail(resp);
            }
        }
        finish();
    }
}
