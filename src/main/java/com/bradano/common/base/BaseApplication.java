/*
 * Sets up shared services once when the app process starts: the image loader and its display
 * options, the screen size, tracking of the page in front, push setup and Bugly. The options and
 * screen-size fields are filled in here, so they hold usable values only after this onCreate has
 * run.
 */
package com.bradano.common.base;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.bradano.common.R;
import com.bradano.yongchihui.service.MyPushManager;
import com.bradano.yongchihui.uitls.AppConfig;
import com.tencent.bugly.Bugly;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BaseApplication extends Application {
    /** 当前登录用户id，未登录为空串 */
    public static String user_id = "";
    /** 商品图片的默认显示设置 */
    public static DisplayImageOptions options;
    /** 屏幕宽高(px) */
    public static int screenWidth;
    public static int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        //图片加载
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // One placeholder serves for loading, an empty URI and a failed load. RGB_565 stores 2
        // bytes per pixel instead of 4 and has no alpha, which halves bitmap memory. EXIF
        // orientation is applied when decoding.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defult_goods__icon_48dp)
                .showImageForEmptyUri(R.drawable.defult_goods__icon_48dp)
                .showImageOnFail(R.drawable.defult_goods__icon_48dp)
                .cacheInMemory(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        //屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Read once here, in pixels, and not refreshed by this class, so the values match the
        // orientation at launch.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        //前台页面记录
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManager.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ActivityManager.getInstance().onActivityPaused(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        //极光推送
        MyPushManager.initPush(this);
        //Bugly（升级模块，AboutUsActivity 的检查更新用）
        Bugly.init(getApplicationContext(), AppConfig.BUGLY_APP_ID, false);
    }
}
