package com.bradano.yongchihui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Base of the goods area's tests: the stand-in per class, the demo user's login, finding views by text, taps past isFastClick. */
public abstract class GoodsUi {
    protected static shopstub.ShopServer server;

    @org.junit.BeforeClass
    public static void startBackend() {
        server = Screens.backend();
    }

    @org.junit.AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @org.junit.After
    public void forgetUser() {
        logout();
    }

    /** Taps the scan button of host, types code into the scanner stand-in, confirms, and hands the result back. */
    public static void scan(android.app.Activity host, View button, String code) throws Exception {
        tap(button);
        Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(host).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult req = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(com.yzq.zxinglibrary.android.CaptureActivity.class.getName(), started(host));
        android.app.Activity capture = org.robolectric.Robolectric.buildActivity(com.yzq.zxinglibrary.android.CaptureActivity.class, req.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) root.getChildAt(0)).setText(code);
        root.getChildAt(1).performClick();
        org.robolectric.Shadows.shadowOf(host).receiveResult(req.intent, org.robolectric.Shadows.shadowOf(capture).getResultCode(),
                org.robolectric.Shadows.shadowOf(capture).getResultIntent());
    }

    /** The text of the TextView id under root. */
    public static String shown(Object root, int id) {
        View v = root instanceof android.app.Activity ? ((android.app.Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The class name of the next screen started from a. */
    public static String started(android.app.Activity a) {
        return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Logs the seed's demo user in through passport/act_login and keeps it as LoginActivity does. */
    public static String login() throws Exception {
        Context c = RuntimeEnvironment.application;
        final Object[] got = new Object[1];
        new LoginActionImpl(c).loginAccount("13800138000", "123456", "GoodsUi", new ActionCallbackListener() {
            public void onSuccess(Object data) {
                got[0] = data;
            }

            public void onError(String msg) {
                got[0] = msg;
            }
        });
        Screens.waitFor(() -> got[0] != null);
        String id = ((LoginAccount) got[0]).getData().getUser_id();
        BaseApplication.user_id = id;
        LoginUtil.LoginOK(c, id);
        return id;
    }

    public static void logout() {
        LoginUtil.Logout(RuntimeEnvironment.application);
        BaseApplication.user_id = "";
        LoginUtil.onLoginAfterToDoListener = null;
    }

    /** The user's cart rows in the stand-in, as JSON text. */
    public static String cart(shopstub.ShopServer server, String uid) {
        StringBuilder sb = new StringBuilder();
        if (server.state().has("cart"))
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("cart"))
                if (e.getAsJsonObject().get("user_id").getAsString().equals(uid)) sb.append(e);
        return sb.toString();
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The view of that id in the nearest row around v that has one. */
    public static View near(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The row view of an item of a RecyclerView, laid out first. */
    public static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A finger pull on a pull-to-refresh view: down to refresh, up to load more. */
    public static void pull(View v, boolean down) {
        long t = android.os.SystemClock.uptimeMillis();
        float y0 = 800, y1 = down ? 1600 : 0;
        int[] acts = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {y0, (y0 + y1) / 2, y1, y1};
        for (int i = 0; i < 4; i++) v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, acts[i], 100, ys[i], 0));
    }

    private static void reset(Class<?> c, String field, Object v) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, v);
    }

    /** A tap as a user would make it, more than a second after the last (MyUtil.isFastClick, ButterKnife's debounce). */
    public static void tap(View v) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // both guards are static: a test's clock starts again and its queue is dropped, so clear what an earlier test left
        reset(com.bradano.common.utils.MyUtil.class, "lastClickTime", 0L);
        reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }
}
