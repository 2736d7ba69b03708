package com.bradano.yongchihui.activity.order;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.yongchihui.Screens;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import shopstub.ShopServer;

/** Order-area test helpers: the demo user logged in as LoginActivity does it, and stand-in requests for set-up. */
public final class Shopper {
    private Shopper() {
    }

    /** Logs the demo user in through the app's login request, then stores the id as LoginActivity does. */
    public static String login() throws Exception {
        final Object[] got = new Object[1];
        new LoginActionImpl(RuntimeEnvironment.application).loginAccount("13800138000", "123456", "LoginActivity",
                new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        got[0] = data;
                    }

                    @Override
                    public void onError(String msg) {
                        got[0] = msg;
                    }
                });
        Shopper.until(() -> got[0] != null);
        String id = ((LoginAccount) got[0]).getData().getUser_id();
        BaseApplication.user_id = id;
        new ShareUtil(RuntimeEnvironment.application).SetContent("userid", id);
        LoginUtil.LoginOK(RuntimeEnvironment.application, id);
        return id;
    }

    /** Sends one act to the stand-in as set-up (e.g. "cart/addToCart", "user_id", "1", ...) and returns its raw answer. */
    public static String call(ShopServer server, String act, String... kv) throws Exception {
        StringBuilder q = new StringBuilder("act=").append(act);
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/qdapi/?" + q).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Puts goods into the demo user's cart (goods_id, number) and returns the answer. */
    public static String addToCart(ShopServer server, String goodsId, int number) throws Exception {
        return call(server, "cart/addToCart", "user_id", "1", "goods",
                "{\"goods_id\":\"" + goodsId + "\",\"number\":\"" + number + "\",\"spec\":" + firstSpec(server, goodsId) + "}");
    }

    /** The first value of each of the goods' properties, as a spec list. */
    static String firstSpec(ShopServer server, String goodsId) {
        com.google.gson.JsonArray spec = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement g : server.state().getAsJsonArray("goods"))
            if (g.getAsJsonObject().get("goods_id").getAsString().equals(goodsId) && g.getAsJsonObject().has("props"))
                for (com.google.gson.JsonElement p : g.getAsJsonObject().getAsJsonArray("props"))
                    spec.add(p.getAsJsonObject().getAsJsonArray("values").get(0).getAsJsonObject().get("id"));
        return spec.toString();
    }

    /** Every shown view with this id under root, in screen order. */
    public static java.util.List<android.view.View> all(android.view.View root, int id) {
        java.util.List<android.view.View> l = new java.util.ArrayList<>();
        collect(root, id, l);
        return l;
    }

    private static void collect(android.view.View v, int id, java.util.List<android.view.View> l) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v.getId() == id || id == -2 && (v instanceof android.support.v7.widget.RecyclerView || v instanceof android.widget.AbsListView)) l.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, l);
    }

    /** Waits until the screen shows every part; on a timeout the failure tells what it shows. */
    public static void shows(final android.app.Activity a, final String... parts) throws Exception {
        try {
            until(() -> {
                String t = Screens.texts(a.getWindow().getDecorView());
                for (String p : parts) if (!t.contains(p)) return false;
                return true;
            });
        } catch (AssertionError e) {
            StringBuilder lists = new StringBuilder();
            for (android.view.View v : all(a.getWindow().getDecorView(), -2)) lists.append(v).append(' ');
            throw new AssertionError("screen shows: " + Screens.texts(a.getWindow().getDecorView()) + " toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " lists: " + lists);
        }
    }

    /** Like Screens.waitFor, letting the main looper's clock go on so that layout passes and delayed posts run. */
    public static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.call()) return;
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue("timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.call());
    }

    /** Places an order of one goods for the demo user at the stand-in (pay_id "0" pays it from the balance) and returns its order_id. */
    public static String order(ShopServer server, String goodsId, String payId) throws Exception {
        com.google.gson.JsonObject cart = com.google.gson.JsonParser.parseString(addToCart(server, goodsId, 1)).getAsJsonObject();
        String rec = cart.getAsJsonObject("data").getAsJsonArray("supplier_list").get(0).getAsJsonObject()
                .getAsJsonArray("goods_list").get(0).getAsJsonObject().get("rec_id").getAsString();
        String answer = call(server, "checkout/addOrder", "user_id", "1", "sel_goods", rec, "address_id", "1", "pay_id", payId);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
    }

    /** An order of the stand-in by id. */
    public static com.google.gson.JsonObject order(ShopServer server, String orderId) {
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("order_id").getAsString().equals(orderId)) return e.getAsJsonObject();
        return null;
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirmDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) ((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
