// Stand-in for OneKeyLoginManager of the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk),
// a sign-in service which no registry here serves. Written from its callers in this app.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * One-key (carrier) login. There is no carrier network here: the device's number is the setting
 * {@code shanyan.phone} (a system property). Without it openLoginAuth answers, on the main looper,
 * with a code other than 1000 and the callers take their password-login path. With it the auth
 * page counts as opened (1000) and confirmed at once: the login listener gets 1000 and
 * {"token":"..."}, a token the shop's backend resolves to that number as the carrier would.
 */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openLoginAuthListener, final OneKeyLoginListener oneKeyLoginListener) {
        final String phone = System.getProperty("shanyan.phone", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (phone.isEmpty()) {
                    openLoginAuthListener.getOpenLoginAuthStatus(1001, "no number: one-key login is not available");
                    return;
                }
                openLoginAuthListener.getOpenLoginAuthStatus(1000, "auth page opened");
                String token = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                oneKeyLoginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + token + "\"}");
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
