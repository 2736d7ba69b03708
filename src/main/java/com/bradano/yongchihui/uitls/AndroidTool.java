package com.bradano.yongchihui.uitls;

import android.os.Build;

/**
 * Device helpers.
 */
public class AndroidTool {
    /**
     * An id for a visitor without an account, built from the device's build fields, so it stays
     * the same across launches.
     */
    public static String getDeviceId() {
        return String.valueOf(Math.abs((Build.BRAND + Build.DEVICE + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT).hashCode()));
    }
}
