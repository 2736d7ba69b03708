package com.bradano.yongchihui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradano.yongchihui.uitls.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Entry WeChat opens to hand back a sign-in or share result. It has no screen of its own and
 * closes once the result is in.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }

    /**
     * Receives a WeChat result: onSuccess for BaseResp.ErrCode.ERR_OK, onFail for anything else.
     */
    public interface WxOnResponseListener {
        void onSuccess(BaseResp resp);

        void onFail(BaseResp resp);
    }
}
