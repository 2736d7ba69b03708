/*
 * Checks paging on two Mine lists, bargains and product reviews. Each list loads 10 items first
 * and the rest on a pull. Eleven bargains and eleven reviews for user 1 are seeded once for the
 * class, and each test logs in the demo user first. An item count of 11 after a pull shows the
 * second page was appended rather than replacing the first.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bargains and my product reviews: lists by pages (10 a page), a bargain opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MyBargainActivityTest extends WithBackend {
    @BeforeClass
    public static void seed() {
        // Eleven rows give one full page of 10 plus one more. Only the eleventh bargain uses
        // bargain 2, prices fall from 149 at i = 1 to 139 at i = 11, and review times rise with i,
        // so review 11 is the latest.
        for (int i = 1; i <= 11; i++) {
            Member.add(server, "kans", "id", String.valueOf(800 + i), "user_id", "1", "bargain_id", i == 11 ? "2" : "1", "now_price", String.valueOf(150 - i));
            Member.add(server, "comments", "comment_id", String.valueOf(850 + i), "user_id", "1", "goods_id", "5", "goods_name", "速游防雾高清泳镜",
                    "content", "评价" + i, "comment_rank", "5", "goods_attr", "黑色", "add_time", "2024-05-" + (10 + i) + " 12:00:00");
        }
    }

    @Before
    public void login() throws Exception {
        Taps.unlock();
        Logins.demo();
    }

    @Test
    public void myBargainsByPagesOpenTheirPage() throws Exception {
        MyBargainActivity screen = Robolectric.buildActivity(MyBargainActivity.class, new Intent()).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        // The first row shows price 139, which is the eleventh bargain, so the highest id comes
        // first.
        assertTrue(Screens.texts(rv.getChildAt(0)), Screens.texts(rv.getChildAt(0)).startsWith("速游女士连体泳衣|原价：¥199.00|最低价：¥59.00|¥139.00|砍价中|"));
        // Pulling with true makes the count grow from 10 to 11 here.
        Member.pull(screen.findViewById(R.id.pullToRefreshLayout), true);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() != 10);
        assertEquals(11, rv.getAdapter().getItemCount());

        // Row 0 is still bargain 2, for goods 7, after the load, so tapping it passes both ids on.
        Taps.tap(rv.getChildAt(0).findViewById(R.id.tv_content));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("7", intent.getStringExtra("goods_id"));
        assertEquals("2", intent.getStringExtra("bargain_id"));
    }

    @Test
    public void myReviewsByPages() throws Exception {
        MyCommodityEvaluationPointActivity screen = Robolectric.buildActivity(MyCommodityEvaluationPointActivity.class, new Intent()).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rvcyclerview);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        // Review 11, the one with the latest time, leads the list.
        assertTrue(Screens.texts(rv), Screens.texts(rv).startsWith("2024-05-21 12:00:00|评价11|"));
        PullToRefreshLayout pull = screen.findViewById(R.id.pll_balance);
        Member.pull(pull, true);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() != 10);
        assertEquals(11, rv.getAdapter().getItemCount());
        // A third pull finds nothing left. The toast is matched in either of two spellings of its
        // text.
        Member.pull(pull, true);
        assertTrue(Member.toast().contains("没有更多") || Member.toast().contains("沒有更多"));
    }
}
