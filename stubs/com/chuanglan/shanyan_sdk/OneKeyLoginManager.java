// Stand-in for OneKeyLoginManager of the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk),
// which no registry here serves. Written from its callers in this app.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * One-key (carrier) login. There is no carrier network here to give the phone number, so
 * openLoginAuth answers, on the main looper, with a code other than 1000 and opens no page; the
 * callers then take their password-login path.
 */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openLoginAuthListener, OneKeyLoginListener oneKeyLoginListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                openLoginAuthListener.getOpenLoginAuthStatus(1001, "one-key login is not available");
            }
        });
    }

    public void finishAuthActivity() {
    }

    public void unregisterOnClickPrivacyListener() {
    }

    public void removeAllListener() {
    }
}
