package com.bradano.yongchihui.uitls;

/**
 * App-wide constants. The RequestCode_* values are also used as result codes, so each is distinct
 * and none is RESULT_OK (-1), RESULT_CANCELED (0) or RESULT_FIRST_USER (1).
 */
public class AppConfig {
    public static final int RequestCode_AddAddress = 1001;
    public static final int RequestCode_UpdataAddress = 1002;
    public static final int RequestCode_UpdataPayWay = 1003;
    public static final int RequestCode_UpdataInfo = 1004;
    public static final int RequestCode_updataQuans = 1005;
    public static final int RequestCode_ChoosPickUpPoint = 1006;
    /** Sequence number handed to JPushInterface.setAlias. */
    public static final int JPUSH_USERID_ALIAS = 1;
    /** WeChat open-platform app id, used by WXAPIFactory.createWXAPI. */
    public static final String WX_APP_ID = "wx_app_id";
    /** Bugly app id, used by Bugly.init (its upgrade module serves Beta.checkUpgrade). */
    public static final String BUGLY_APP_ID = "bugly_app_id";
}
