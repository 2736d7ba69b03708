/*
 * Drives the logged-out home page of MainActivity against the test backend and checks which screen
 * each entry starts. Before any test, seed rewrites the backend's shared home data so the first ad
 * and every banner carry a type of "0" and a link. Before each test, openTheHomePage logs out,
 * stores the FIRST flag, builds the activity and waits until the ad lists are drawn. The helpers
 * then locate lists by adapter type, click a view, run the main looper and return the next started
 * Intent. The started-activity queue is cleared after loading, so each tap reads only what that
 * tap opened.
 */
package com.bradano.yongchihui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradano.common.utils.ShareUtil;
import com.bradano.common.weiget.autoscrollviewpager.AutoScrollViewPager;
import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.Steps;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.SearchProductActivity;
import com.bradano.yongchihui.activity.goods.TypeGoodsClassifyActivity;
import com.bradano.yongchihui.activity.goods.TypeGoodsClassifyActivity2;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.setting.MerchantEntryActivity;
import com.bradano.yongchihui.adapter.HomeAdsAdapter;
import com.bradano.yongchihui.adapter.HomeTypeAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's entries: its ads, icons, search, categories and service, and the broadcast back home. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest extends WithBackend {
    /**
     * Runs once for the class and edits the backend's state in place, so the home data
     * MainActivity loads in every test already holds these ad values.
     */
    @BeforeClass
    public static void seed() {
        // the first ad links a page of the site
        JsonObject ad = server.state().getAsJsonObject("home").getAsJsonArray("ad1").get(0).getAsJsonObject();
        ad.addProperty("type", "0");
        ad.addProperty("ad_link", "zhuce.html");
        // and the banners a whole address
        for (JsonElement banner : server.state().getAsJsonObject("home").getAsJsonArray("banner")) {
            // Every banner is rewritten, not only the first, so whichever banner page is shown
            // carries the same type and link.
            banner.getAsJsonObject().addProperty("type", "0");
            banner.getAsJsonObject().addProperty("ad_link", "https://shop.example/yinsi2.html");
        }
    }

    /**
     * A new activity is built before each test, and all helpers read from it.
     */
    private MainActivity main;

    @Before
    public void openTheHomePage() throws Exception {
        Steps.logout();
        // commit() writes synchronously, so the FIRST value is stored before MainActivity is
        // created on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("Sysini1", 0).edit().putBoolean("FIRST", false).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two HomeAdsAdapter lists are required, and the second must have two cells, because the
        // tests index get(1).getChildAt(1) and would fail on a partly drawn page.
        Screens.waitFor(() -> lists(HomeAdsAdapter.class).size() == 2 && lists(HomeAdsAdapter.class).get(1).getChildCount() == 2);
        // Discards the intents started while the page loaded, so tap() returns only the intent
        // started by the click.
        shadowOf(main).clearNextStartedActivities();
    }

    private View home() {
        // The home fragment is registered under the tag "0" in the support fragment manager.
        return main.getSupportFragmentManager().findFragmentByTag("0").getView();
    }

    /** The home page's lists of ads or icons, in page order. */
    private List<RecyclerView> lists(Class<?> adapter) {
        List<RecyclerView> found = new ArrayList<>();
        // Lists are kept in the order Steps.all yields them, so index 1 means the second matching
        // list in that order.
        for (RecyclerView list : Steps.all(home(), RecyclerView.class)) {
            if (adapter.isInstance(list.getAdapter())) {
                found.add(list);
            }
        }
        return found;
    }

    private Intent tap(View view) {
        // The click alone is not enough: idling the main looper lets posted work run before the
        // started intent is read.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // A null Intent, meaning nothing was started, makes this throw a NullPointerException,
        // which fails the test.
        return intent.getComponent().getClassName();
    }

    @Test
    public void theMerchantEntryAdNeedsALogin() throws Exception {
        View ad = lists(HomeAdsAdapter.class).get(1).getChildAt(1);
        // The first tap is made while logged out, so it must open the login screen rather than the
        // merchant entry.
        assertEquals(FreeSecretLoginActivity.class.getName(), screen(tap(ad)));
        Logins.demo();
        // Lets two seconds of main-looper time pass after login, so the same ad cell is tapped
        // again only once that delayed work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MerchantEntryActivity.class.getName(), screen(tap(ad)));
    }

    @Test
    public void theBackHomeBroadcastShowsTheHomePage() {
        // Switching to another tab hides the home fragment, which gives the broadcast something to
        // undo.
        com.bradano.yongchihui.Taps.tap(main.findViewById(R.id.layout_main_2_tv));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home.isHidden());
        // The "com.bradano.Tohome" broadcast alone must bring the hidden fragment back, with no
        // tap in between.
        main.sendBroadcast(new Intent("com.bradano.Tohome"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isHidden());
    }

    /** Taps scan and hands back what the scanner read. */
    private Intent scan(String code) {
        tap(home().findViewById(R.id.tv_scan));
        // The scanner is started for a result; a plain start would not appear in this queue.
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), screen(scanner.intent));
        // Feeds the scanner's answer back as RESULT_OK with the text under "codedContent", as if
        // the camera had read it.
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

}
