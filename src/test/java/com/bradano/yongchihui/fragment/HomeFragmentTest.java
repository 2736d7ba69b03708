/*
 * Tests the home tab of MainActivity against the test backend: that sections load, and which
 * screen and extras each tile, banner, floor, seckill row, zero-yuan item, scan result and service
 * icon produces. Helpers come from GoodsUi: tap, row, started, scan, cart and server. home()
 * grants permissions, builds the activity, waits until the seckill and zero-yuan lists have items,
 * then empties both started-activity queues. As a result, next() inside a test returns only the
 * intents started by that test's own taps, in order. Each test calls home() itself, and the tile
 * checks run one after another on the same activity.
 */
package com.bradano.yongchihui.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradano.common.utils.bean.Event;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.goods.GoodsListActivity;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.SearchProductActivity;
import com.bradano.yongchihui.activity.goods.Spike.SpikeGoodsListActivity;
import com.bradano.yongchihui.activity.goods.TypeGoodsClassifyActivity;
import com.bradano.yongchihui.activity.goods.TypeGoodsClassifyActivity2;
import com.bradano.yongchihui.activity.goods.ZeroYuanShop.ZeroYuanMall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;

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

/** The home page (MainActivity page 0): its sections, the screens its tiles name, seckill, zero-yuan, scan, service, badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends GoodsUi {
    /**
     * Set by home(); each test must call home() before using it.
     */
    private MainActivity main;

    private MainActivity home() throws Exception {
        // CAMERA and READ_EXTERNAL_STORAGE are granted to the application before the activity is
        // built.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These two lists fill last, so once both have items the sections checked below are
        // loaded. The two loops after this line then drain the plain and for-result queues of
        // intents started during loading.
        Screens.waitFor(() -> filled(R.id.RVSpike) && filled(R.id.rv_zero_yuan));
        while (next() != null) ;
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        return main;
    }

    private boolean filled(int id) {
        RecyclerView rv = (RecyclerView) main.findViewById(id);
        // False while no adapter is set or the adapter is empty, so waitFor keeps polling instead
        // of reading an empty list.
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
    }

    private Intent next() {
        // Pops the oldest started intent not yet read, or null when none remain.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void sectionsLoadAndEachTileOpensTheScreenItNames() throws Exception {
        home();
        // All text on screen is gathered into one string and passed as the assertion message, so a
        // failure prints what was actually shown.
        String shown = Screens.texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("全部分类") && shown.contains("新品上市") && shown.contains("蓝湾静音循环水泵 1.5匹") && shown.contains("8人已抢购"));
        // banner 0: type 10, cat_id 1
        tap(((ViewGroup) main.findViewById(R.id.home_viewpager)).getChildAt(0));
        Intent i = next();
        assertEquals(GoodsListActivity.class.getName(), target(i));
        assertEquals("1", i.getStringExtra("cat_id"));
        // icon 0: type 1
        tap(row((RecyclerView) main.findViewById(R.id.types_recyclerview), 0).findViewById(R.id.iv_payment_type));
        assertEquals(TypeGoodsClassifyActivity.class.getName(), started(main));
        // ad1 cell 0: type 10, cat_id 11
        tap(row((RecyclerView) main.findViewById(R.id.rv_goods_ad), 0));
        // Only the cat_id extra is checked for this ad cell, not the target class.
        assertEquals("11", next().getStringExtra("cat_id"));
        // a floor's header: its goods list by the floor's filter
        tap(main.findViewById(R.id.textView10));
        i = next();
        assertEquals(GoodsListActivity.class.getName(), target(i));
        assertEquals("is_new", i.getStringExtra("Filter"));
        // a floor's goods
        android.widget.GridView floor = (android.widget.GridView) main.findViewById(R.id.home_GridView);
        // The tap on the grid itself, followed by performItemClick at position 0 with a null view,
        // fires the grid's item listener for its first goods item.
        tap(floor);
        floor.performItemClick(null, 0, 0);
        assertEquals("1", next().getStringExtra("goods_id"));
        // the seckill banner: type 18 with act_cat 0
        tap(main.findViewById(R.id.iv_spike_ad));
        i = next();
        assertEquals(SpikeGoodsListActivity.class.getName(), target(i));
        // The seckill screen receives its act_cat inside the "data" bundle, not as a top-level
        // extra.
        assertEquals("0", i.getBundleExtra("data").getString("act_cat"));
        // categories and search
        tap(main.findViewById(R.id.img_home_logo));
        assertEquals(TypeGoodsClassifyActivity2.class.getName(), started(main));
        tap(main.findViewById(R.id.home_search_tv_title));
        assertEquals(SearchProductActivity.class.getName(), started(main));
        // a tile that needs a user sends a logged-out one to login (ad2 cell 1: type 23)
        tap(row((RecyclerView) main.findViewById(R.id.rv_goods_ad2), 1));
        // The test never logged in, so a type 23 tile must route to login.
        assertEquals(FreeSecretLoginActivity.class.getName(), started(main));
    }

    @Test
    public void seckillFloorShowsSlotsAndAddsOneUnitToTheCart() throws Exception {
        home();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.RVSpike);
        String row = Screens.texts(row(rv, 0));
        // Row 0 of the seckill list must show the goggles at 59.00, the goods whose id is asserted
        // as "5" when the row is opened.
        assertTrue(row, row.contains("速游防雾高清泳镜") && row.contains("59.00"));
        // At least two time-slot tabs are expected.
        assertTrue(((android.support.design.widget.TabLayout) main.findViewById(R.id.tl)).getTabCount() >= 2);
        // logged out: only the please-login toast
        tap(row(rv, 0).findViewById(R.id.iv_add_c));
        // Logged out, the add button only shows the please-login toast, so no cart request is
        // checked.
        assertEquals(main.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        String uid = Logins.demo();
        tap(row(rv, 0).findViewById(R.id.iv_add_c));
        // Waits on the backend's cart for this user, not on the UI, because the add is confirmed
        // by the server state.
        Screens.waitFor(() -> cart(server, uid).contains("\"goods_id\":\"5\""));
        // One tap adds exactly one unit: the cart JSON must hold "number":1.
        assertTrue(cart(server, uid), cart(server, uid).contains("\"number\":1"));
        // the row opens the goods
        tap(row(rv, 0).findViewById(R.id.tv_goods_name));
        Intent i = next();
        assertEquals(Mall_GoodsDetailActivity.class.getName(), target(i));
        assertEquals("5", i.getStringExtra("goods_id"));
    }

    @Test
    public void zeroYuanItemOpensAndSharesAnswerNotAvailable() throws Exception {
        home();
        View item = row((RecyclerView) main.findViewById(R.id.rv_zero_yuan), 0);
        tap(item.findViewById(R.id.img_good_pic));
        Intent i = next();
        assertEquals(ZeroYuanMall_GoodsDetailActivity.class.getName(), target(i));
        // Both goods_id and free_id must be present and non-empty.
        assertTrue(i.getStringExtra("goods_id").length() > 0 && i.getStringExtra("free_id").length() > 0);
        tap(item.findViewById(R.id.tv_sharing_friends));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The share sheet is a PopupWindow, fetched from the application shadow after idling.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // the share service answers that no platform is available
        tap(pop.getContentView().findViewById(R.id.tv_share_wechat));
        // Passes once any log under the "throw" tag contains "not available", which is how the
        // share call's failure shows up.
        Screens.waitFor(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.contains("not available")));
    }

    @Test
    public void aScannedCodeOpensWhatItNamesAndAForeignOneIsRefused() throws Exception {
        home();
        // The path of this code carries goods_id 3 and u 7. The test expects goods 3 to open and 7
        // to be stored as recommendId.
        scan(main, main.findViewById(R.id.tv_scan), "https://qr-one.example/goods/details/goods_id/3/u/7/");
        Intent i = next();
        assertEquals(Mall_GoodsDetailActivity.class.getName(), target(i));
        assertEquals("3", i.getStringExtra("goods_id"));
        assertEquals("7", new com.bradano.common.utils.ShareUtil(main).GetContent("recommendId"));
        // Same path under a different host: nothing may start, and a dialog with the refusal text
        // must appear instead.
        scan(main, main.findViewById(R.id.tv_scan), "https://elsewhere.example/goods/details/goods_id/3/");
        assertEquals(null, next());
        String dialog = Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("此码不属于本平台商品"));
    }

    @Test
    public void serviceOpensTheChatAndTheBadgeShowsUnreadMessages() throws Exception {
        home();
        String uid = Logins.demo();
        tap(main.findViewById(R.id.img_message));
        Intent i = next();
        assertEquals(ImMainActivity.class.getName(), target(i));
        // The chat screen receives the logged-in user's id inside the "data" bundle.
        assertEquals(uid, i.getBundleExtra("data").getString("user_id"));
        TextView badge = (TextView) main.findViewById(R.id.tv_message_num);
        // The badge is driven by a "MineFragment" event whose payload is the count. The asserts
        // follow the send directly, so the badge must already be updated when sendEvent returns.
        EventBusUtil.sendEvent(new Event<Object>("MineFragment", "3"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // A count of "0" hides the badge with GONE rather than showing 0.
        EventBusUtil.sendEvent(new Event<Object>("MineFragment", "0"));
        assertEquals(View.GONE, badge.getVisibility());
    }
}
