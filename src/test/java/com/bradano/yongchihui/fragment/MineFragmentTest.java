/*
 * Tests the Mine tab of MainActivity for the logged-in demo user against the test backend. Before
 * each test, the demo user logs in, the activity is built, the fifth tab is tapped, and the test
 * waits until the user name appears, which shows the member data has loaded. The tests read the
 * shown values, tap each entry and menu row, check the started intent's target and extras, and
 * compare the check-in result with the backend's user record. After each test the user is logged
 * out, so no login carries into the next test.
 */
package com.bradano.yongchihui.fragment;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.balance.MyBalanceActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.ArticleActivity;
import com.bradano.yongchihui.activity.mine.ContactCustomerServiceActivity;
import com.bradano.yongchihui.activity.mine.MyBargainActivity;
import com.bradano.yongchihui.activity.mine.MyCollectionActivity;
import com.bradano.yongchihui.activity.mine.MyCommodityEvaluationPointActivity;
import com.bradano.yongchihui.activity.mine.MyInfoActivity;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;
import com.bradano.yongchihui.activity.mine.MyQuansActivity;
import com.bradano.yongchihui.activity.mine.MyRecommendActivity;
import com.bradano.yongchihui.activity.mine.MyVipActivity;
import com.bradano.yongchihui.activity.order.MyOrderActivity;
import com.bradano.yongchihui.activity.order.aftersale.AfterSaleActivity;
import com.bradano.yongchihui.activity.points.MyPointsActivity;
import com.bradano.yongchihui.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Mine page: member centre data, daily check-in, its sub-screens and menu, log out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends WithBackend {
    /**
     * Built fresh before each test with the Mine tab already selected.
     */
    private MainActivity main;

    /** The demo user opens the Mine tab. */
    @Before
    public void openMine() throws Exception {
        allow();
        Logins.demo();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.layout_main_5_tv));
        // Waiting on the name, not a fixed delay, means the member data is in place before any
        // test reads a field.
        Screens.waitFor(() -> shown(R.id.tv_user_name).equals("泳池汇体验用户"));
    }

    @After
    public void logOut() {
        // Logging out after each test keeps one test's session from leaking into the next test.
        Logins.out();
    }

    private String shown(int id) {
        // The id must name a TextView; any other view type throws ClassCastException.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theMemberCentreShowsTheUsersDataAndTheDailyCheckInAddsPoints() throws Exception {
        // These values come from the demo user's record in the backend.
        assertEquals("注册用户", shown(R.id.tv_user_rank));
        assertEquals("500.00", shown(R.id.tv_balance));
        assertEquals("1000", shown(R.id.tv_points));
        assertEquals("开通加盟会员", shown(R.id.tv1));
        assertEquals("99.00元/年", shown(R.id.tv_money));
        assertEquals("未签到", shown(R.id.tv_user_sign_in));
        tap(main, R.id.tv_user_sign_in);
        // toast(0) is the first toast shown in the test, the check-in result.
        assertEquals("签到成功，获得10积分", toast(0));
        // Points go from 1000 to 1010 once the check-in's 10 points are applied.
        Screens.waitFor(() -> shown(R.id.tv_user_sign_in).equals("已签到") && shown(R.id.tv_points).equals("1010"));
        // The backend's first user record must also hold 1010, so the points were stored on the
        // server, not only shown.
        assertEquals("1010", server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("integral").getAsString());
        tap(main, R.id.tv_user_sign_in);
        // A second check-in, after 500 ms, must add no toast: the count stays at the single toast
        // from the first check-in.
        later(500);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        tap(main, R.id.circleImageView);
        Intent info = started(main);
        assertEquals(MyInfoActivity.class.getName(), name(info));
        assertEquals("泳池汇体验用户", info.getStringExtra("username"));
        assertEquals(Logins.DEMO_PHONE, info.getStringExtra("phone"));
        // The demo user's sex is passed on as the string "0".
        assertEquals("0", info.getStringExtra("sex"));
        // The Mine fragment is registered under the tag "3".
        View page = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        // ids, screens and pages are parallel arrays: the view at index i must open screens[i]
        // with TagPage pages[i]. For example, index 5, "待付款", opens MyOrderActivity with TagPage
        // "1".
        View[] ids = {page.findViewById(R.id.tv1), page.findViewById(R.id.tv_balance), page.findViewById(R.id.tv_points),
                page.findViewById(R.id.tv_quans), GoodsUi.text(page, "我的订单"), GoodsUi.text(page, "待付款"),
                page.findViewById(R.id.textView5), GoodsUi.text(page, "已完成"), GoodsUi.text(page, "待收货"), GoodsUi.text(page, "退换/售后")};
        Class<?>[] screens = {MyVipActivity.class, MyBalanceActivity.class, MyPointsActivity.class, MyQuansActivity.class,
                MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class,
                AfterSaleActivity.class};
        String[] pages = {null, null, null, null, null, "1", "2", "4", "3", null};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            Intent next = started(main);
            assertEquals(screens[i].getName(), name(next));
            // A started intent without a "data" bundle counts as TagPage null, which matches the
            // null entries in pages.
            assertEquals(pages[i], next.getBundleExtra("data") == null ? null : next.getBundleExtra("data").getString("TagPage"));
        }
        Class<?>[] menu = {MyRecommendActivity.class, MyInfoActivity.class, MyCollectionActivity.class,
                MyCommodityEvaluationPointActivity.class, ArticleActivity.class, MyMessageActivity.class, MyBargainActivity.class,
                ContactCustomerServiceActivity.class, SettingActivity.class};
        RecyclerView rows = main.findViewById(R.id.minge_type_Recyclertview);
        // The menu must have exactly the nine rows listed, in this order.
        assertEquals(menu.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < menu.length; i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so all
            // nine rows must be bound on screen.
            tap(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_type_name));
            assertEquals(menu[i].getName(), name(started(main)));
        }
        // With no active network, the balance entry must show the no-connection toast and start
        // nothing.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The toast count is saved first, so toast(toasts) reads the first toast shown after the
        // network was removed.
        int toasts = ShadowToast.shownToastCount();
        tap(main, R.id.tv_balance);
        assertEquals(main.getString(R.string.NoConnectionError), toast(toasts));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggingOutForgetsTheUserAndOpensTheLoginEntry() throws Exception {
        tap(main, R.id.tv_logout);
        Intent entry = started(main);
        assertEquals(FreeSecretLoginActivity.class.getName(), name(entry));
        assertEquals("logout", entry.getStringExtra("type"));
        // FLAG_ACTIVITY_CLEAR_TASK must be set on the login entry, and the activity itself
        // finishes.
        assertTrue((entry.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The logged-out state is checked in three places: the static user_id is cleared,
        // LoginUtil reports no login, and main is finishing.
        assertEquals("", BaseApplication.user_id);
        assertFalse(LoginUtil.isLogin(main));
        assertTrue(main.isFinishing());
    }
}
