/*
 * Checks the affiliate screens for the demo user, user 1. One customer, user 2 whose up_uid is 1,
 * is seeded once for the class with two orders of 200 and 100. Each test opens the summary screen
 * and waits for its income text to appear. From there the tests open the customers and orders
 * screens by tapping, building each one from the intent the summary started.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Affiliate: the summary of my customers' orders, the customers, the orders. */
@RunWith(RobolectricTestRunner.class)
public class MyRecommendActivityTest extends WithBackend {
    private MyRecommendActivity screen;

    @BeforeClass
    public static void seed() {
        // Written in @BeforeClass, these rows are seeded once and shared by both tests, which only
        // read them.
        Member.add(server, "users", "user_id", "2", "user_name", "小王", "up_uid", "1", "headimg", "", "reg_time", "2024-05-01 00:00:00");
        Member.json(server, "orders", "{\"order_id\":\"9001\",\"user_id\":\"2\",\"status\":\"5\",\"order_amount\":\"200\",\"consignee\":\"小王\","
                + "\"add_time\":\"2024-05-03 10:00:00\",\"goods\":[{\"goods_name\":\"速游防雾高清泳镜\",\"goods_number\":\"2\",\"goods_price\":\"100\"}]}");
        Member.json(server, "orders", "{\"order_id\":\"9002\",\"user_id\":\"2\",\"status\":\"3\",\"order_amount\":\"100\",\"consignee\":\"小王\","
                + "\"add_time\":\"2024-05-04 10:00:00\",\"goods\":[{\"goods_name\":\"速游硅胶泳帽\",\"goods_number\":\"1\",\"goods_price\":\"100\"}]}");
    }

    @Before
    public void open() throws Exception {
        Taps.unlock();
        Logins.demo();
        screen = Robolectric.buildActivity(MyRecommendActivity.class, new Intent()).setup().get();
        TextView income = screen.findViewById(R.id.tv_accu_income);
        // The income is filled after the server answers, and its ￥ prefix is the sign that the
        // summary has arrived.
        Screens.waitFor(() -> income.getText().toString().startsWith("￥"));
    }

    /**
     * Reads a TextView of the summary screen by id; a view of another type fails with a cast
     * error.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryOfMyCustomersOrders() {
        // ￥15.00 is 5% of the 300 ordered, matching the ￥5.00 shown for the 100 order; the counts
        // are 1 customer and 2 orders.
        assertEquals("￥15.00", text(R.id.tv_accu_income));
        assertEquals("包含待结算：￥10.00", text(R.id.tv_include_settlement));
        assertEquals("￥10.00", text(R.id.tv_can_get_money));
        assertEquals("1", text(R.id.tv_1));
        assertEquals("2", text(R.id.tv_2));
    }

    @Test
    public void myCustomersAndTheirOrders() throws Exception {
        Taps.tap(screen.findViewById(R.id.tv_11));
        CumulativeCustomerActivity customers = Robolectric.buildActivity(CumulativeCustomerActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rv = customers.findViewById(R.id.rv);
        Screens.waitFor(() -> rv.getChildCount() == 1);
        // The single customer row sums both orders, 200 + 100 = 300, and counts 2 of them.
        assertEquals(" 小王| 成交金额：¥300.00| 订单：2|", Screens.texts(rv));

        Taps.tap(screen.findViewById(R.id.tv_22));
        CumulativeOrderActivity orders = Robolectric.buildActivity(CumulativeOrderActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = orders.findViewById(R.id.rv);
        // Both orders are loaded, and the first row is the newer 9002, whose 100 yields ￥5.00 and
        // which shows as 待发货.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        String shown = Screens.texts(rows.getChildAt(0));
        assertTrue(shown, shown.startsWith("￥5.00|订单总额：￥100.00| 小王| 2024-05-04 10:00:00| 待发货|"));
        assertTrue(shown.contains("速游硅胶泳帽"));
    }
}
