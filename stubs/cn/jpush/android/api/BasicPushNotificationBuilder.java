// Stand-in for BasicPushNotificationBuilder of the JPush Android SDK (cn.jpush.android.api), which
// no registry here serves. Written from its callers in this app.
package cn.jpush.android.api;

import android.content.Context;

/** The look of push notifications: the status-bar icon. */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
