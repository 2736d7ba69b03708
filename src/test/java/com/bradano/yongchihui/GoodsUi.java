package com.bradano.yongchihui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Base of the goods area's tests: the stand-in per class, finding views by text. */
public abstract class GoodsUi extends WithBackend {
    @org.junit.After
    public void forgetUser() {
        Logins.out();
    }

    /** Taps the scan button of host, types code into the scanner stand-in, confirms, and hands the result back. */
    public static void scan(android.app.Activity host, View button, String code) throws Exception {
        Taps.tap(button);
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

    /** A finger pull on a pull-to-refresh view: down to refresh, up to load more. The finger rests before it lifts, so the list does not fling on. */
    public static void pull(View v, boolean down) {
        long t = android.os.SystemClock.uptimeMillis();
        float y0 = 800, y1 = down ? 1600 : 0;
        int[] acts = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {y0, (y0 + y1) / 2, y1, y1, y1};
        long[] at = {0, 50, 100, 400, 700};
        for (int i = 0; i < 5; i++) v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + at[i], acts[i], 100, ys[i], 0));
    }
}
