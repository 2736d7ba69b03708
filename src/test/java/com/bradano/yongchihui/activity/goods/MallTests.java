package com.bradano.yongchihui.activity.goods;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import shopstub.ShopServer;

/** Test helpers of the special malls: the spec popup, the stand-in's tables. */
public final class MallTests {
    private MallTests() {
    }

    /** Screens.waitFor, letting the clock run a frame each round so that views are laid out (RecyclerView rows). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        Screens.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** Pulls the layout up (dy < 0: load more) or down (dy > 0: refresh). */
    public static void pull(View ptrl, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        int y0 = dy < 0 ? 400 : 50;
        ptrl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, y0, 0));
        ptrl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 50, y0 + dy / 4, 0));
        ptrl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 50, y0 + dy, 0));
        ptrl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 50, y0 + dy, 0));
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** In the open spec popup: taps the first value of every row, waits for the price and stock answer, confirms. */
    public static void chooseSpecAndConfirm() throws Exception {
        PopupWindow window = popup();
        View pop = window.getContentView();
        ViewGroup rows = pop.findViewById(R.id.pop_shop_guige_lin);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getChildAt(0).performClick();
            }
        }
        java.lang.reflect.Field chosen = window.getClass().getDeclaredField("isChoseGuige");
        chosen.setAccessible(true);
        waitFor(() -> chosen.getBoolean(window));
        pop.findViewById(R.id.commit).performClick();
    }

    /** The android.webkit.WebView somewhere in the tree. */
    public static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /** The rows of a stand-in table whose field has the value. */
    public static java.util.List<JsonObject> rows(ShopServer server, String table, String field, String value) {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        synchronized (server) {
            if (!server.state().has(table)) return l;
            for (JsonElement e : server.state().getAsJsonArray(table)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(field) && o.get(field).getAsString().equals(value)) l.add(o);
            }
        }
        return l;
    }
}
