/*
 * Checks that tapping a push notification opens the page named in its JSON payload. The helper tap
 * builds the broadcast that JPush sends when a notification is opened, delivers it and runs the
 * main looper, then returns the next activity the application started. The first test keeps
 * MainActivity running and expects each payload type to start its page directly. The second test
 * first empties the activity manager and expects the tap to start WelcomeAct, which opens the page
 * itself once its delayed work has run. Both tests clear ActivityManager first, because it is a
 * process-wide singleton.
 */
package com.bradano.yongchihui.service;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.bradano.common.base.ActivityManager;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.WelcomeAct;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.activity.mine.MyMessageDetailActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification, delivered as JPush broadcasts it, opens the page it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends WithBackend {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The broadcast JPush sends when the user taps a notification; the receiver is the manifest's. */
    private static Intent tap(String type, String value, String info) {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.addCategory(app().getPackageName());
        // setPackage limits delivery to this app's own package.
        opened.setPackage(app().getPackageName());
        opened.putExtra(JPushInterface.EXTRA_ALERT, "新消息");
        // For example, tap("Goods", "8", "") gives {"type":"Goods","value":"8","info":""}, which
        // the receiver reads by its type and value.
        opened.putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"type\":\"" + type + "\",\"value\":\"" + value + "\",\"info\":\"" + info + "\"}");
        app().sendBroadcast(opened);
        // The broadcast is dispatched on the main looper, and idle() runs it so the receiver has
        // finished before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null when nothing was started, and the negative checks below rely on that.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void nothingRunning() {
        ActivityManager.getInstance().finishAllActivity();
        // Passing a null resume clears the manager's record of a current activity, so the push
        // path sees no running app.
        ActivityManager.getInstance().onActivityResumed(null);
    }

    @Test
    public void withTheAppRunningATapOpensTheGoodsArticleMessageOrWebPage() {
        nothingRunning();
        // commit() writes the preference synchronously, so the flag is stored before MainActivity
        // reads it.
        app().getSharedPreferences("Sysini1", 0).edit().putBoolean("FIRST", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // This drops the activities MainActivity started during setup, so the next
        // getNextStartedActivity is the one the push started.
        shadowOf(app()).clearNextStartedActivities();

        Intent goods = tap("Goods", "8", "");
        assertEquals(Mall_GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("8", goods.getExtras().getString("goods_id"));
        Intent article = tap("Article", "31", "");
        assertEquals(ArticleWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("31", article.getStringExtra("ArticleId"));
        // the receiver's context is no activity: the message page opens all the same
        Intent message = tap("Message", "5", "");
        assertEquals(MyMessageDetailActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("5", message.getStringExtra("message_id"));
        Intent web = tap("WebView", "https://shop.example/zhuce.html", "用户协议");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        // the web page loads the url under the title
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("用户协议"));
        assertEquals("https://shop.example/zhuce.html", ((WebView) page.findViewById(R.id.webview)).getUrl());

        // an unknown type or a payload that is no JSON opens nothing
        assertNull(tap("Coupon", "1", ""));
        // This payload carries no category and no alert, and its extra cannot be parsed as JSON.
        Intent bad = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app().getPackageName());
        bad.putExtra(JPushInterface.EXTRA_EXTRA, "not json");
        app().sendBroadcast(bad);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withNothingRunningATapStartsTheAppWhichThenOpensThePage() {
        nothingRunning();
        app().getSharedPreferences("Sysini1", 0).edit().putBoolean("installation_FIRST", false).putBoolean("FIRST", false).commit();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        Intent start = tap("Goods", "8", "");
        // Because nothing is resumed, the push is carried inside the WelcomeAct intent as a "data"
        // bundle instead of opening the goods page.
        assertEquals(WelcomeAct.class.getName(), start.getComponent().getClassName());
        Bundle data = start.getBundleExtra("data");
        assertEquals("Jpush", data.getString("type"));
        assertEquals("Goods", data.getString("pushType"));

        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class, start).setup().get();
        // Advancing the looper clock by five seconds runs the welcome screen's delayed posts,
        // which start the following activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // the last started comes first: the goods page opens over the main screen
        Intent goods = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Mall_GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("8", goods.getExtras().getString("goods_id"));
        // MainActivity was started before the goods page, so it comes off the queue second.
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
