/*
 * Receives JPush broadcasts and branches on the intent action. Registration ids, custom messages,
 * notification arrivals, rich-push callbacks and connection changes are only logged. An opened
 * notification is the one case that acts: its extra JSON is forwarded to
 * MyPushManager.MessageClickOpenActivity so the matching screen opens.
 */
package com.bradano.yongchihui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class PushReceiver extends BroadcastReceiver {
    private final String TAG = "MyReceiver";
    public PushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each branch reads its payload from these extras under a different JPush EXTRA key.
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            logInfo(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            logInfo(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            logInfo(TAG, "[MyReceiver] 接收到后台通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String ALERT = bundle.getString(JPushInterface.EXTRA_ALERT);
            logInfo(TAG, "[MyReceiver] 用户点击打开了通知" + " EXTRA:  " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            // The receiver's own context is passed on, which is why MyPushManager adds
            // FLAG_ACTIVITY_NEW_TASK to its launches.
            MyPushManager.MessageClickOpenActivity(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            logInfo(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            logInfo(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action is only logged.
            logInfo(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
    /**
     * Single logging point for every branch, all at info level under the given tag.
     */
    public void logInfo(String tag, String info) {
        Log.i(tag, info);

    }


}
