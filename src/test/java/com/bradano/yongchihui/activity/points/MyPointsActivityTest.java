/*
 * Exercises the points screens against the shared test server, with each test logged in as the
 * demo user. seed adds two integral log rows, a gain of 200 and a spend of 50. MyPointsActivity
 * must show both rows on one page and split them by sign on its other two pages. The check-in on
 * MainActivity's mine page must add 10 points. The points mall test walks from
 * PointsGoodsListActivity into Mall_PointGoodsDetailActivity, where buying the 800-point item is
 * refused at 700 points and goes through at 1000. Screens.waitFor polls until each asynchronous
 * load lands.
 */
package com.bradano.yongchihui.activity.points;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.activity.goods.ShopCartActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points: my points and their log, the daily check-in, the points mall; an item: collect, cart, recommendations, exchange. */
@RunWith(RobolectricTestRunner.class)
public class MyPointsActivityTest extends WithBackend {
    /**
     * Runs once per class, so the two rows, with log ids 911 and 912, stay in the server for every
     * test here.
     */
    @BeforeClass
    public static void seed() {
        Member.add(server, "account_log", "log_id", "911", "user_id", "1", "account_type", "integral", "change", "200",
                "change_desc", "购物赠送", "change_time", "2024-05-01 10:00:00");
        Member.add(server, "account_log", "log_id", "912", "user_id", "1", "account_type", "integral", "change", "-50",
                "change_desc", "积分兑换", "change_time", "2024-05-02 10:00:00");
    }

    /**
     * Each test starts logged in as the demo user.
     */
    @Before
    public void login() throws Exception {
        Taps.unlock();
        Logins.demo();
    }

    @Test
    public void myPointsAndTheirLog() throws Exception {
        MyPointsActivity screen = Robolectric.buildActivity(MyPointsActivity.class, new Intent()).setup().get();
        CollapsingToolbarLayout header = screen.findViewById(R.id.CollapsingToolbarLayout);
        // The header's title is the user's integral as the server holds it; a match means the
        // points request has answered.
        Screens.waitFor(() -> Member.user(server, "integral").equals(String.valueOf(header.getTitle())));
        List<Fragment> pages = Member.pages(screen);
        // The spend-only page is awaited before all three pages are read.
        Screens.waitFor(() -> Screens.texts(pages.get(2).getView()).contains("积分兑换"));
        // Screens.texts joins texts with '|'. The all page lists the spend row before the gain
        // row, the spend with its minus sign and the gain with a plus added.
        assertEquals("积分兑换|2024-05-02 10:00:00|-50|购物赠送|2024-05-01 10:00:00|+200|", Screens.texts(pages.get(0).getView()));
        // This page holds gains only.
        assertEquals("购物赠送|2024-05-01 10:00:00|+200|", Screens.texts(pages.get(1).getView()));
        // This page holds spends only.
        assertEquals("积分兑换|2024-05-02 10:00:00|-50|", Screens.texts(pages.get(2).getView()));

        Taps.tap(screen.findViewById(R.id.btn_recharge));
        // The button opens the points mall.
        assertEquals(PointsGoodsListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDailyCheckInOnTheMinePage() throws Exception {
        // The balance before checking in, compared with the server afterwards.
        int before = Integer.parseInt(Member.user(server, "integral"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Page "5" is the mine page that holds the check-in label.
        main.cutoverPage("5");
        TextView signIn = main.findViewById(R.id.tv_user_sign_in);
        // The label must start unchecked before it is tapped.
        Screens.waitFor(() -> signIn.getText().toString().equals("未签到"));
        Taps.tap(signIn);
        Screens.waitFor(() -> signIn.getText().toString().equals("已签到"));
        assertEquals("签到成功，获得10积分", Member.toast());
        // The check-in adds 10 to the integral stored on the server, not just to the label.
        assertEquals(String.valueOf(before + 10), Member.user(server, "integral"));
    }

    @Test
    public void aPointsItemIsExchangedOnlyWithEnoughPoints() throws Exception {
        PointsGoodsListActivity mall = Robolectric.buildActivity(PointsGoodsListActivity.class, new Intent()).setup().get();
        GridView grid = mall.findViewById(R.id.goods_GridView);
        // The mall must hold exactly two items.
        Screens.waitFor(() -> grid.getChildCount() == 2);
        assertTrue(Screens.texts(grid), Screens.texts(grid).contains("速游硅胶泳帽|积分：800|"));
        // The cap's grid position is found by its text rather than assumed.
        int i = Screens.texts(grid.getChildAt(0)).contains("泳帽") ? 0 : 1;
        grid.performItemClick(grid.getChildAt(i), i, i);
        Intent intent = shadowOf(mall).getNextStartedActivity();
        // Goods_id travels as a string extra; the cap is goods "6".
        assertEquals("6", intent.getStringExtra("Goods_id"));

        // The detail is built from the intent the mall started.
        Mall_PointGoodsDetailActivity detail = Robolectric.buildActivity(Mall_PointGoodsDetailActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("积分：800"));
        // its parameters
        Taps.tap(detail.findViewById(R.id.tv_choos_goods_parameter));
        // Tapping the parameter row opens a popup whose first row lists the material.
        PopupWindow params = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.texts(GoodsUi.row(params.getContentView().findViewById(R.id.rv_parameter), 0)).contains("材质|硅胶|"));
        params.dismiss();
        // collect it, open the cart, open a recommended item
        Taps.tap(detail.findViewById(R.id.img_collect_icon));
        // Collecting writes a row for goods 6 into the server's "collects".
        Screens.waitFor(() -> Member.rows(server, "collects").contains("\"goods_id\":\"6\""));
        Taps.tap(detail.findViewById(R.id.img_cart_icon));
        assertEquals(ShopCartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        GridView recommended = detail.findViewById(R.id.rv_recommend_goods);
        Screens.waitFor(() -> recommended.getChildCount() > 0);
        // A recommended item opens the regular goods detail, not the points one.
        recommended.performItemClick(recommended.getChildAt(0), 0, 0);
        assertEquals(Mall_GoodsDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // 700 is below the item's 800 points, so buying must be refused with a toast.
        synchronized (server) {
            server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("integral", "700");
        }
        Taps.tap(detail.findViewById(R.id.tv_buy_now));
        Screens.waitFor(() -> "积分不足".equals(Member.toast()));

        // 1000 covers the 800 points, so buying goes through.
        synchronized (server) {
            server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("integral", "1000");
        }
        Taps.tap(detail.findViewById(R.id.tv_buy_now));
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        // The confirm screen gets the item in its PointsData extra, and the item is also put in
        // the server cart.
        assertEquals(OrderConfirmShopActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getStringExtra("PointsData").contains("速游硅胶泳帽"));
        assertTrue(Member.rows(server, "cart").contains("\"goods_id\":\"6\""));
    }
}
