/*
 * Static UI helpers: blocking repeated clicks, converting dp to pixels, adding strike-through to
 * text, reading the version name, and using fade transitions when opening or closing a page.
 */
package com.bradano.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.SystemClock;
import android.widget.TextView;

public class MyUtil {
    /** 两次点击的最小间隔(毫秒) */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last accepted click; 0 means no click yet. It is shared by all callers, so an
     * accepted click anywhere starts the interval for every other caller.
     */
    private static long lastClickTime;

    /** 防止重复点击：距上次点击不足间隔时返回true */
    public static boolean isFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();
        // elapsedRealtime is not affected by changes to the wall clock. Only accepted clicks reset
        // the timer: if a click is accepted at 5000 ms, one at 5600 is rejected and one at 6100 is
        // accepted.
        boolean fast = lastClickTime != 0 && curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = curClickTime;
        }
        return fast;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 11 dp at density
        // 1.5 is 16.5, which becomes 17.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 文字加删除线，保留画笔原有的其他标志 */
    public static void setTextLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string means the version could not be read.
            return "";
        }
    }

    /** 带动画打开页面 */
    public static void OpenActivityWithAnim(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // The transition override applies to the change just started by startActivity or finish,
        // so it must come after those calls.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** 带动画关闭页面 */
    public static void FinishWithAnim(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
