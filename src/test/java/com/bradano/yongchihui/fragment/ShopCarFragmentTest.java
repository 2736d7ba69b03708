package com.bradano.yongchihui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.goods.gifts.Good_GetGiftListActivity;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.ShopCartActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.activity.order.Shopper;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.google.gson.JsonElement;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart (ShopCarFragment in the main screen's cart tab and in ShopCartActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShopCarFragmentTest {
    private static ShopServer server;

    @BeforeClass
    public static void startBackend() {
        server = Screens.backend();
    }

    /** Lets ButterKnife re-enable taps (its debounce posts to the main looper) before the next test. */
    @org.junit.After
    public void runQueuedTaps() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void cartWithTwoShops() throws Exception {
        server.state().add("cart", new com.google.gson.JsonArray());
        Shopper.login();
        Shopper.addToCart(server, "8", 1);
        Shopper.addToCart(server, "5", 2);
    }

    private Activity openCart() throws Exception {
        final Activity a = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        Shopper.shows(a, "速游防雾高清泳镜");
        return a;
    }

    private static String text(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static View one(Activity a, int id, int index) {
        return Shopper.all(a.getWindow().getDecorView(), id).get(index);
    }

    private static int number(String goodsId) {
        for (JsonElement e : server.state().getAsJsonArray("cart"))
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) return e.getAsJsonObject().get("number").getAsInt();
        return 0;
    }

    @Test
    public void theCartTabLoadsTheGoodsTotalsAndBadge() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_main_4).performClick();
        Shopper.shows(main, "速游防雾高清泳镜", "共3件");
        String shown = text(main);
        assertTrue(shown, shown.contains("清源泳池消毒片 1kg") && shown.contains("¥186.00"));
        TextView badge = main.findViewById(R.id.tv_ShopCartNum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void selectingItemsAndShopsChangesTheTotals() throws Exception {
        Activity a = openCart();
        one(a, R.id.cartshop_goods_check, 1).performClick();   // the goggles (2 x 59) off
        Shopper.until(() -> text(a).contains("共1件"));
        assertTrue(text(a).contains("¥68.00"));
        one(a, R.id.cartshop_shop_check, 0).performClick();    // the first shop off: nothing left
        Shopper.until(() -> text(a).contains("共0件"));
        a.findViewById(R.id.LLTotalAllcheck).performClick();   // all on again
        Shopper.until(() -> text(a).contains("共3件") && text(a).contains("¥186.00"));
    }

    @Test
    public void aQuantityChangesByTheButtonsAndTheDialog() throws Exception {
        Activity a = openCart();
        one(a, R.id.shop_jia, 1).performClick();
        Shopper.until(() -> number("5") == 3);
        Shopper.until(() -> text(a).contains("¥245.00"));
        one(a, R.id.shop_jian, 0).performClick();              // 1 stays 1
        Shopper.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, number("8"));
        one(a, R.id.shop_num, 1).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.et_number).setText("9999");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Shopper.until(() -> !ShadowDialog.getLatestDialog().isShowing());      // refused (over the stock): nothing changes
        assertEquals(3, number("5"));
        one(a, R.id.shop_num, 1).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.et_number).setText("4");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Shopper.until(() -> number("5") == 4);
    }

    @Test
    public void itemsAreDeletedInEditModeAndByRow() throws Exception {
        Activity a = openCart();
        TextView commit = a.findViewById(R.id.tv_orderform_commit);
        one(a, R.id.right_title, 0).performClick();
        assertEquals("删除", commit.getText().toString());
        commit.performClick();
        assertEquals("请选择删除的商品", ShadowToast.getTextOfLatestToast());
        one(a, R.id.cartshop_goods_check, 0).performClick();
        runQueuedTaps();
        commit.performClick();
        Shopper.until(() -> number("8") == 0 && !text(a).contains("清源泳池消毒片"));
        assertEquals("结算", commit.getText().toString());
        one(a, R.id.btn_delete, 0).performClick();
        Shopper.until(() -> number("5") == 0);
        assertTrue(server.state().getAsJsonArray("cart").size() == 0);
    }

    @Test
    public void checkOutOpensTheOrderWithTheCheckedItemsAndClosesTheCart() throws Exception {
        Activity a = openCart();
        a.findViewById(R.id.LLTotalAllcheck).performClick();   // all off
        a.findViewById(R.id.tv_orderform_commit).performClick();
        assertEquals("请选择结算的商品", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.LLTotalAllcheck).performClick();
        runQueuedTaps();
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderConfirmShopActivity.class.getName(), next.getComponent().getClassName());
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : server.state().getAsJsonArray("cart")) ids.append(',').append(e.getAsJsonObject().get("rec_id").getAsString());
        assertEquals(ids.substring(1), next.getExtras().getSerializable("sel_goods"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aShopAnItemAndItsGiftsOpenAndTheBackArrowCloses() throws Exception {
        Activity a = openCart();
        one(a, R.id.cart_shopname_item, 1).performClick();
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getBundleExtra("data").getString("shop_id"));
        one(a, R.id.cl_item, 1).performClick();
        Intent item = shadowOf(a).getNextStartedActivity();
        assertEquals(Mall_GoodsDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("5", item.getStringExtra("goods_id"));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5000);
        List<View> gifts = Shopper.all(a.getWindow().getDecorView(), R.id.rl_gif_hit_item);
        assertEquals(1, gifts.size());
        gifts.get(0).performClick();
        Intent gift = shadowOf(a).getNextStartedActivity();
        assertEquals(Good_GetGiftListActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("5", gift.getStringExtra("goods_id"));
        android.support.v7.widget.Toolbar bar = a.findViewById(R.id.activity_main_toolbar);
        assertFalse(a.isFinishing());
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        assertTrue(a.isFinishing());
    }
}
