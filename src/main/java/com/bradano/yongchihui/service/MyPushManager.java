/*
 * Wraps the JPush SDK and routes opened notifications to screens. Setup and control calls delegate
 * straight to JPushInterface, while tag and alias requests are posted as messages to the static
 * mHandler. When PushReceiver reports a notification click, it hands the extra JSON to
 * MessageClickOpenActivity. That method parses the JSON into a PushMsgBean and either opens the
 * target screen at once or, when no activity is alive, restarts through WelcomeAct. A static
 * listener list lets other code subscribe to messages fanned out by pulishPushMessage.
 */
package com.bradano.yongchihui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.reflect.TypeToken;
import com.bradano.common.base.ActivityManager;
import com.bradano.httpapi.http.StringRequest;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.WelcomeAct;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.activity.mine.MyMessageDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息推送管理器
 * 推送方：极光推送
 */

public class MyPushManager {
    private static final int MSG_SET_ALIAS = 1001;//设置别名
    private static final int MSG_SET_TAGS = 1002;//设置标签集合

    /**
     * Shared static registry. Registration order decides delivery order in pulishPushMessage, and
     * addPushListener keeps each listener at most once.
     */
    private static List<PushMessageListener> pushListeners = new ArrayList();
    /**
     * Built with the default constructor, so it is bound to the looper of the thread that first
     * loads this class. Every tag and alias request is posted here.
     */
    public static final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    break;

                case MSG_SET_TAGS:
                    break;
                default:

            }
        }
    };

    /**
     * Ignores null and listeners already present, so registering the same listener repeatedly does
     * not cause duplicate deliveries.
     */
    public static void addPushListener(PushMessageListener pushLis) {
        if (pushLis != null && !pushListeners.contains(pushLis)) {
            pushListeners.add(pushLis);
        }
    }

    /**
     * Null or unregistered listeners are ignored, and membership is checked by equals, as in
     * addPushListener.
     */
    public static void removePushListener(PushMessageListener pushLis) {
        if (pushLis != null && pushListeners.contains(pushLis)) {
            pushListeners.remove(pushLis);
        }
    }

    /**
     * Calls each registered listener synchronously, in registration order, on the caller's thread,
     * passing the same context, text and scene to all of them.
     */
    public static void pulishPushMessage(Context context, String msg, Scene scene) {
        Iterator iterator = pushListeners.iterator();

        while (iterator.hasNext()) {
            PushMessageListener pus = (PushMessageListener) iterator.next();
            pus.message(context, msg, scene);
        }
    }

    @Deprecated
    public static void notificationClick(Context context, String extras) {

    }

    /**
     * Decision order: if the app is in the foreground, or any tracked activity still exists, the
     * target screen opens directly on top of the existing stack. Only when no activities remain is
     * WelcomeAct started, receiving the push type, value and info in a bundle under the key data.
     */
    public static void MessageClickOpenActivity(Context context, String extras) {

        PushMsgBean pushBen = StringRequest.getBean(extras, new TypeToken<PushMsgBean>() {
        });
        // Extras that do not yield a bean open nothing.
        if (pushBen == null)
            return;

        if (ActivityManager.getInstance().appInForeground()) {
            starPushMsgActivity(context, pushBen);
        } else {
            if (!ActivityManager.getInstance().getActivitys().isEmpty())
                starPushMsgActivity(context, pushBen);
            else {
                Bundle data = new Bundle();
                data.putString("type", "Jpush");
                data.putString("pushType", pushBen.getType());
                data.putString("value", pushBen.getValue());
                data.putString("info", pushBen.getInfo());
                Intent intent = new Intent(context, WelcomeAct.class);
                intent.putExtra("data", data);
                // A new task is needed because the context may not be an activity: PushReceiver
                // passes its own receiver context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        }

    }

    /**
     * Picks the destination by exact string match on the type: Goods, Article, Message or WebView.
     * The value carries the goods id, article id, message id or URL respectively, and any other
     * type starts nothing.
     */
    public static void starPushMsgActivity(Context context, PushMsgBean txdata) {
        if (txdata == null)
            return;
        Intent it = new Intent();
        // Set once before the branches, because callers such as PushReceiver pass a non-activity
        // context.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (txdata.getType().equals("Goods")) {
            it.setClass(context, Mall_GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", txdata.getValue());
            it.putExtras(bundle);
            context.startActivity(it);
        }

        if (txdata.getType().equals("Article")) {
            it.setClass(context, ArticleWebActivity.class);
            it.putExtra("ArticleId", txdata.getValue());
            context.startActivity(it);
        }

        if (txdata.getType().equals("Message")) {
            it.setClass(context, MyMessageDetailActivity.class);
            it.putExtra("message_id", txdata.getValue());
            // When given an activity, the message detail is opened for a result with request code
            // 2; otherwise it is started normally.
            if (context instanceof Activity) ((Activity) context).startActivityForResult(it, 2); else context.startActivity(it);
        }

        if (txdata.getType().equals("WebView")) {
            it.setClass(context, WebViewActivity.class);

            it.putExtra("url", txdata.getValue());
            // The info field doubles as the page title for web pushes.
            it.putExtra("title", txdata.getInfo());
            context.startActivity(it);
        }
    }

    public static void initPush(Context context) {
        JPushInterface.init(context);
        JPushInterface.setDebugMode(false);

        //配置推送样式
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        // The launcher icon becomes the status-bar icon for this style, which is registered under
        // builder id 2.
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        JPushInterface.setPushNotificationBuilder(2, builder); // 设置为自定义的通知栏样式

    }

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    public static void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    public static String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    private static TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i) {
                case 6002:
                    Handler mHandler = MyPushManager.mHandler;
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1001, s), 1000 * 60);
                    break;
            }

        }
    };
    private static TagAliasCallback tagAddCallBack = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i) {
                case 6002:
                    Handler mHandler = MyPushManager.mHandler;
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1002, set), 1000 * 60);
                    break;
            }

        }
    };

    /**
     * Splits on commas into a LinkedHashSet, so duplicates collapse and first-seen order is kept:
     * "vip,a,vip" becomes {vip, a}.
     */
    public static void setTags(String tag) {
        String[] sArray = tag.split(",");
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            tagSet.add(sTagItme);
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }

    public static void setAlias(String alias) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
    /**
     * Posts the same message code as setTags, but with no tag set attached.
     */
    public static void removeTags() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS,null));
    }

    /**
     * Posts the same message code as setAlias, but with no alias attached.
     */
    public static void removeAlias() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,null));
    }

    /**
     * Implemented by subscribers registered through addPushListener; receives whatever context,
     * text and scene pulishPushMessage passes.
     */
    public interface PushMessageListener {
        void message(Context ctx, String message, Scene scene);
    }

    /**
     * Scene values label a published message. The last four share their names with the push types
     * that starPushMsgActivity matches.
     */
    public static enum Scene {
        logOut,
        other,
        Goods,
        Article,
        Message,
        WebView;

        private Scene() {
        }
    }
}
