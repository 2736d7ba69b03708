/*
 * Robolectric tests of the shop page for shop "1", each starting logged out. open builds the
 * activity the way the cart does and returns once the shop name has loaded. page reads the text of
 * a fragment found by tag and yields "" when that fragment is hidden, so a wait on it only passes
 * for the visible tab. tab selects a tab and drains the main looper so the fragment switch is
 * applied. The tests cover the header and home page, following against the server's "follows"
 * state, the share popup, the category filter, and price sorting, which is judged by where names
 * appear in the product fragment's text.
 */
package com.bradano.yongchihui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bradano.common.utils.bean.Event;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.Steps;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.TypeStoreClassifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop page: the shop, following it, sharing, its service, its categories and its sorted goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest extends WithBackend {
    @Before
    public void loggedOut() throws Exception {
        // Each test starts with no user, so following is refused until a test logs in itself.
        Steps.logout();
    }

    /** Opened as the cart's shop name opens it. */
    private static ShopPageActivity open(String shopId) throws Exception {
        // The shop id travels inside a Bundle stored under "data", not as a top-level extra.
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        Intent intent = new Intent().putExtra("data", bundle);
        final ShopPageActivity shop = Robolectric.buildActivity(ShopPageActivity.class, intent).setup().get();
        // Waits for the shop name from the backend, so callers always get a page whose header has
        // loaded.
        Screens.waitFor(() -> Screens.texts(shop.findViewById(R.id.tv_shop_name)).contains("泳池汇自营店"));
        return shop;
    }

    private static String page(ShopPageActivity shop, String tag) {
        // The tag must belong to a fragment already added; otherwise f is null and the next line
        // throws.
        Fragment f = shop.getSupportFragmentManager().findFragmentByTag(tag);
        // A hidden fragment yields "", so a contains check on it fails instead of reading a tab
        // that is not on screen.
        return f.isHidden() ? "" : Screens.texts(f.getView());
    }

    private static boolean shownBefore(ShopPageActivity shop, String first, String second) {
        String goods = page(shop, "ShopProductFragment");
        // True only when first appears and comes before second. If second is missing, indexOf
        // gives -1 and the result is false; for example, first at 10 and second at 40 gives true.
        return goods.contains(first) && goods.indexOf(first) < goods.indexOf(second);
    }

    private static void tab(ShopPageActivity shop, int i) {
        ((TabLayout) shop.findViewById(R.id.tl)).getTabAt(i).select();
        // Runs the pending main-looper tasks so the fragment switch caused by the tab change has
        // happened before page reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theShopShowsItsHeaderHomeInfoAndAllGoods() throws Exception {
        final ShopPageActivity shop = open("1");
        String header = Screens.texts(shop.getWindow().getDecorView());
        // While logged out the follow button reads follow_shop; the two counts must appear side by
        // side as whole texts.
        assertTrue(header, header.contains("|5|120|") && header.contains(shop.getString(R.string.follow_shop)));
        // the home page: notice and recommended goods
        Screens.waitFor(() -> page(shop, "ShopIndexPageFragment").contains("暖流空气能热泵"));
        String home = page(shop, "ShopIndexPageFragment");
        // The home page shows the notice and the recommended goods but not a product outside that
        // list.
        assertTrue(home, home.contains("正品保障，满99包邮") && !home.contains("清源砂缸过滤器"));
        tab(shop, 2);
        // Tab index 2 is the info fragment, which repeats the shop's notice.
        assertTrue(page(shop, "ShopInfoFragment").contains("正品保障，满99包邮"));
        tab(shop, 0);
        // The "all goods" link on the home page switches to the product fragment, and the idle
        // that follows applies that switch.
        shop.getSupportFragmentManager().findFragmentByTag("ShopIndexPageFragment").getView().findViewById(R.id.tv_all_goods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.waitFor(() -> page(shop, "ShopProductFragment").contains("余氯PH检测试剂盒"));
        // The full list still excludes this name.
        assertFalse(page(shop, "ShopProductFragment").contains("速游"));

        // chat with the shop's service
        shop.findViewById(R.id.btn_contact_service).performClick();
        // The service button opens chat with group_type "1" in the "data" bundle.
        Intent im = shadowOf(shop).getNextStartedActivity();
        assertEquals(ImMainActivity.class.getName(), im.getComponent().getClassName());
        assertEquals("1", im.getBundleExtra("data").getString("group_type"));
    }

    @Test
    public void followingNeedsALoginAndTogglesTheFollow() throws Exception {
        final ShopPageActivity shop = open("1");
        final Button follow = shop.findViewById(R.id.btn_follow_shop);
        follow.performClick();
        // With no user the click only shows please_login, so the button keeps its text.
        assertEquals(shop.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

        String userId = Logins.demo();
        follow.performClick();
        // The button text changing to is_follow is the sign that the server's reply has arrived.
        Screens.waitFor(() -> follow.getText().toString().equals(shop.getString(R.string.is_follow)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follows array is searched as JSON text for a record with this user's id.
        assertTrue(server.state().getAsJsonArray("follows").toString().contains("\"user_id\":\"" + userId + "\""));
        // A second click undoes the follow and brings back the original label and a cancel toast.
        follow.performClick();
        Screens.waitFor(() -> follow.getText().toString().equals(shop.getString(R.string.follow_shop)));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingAnswersNoPlatformIsAvailable() throws Exception {
        ShopPageActivity shop = open("1");
        shop.findViewById(R.id.iv_share).performClick();
        // The share menu is a PopupWindow, reached through the application shadow's latest popup.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tv_share_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first log entry under the tag "throw" must carry the unavailability message, since
        // no sharing platform is present under Robolectric.
        assertEquals("throw:QQ is not available", ShadowLog.getLogsForTag("throw").get(0).msg);
    }

    @Test
    public void theShopsCategoriesFilterAndTheSortButtonsOrderItsGoods() throws Exception {
        final ShopPageActivity shop = open("1");
        shop.findViewById(R.id.btn_store_category).performClick();
        Intent classes = shadowOf(shop).getNextStartedActivity();
        assertEquals(TypeStoreClassifyActivity.class.getName(), classes.getComponent().getClassName());
        // The classify screen receives the shop id as supplier_id.
        assertEquals("1", classes.getBundleExtra("data").getString("supplier_id"));

        // picking a class of the shop sends this event
        EventBusUtil.sendEvent(new Event<>("store_classification_screening", "521"));
        // idleFor moves the looper clock on by 200 ms, so tasks posted with a delay after the
        // event also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Screens.waitFor(() -> page(shop, "ShopProductFragment").contains("余氯PH检测试剂盒"));
        String chosen = page(shop, "ShopProductFragment");
        // Class 521 lists the disinfection tablets and nothing whose name contains 水泵.
        assertTrue(chosen, chosen.contains("清源泳池消毒片") && !chosen.contains("水泵"));

        // replies still on the way land first
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        final Fragment products = shop.getSupportFragmentManager().findFragmentByTag("ShopProductFragment");
        // The first price tap puts the test kit before the tablets; the second tap reverses that
        // order.
        Taps.tap(products.getView().findViewById(R.id.tv_price));
        Screens.waitFor(() -> shownBefore(shop, "余氯PH检测试剂盒", "清源泳池消毒片"));
        Taps.tap(products.getView().findViewById(R.id.tv_price));
        Screens.waitFor(() -> shownBefore(shop, "清源泳池消毒片", "余氯PH检测试剂盒"));
        // a goods row opens its page
        Steps.row(products.getView(), "清源泳池消毒片").performClick();
        Intent goods = shadowOf(shop).getNextStartedActivity();
        assertEquals(Mall_GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The row opens the goods detail page with goods_id "8" in its extras.
        assertEquals("8", goods.getExtras().getString("goods_id"));
    }
}
