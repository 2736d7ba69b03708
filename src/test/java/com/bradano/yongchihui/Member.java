package com.bradano.yongchihui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import shopstub.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the member screens: seeded rows, rows of a list. */
public final class Member {
    private Member() {
    }

    /** Adds a row to a table of the stand-in's state (key/value pairs) and returns it. */
    public static JsonObject add(ShopServer server, String table, String... kv) {
        synchronized (server) {
            JsonObject db = server.state();
            if (!db.has(table)) db.add(table, new JsonArray());
            JsonObject row = new JsonObject();
            for (int i = 0; i + 1 < kv.length; i += 2) row.addProperty(kv[i], kv[i + 1]);
            db.getAsJsonArray(table).add(row);
            return row;
        }
    }

    /** Adds a row given as JSON (nested values) to a table of the stand-in's state. */
    public static void json(ShopServer server, String table, String json) {
        synchronized (server) {
            JsonObject db = server.state();
            if (!db.has(table)) db.add(table, new JsonArray());
            db.getAsJsonArray(table).add(JsonParser.parseString(json));
        }
    }

    /** The rows of a table of the stand-in's state that belong to the demo user. */
    public static String rows(ShopServer server, String table) {
        synchronized (server) {
            StringBuilder sb = new StringBuilder();
            JsonArray a = server.state().has(table) ? server.state().getAsJsonArray(table) : new JsonArray();
            for (int i = 0; i < a.size(); i++) {
                if ("1".equals(a.get(i).getAsJsonObject().get("user_id").getAsString())) sb.append(a.get(i)).append('\n');
            }
            return sb.toString();
        }
    }

    /** A field of the demo user in the stand-in. */
    public static String user(ShopServer server, String field) {
        synchronized (server) {
            return server.state().getAsJsonArray("users").get(0).getAsJsonObject().get(field).getAsString();
        }
    }

    /** The screen's own fragments (its pages), in order. */
    public static java.util.List<android.support.v4.app.Fragment> pages(android.support.v4.app.FragmentActivity a) {
        java.util.List<android.support.v4.app.Fragment> l = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.bradano.common.base.BaseFragment) l.add(f);
        }
        return l;
    }

    /** A pull on a pull-to-refresh layout: down (refresh) or up at the end (load more). */
    public static void pull(PullToRefreshLayout layout, boolean more) throws Exception {
        Field f = PullToRefreshLayout.class.getDeclaredField("refreshListener");
        f.setAccessible(true);
        BaseRefreshListener l = (BaseRefreshListener) f.get(layout);
        if (more) l.loadMore();
        else l.refresh();
    }

    /** The HTML last loaded into an X5 web view (its system WebView under Robolectric), or "". */
    public static String html(com.tencent.smtt.sdk.WebView wv) {
        ShadowWebView.LoadDataWithBaseURL d = shadowOf((android.webkit.WebView) wv.getView()).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }

    /** The view of the i-th laid-out row of a list. */
    public static View row(RecyclerView rv, int i) {
        return rv.getChildAt(i);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
