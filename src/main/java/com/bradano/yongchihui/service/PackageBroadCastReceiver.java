package com.bradano.yongchihui.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ShareUtil;

/**
 * Listens, while the main screen lives, for the "com.bradano.login" broadcast that LoginUtil.LoginOK
 * sends, and takes the stored user id as the current one.
 */
public class PackageBroadCastReceiver extends BroadcastReceiver {

    public void register(Activity activity) {
        activity.registerReceiver(this, new IntentFilter("com.bradano.login"));
    }

    public void unregister(Activity activity) {
        activity.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseApplication.user_id = new ShareUtil(context).GetContent("userid");
    }
}
