// Stand-in for MobclickAgent of the Umeng analytics SDK (com.umeng.analytics), which no registry
// here serves. Analytics are not collected: every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
