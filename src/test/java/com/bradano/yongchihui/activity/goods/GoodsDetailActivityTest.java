/*
 * Robolectric tests of GoodsDetailActivity, using the server and the helpers inherited from
 * GoodsUi. Every test opens the screen through open, which builds it from a goods_id extra and
 * waits for the expected goods name. The tests then drive the comment drawer and its tabs, comment
 * paging while the server fails and recovers, and the collect, cart and home buttons. Results are
 * checked through adapter counts, toasts, the server's JSON state and the next started activity.
 */
package com.bradano.yongchihui.activity.goods;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older single-page goods detail (GoodsDetailActivity; nothing starts it, so it gets goods_id as the newer one does). */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest extends GoodsUi {
    /**
     * setup creates, starts and resumes the activity. Loading is asynchronous, so the wait on the
     * expected name also confirms that the right goods came back.
     */
    private static GoodsDetailActivity open(String id, String name) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.application, GoodsDetailActivity.class).putExtra("goods_id", id);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, i).setup().get();
        Screens.waitFor(() -> shown(a, R.id.tv_goods_name).equals(name));
        return a;
    }

    @Test
    public void theCommentDrawerShowsCommentsByTab() throws Exception {
        GoodsDetailActivity a = open("5", "速游防雾高清泳镜");
        tap(a.findViewById(R.id.tv_comments_count));
        DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.drawer_layout);
        // the slide runs on frames: let them pass
        Screens.waitFor(() -> {
            // Each round moves the clock 100 ms and lets computeScroll step the slide, until the
            // end drawer counts as open.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END);
        });
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tablayout_comment);
        // A tab label is the rank name, a newline, then the count: "全部\n2" means two comments in
        // all.
        Screens.waitFor(() -> tabs.getTabAt(0).getText().toString().equals("全部\n2"));
        // the counts include the list's refresh header row
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_comments);
        // With the header row counted, tab 3 shows one row, the header alone, and tab 1 shows two
        // rows, the header and one comment.
        tabs.getTabAt(3).select();
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        tabs.getTabAt(1).select();
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void commentsPageAndAnotherTabStartsAgain() throws Exception {
        // Twelve comments on goods 9: the first has rank 1 and the other eleven rank 5.
        com.google.gson.JsonArray all = server.state().getAsJsonArray("comments");
        for (int n = 0; n < 12; n++)
            all.add(com.google.gson.JsonParser.parseString("{\"comment_id\":\"9" + n + "\",\"goods_id\":\"9\",\"user_name\":\"u\",\"comment_rank\":"
                    + (n == 0 ? 1 : 5) + ",\"content\":\"c" + n + "\",\"add_time\":\"2024-05-01 12:00:00\"}"));
        GoodsDetailActivity a = open("9", "余氯PH检测试剂盒");
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_comments); // counts include the refresh header row
        // 11 rows are the header plus a first page of 10 of the 12 comments.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        row(rv, 0);
        // JsonObject.add replaces the "comments" array with a bare number, so both the refresh and
        // the load-more fail, and each failure adds exactly one toast.
        server.state().add("comments", new com.google.gson.JsonPrimitive(0));   // the server fails a refresh and a load-more
        int toasts = ShadowToast.shownToastCount();
        pull(rv, true);
        Screens.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        pull(rv, false);
        Screens.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        // With the array back, the failed load-more has not moved the page on, so the next one
        // fetches page 2: the header, 10 and 2 make 13.
        server.state().add("comments", all);                                     // then both work again, from page 2
        pull(rv, false);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        ((TabLayout) a.findViewById(R.id.tablayout_comment)).getTabAt(3).select();
        // Tab 3 has one comment here, so the header and that comment make 2.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // back to a tab of two pages, the second page loads again
        ((TabLayout) a.findViewById(R.id.tablayout_comment)).getTabAt(0).select();
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        row(rv, 0);
        pull(rv, false);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 13);
    }

    @Test
    public void collectCartAndHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsDetailActivity a = open("2", "清源砂缸过滤器 500型");
        tap(a.findViewById(R.id.img_collect_icon));
        // Logged out, collecting only shows the please_login toast.
        assertEquals(a.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        String uid = Logins.demo();
        tap(a.findViewById(R.id.img_collect_icon));
        // has("collects") is checked first, because the array is only there after a first collect,
        // and getAsJsonArray would return null before then.
        Screens.waitFor(() -> server.state().has("collects") && server.state().getAsJsonArray("collects").toString().contains("\"goods_id\":\"2\""));
        tap(a.findViewById(R.id.tv_add_cart));
        // commit in the spec popup confirms the add to cart.
        tap(shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView().findViewById(R.id.commit));
        Screens.waitFor(() -> cart(server, uid).contains("\"goods_id\":\"2\""));
        tap(a.findViewById(R.id.tv_cart));
        assertEquals(ShopCartActivity.class.getName(), started(a));
        tap(a.findViewById(R.id.img_home_icon));
        // The home icon finishes the detail screen.
        assertTrue(a.isFinishing());
    }
}
