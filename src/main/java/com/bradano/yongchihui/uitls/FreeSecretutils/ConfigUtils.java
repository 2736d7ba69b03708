package com.bradano.yongchihui.uitls.FreeSecretutils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Page themes of the one-key login SDK. Portrait and landscape use the SDK's default page.
 */
public class ConfigUtils {
    public static ShanYanUIConfig getCJSConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }

    public static ShanYanUIConfig getCJSLandscapeUiConfig(Context context) {
        return getCJSConfig(context);
    }
}
