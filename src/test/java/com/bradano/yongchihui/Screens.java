package com.bradano.yongchihui;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import shopstub.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the backend stand-in for a test class, waiting on replies, reading a screen. */
public final class Screens {
    /** The stand-in last started: its requests change its state under its lock. */
    private static Object backend = Screens.class;

    private Screens() {
    }

    /** Starts the backend stand-in on 127.0.0.1 and points the app's hosts at it. */
    public static ShopServer backend() {
        ShopServer server = ShopServer.start();
        System.setProperty("shop.backend", server.url());
        backend = server;
        return server;
    }

    /** Checks a condition while no request changes the stand-in's state. */
    public static boolean holds(Callable<Boolean> condition) throws Exception {
        synchronized (backend) {
            return condition.call();
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out", holds(condition));
    }

    /** Every text the view tree shows, joined by '|'. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
