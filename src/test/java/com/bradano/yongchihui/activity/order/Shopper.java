package com.bradano.yongchihui.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order-area test helpers and base: one stand-in per test class;
 * set-up at the stand-in; finding and waiting on views.
 */
public abstract class Shopper extends WithBackend {
    /** Lets ButterKnife re-enable taps (its debounce posts to the main looper) before the next test. */
    @After
    public void runQueuedTaps() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The demo user at the stand-in. */
    protected static JsonObject user() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Waits until the screen has started the next screen and returns its intent. */
    public static Intent next(Activity a) throws Exception {
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the next screen started, checks it is this one and returns its intent. */
    public static Intent started(Activity a, Class<?> screen) throws Exception {
        Intent in = next(a);
        assertEquals(screen.getName(), in.getComponent().getClassName());
        return in;
    }

    /** Starts a screen with this intent (or, without one, with "data" holding the key-value pairs, if any). */
    public static <T extends Activity> T open(Class<T> screen, Intent in, String... kv) {
        if (in == null) {
            Bundle b = new Bundle();
            for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
            in = new Intent(RuntimeEnvironment.application, screen);
            if (kv.length > 0) in.putExtra("data", b);
        }
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    public static List<View> views(Activity a, int id) {
        return all(a.getWindow().getDecorView(), id);
    }

    /** Sends one act to the stand-in as set-up ("act", "key", "value", ...) and returns its raw answer. */
    public static String call(ShopServer server, String act, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("act=").append(act);
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        try (InputStream in = new URL(server.url() + "/qdapi/?" + q).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Puts goods (with the first value of each property) into the demo user's cart. */
    public static String addToCart(ShopServer server, String goodsId, int number) throws Exception {
        JsonArray spec = new JsonArray();
        for (JsonElement g : server.state().getAsJsonArray("goods"))
            if (g.getAsJsonObject().get("goods_id").getAsString().equals(goodsId) && g.getAsJsonObject().has("props"))
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("props")) spec.add(p.getAsJsonObject().getAsJsonArray("values").get(0).getAsJsonObject().get("id"));
        return call(server, "cart/addToCart", "user_id", "1", "goods", "{\"goods_id\":\"" + goodsId + "\",\"number\":\"" + number + "\",\"spec\":" + spec + "}");
    }

    /** Places an order of one goods at the stand-in (pay_id "0" pays it from the balance) and returns its order_id. */
    public static String order(ShopServer server, String goodsId, String payId) throws Exception {
        String rec = JsonParser.parseString(addToCart(server, goodsId, 1)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("supplier_list")
                .get(0).getAsJsonObject().getAsJsonArray("goods_list").get(0).getAsJsonObject().get("rec_id").getAsString();
        String answer = call(server, "checkout/addOrder", "user_id", "1", "sel_goods", rec, "address_id", "1", "pay_id", payId);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
    }

    public static JsonObject order(ShopServer server, String orderId) {
        for (JsonElement e : server.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("order_id").getAsString().equals(orderId)) return e.getAsJsonObject();
        return null;
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the row of a payment-way list that shows this name. */
    public static void tapPayWay(Activity p, String name) {
        for (View v : all(p.getWindow().getDecorView(), R.id.tv_payment_name))
            if (((TextView) v).getText().toString().equals(name)) ((View) v.getParent()).performClick();
    }

    /** Every shown view with this id under root, in screen order. */
    public static List<View> all(View root, int id) {
        List<View> l = new ArrayList<>();
        collect(root, id, l);
        return l;
    }

    private static void collect(View v, int id, List<View> l) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) l.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, l);
    }

    /** Waits until the screen shows every part. */
    public static void shows(final Activity a, final String... parts) throws Exception {
        until(() -> {
            String t = Screens.texts(a.getWindow().getDecorView());
            for (String p : parts) if (!t.contains(p)) return false;
            return true;
        });
    }

    /** Like Screens.waitFor, but the main looper's clock goes on, so that layout passes and delayed posts run. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !Screens.holds(condition); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out; toast: " + ShadowToast.getTextOfLatestToast(), Screens.holds(condition));
    }
}
