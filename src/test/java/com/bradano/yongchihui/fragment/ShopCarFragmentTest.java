/*
 * Tests the cart, both inside ShopCartActivity and as MainActivity's cart tab, against the test
 * backend, in a 400x1600 dp configuration. Before each test, the backend cart is emptied, the demo
 * user logs in, and two goods from two shops are added. The disinfectant at 68 x 1 and the goggles
 * at 59 x 2 give 3 items and 68 + 118 = 186.00. Views are picked by id and index, where index 0
 * belongs to the first shop's row and index 1 to the goggles. Results are read both from the
 * screen text and from quantities in the backend cart. Helpers such as open, shows, views,
 * started, until and addToCart come from Shopper.
 */
package com.bradano.yongchihui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.ShopCartActivity;
import com.bradano.yongchihui.activity.goods.gifts.Good_GetGiftListActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.activity.order.Shopper;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart (ShopCarFragment in the main screen's cart tab and in ShopCartActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShopCarFragmentTest extends Shopper {
    /** Two shops: disinfectant 68 x 1 (shop 1), goggles 59 (flash price) x 2 (shop 2). */
    @Before
    public void cartWithTwoShops() throws Exception {
        // Replacing the "cart" member with an empty array makes the two rows added below the only
        // ones in the cart.
        server.state().add("cart", new JsonArray());
        Logins.demo();
        addToCart(server, "8", 1);
        addToCart(server, "5", 2);
    }

    private Activity openCart() throws Exception {
        // The cart screen counts as loaded once the goggles' name is shown.
        Activity a = open(ShopCartActivity.class, null);
        shows(a, "速游防雾高清泳镜");
        return a;
    }

    private static String text(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static View one(Activity a, int id, int index) {
        // Returns the index-th view with this id in the order views() yields them: here 0 is the
        // disinfectant's row and 1 the goggles' row.
        return views(a, id).get(index);
    }

    private static int number(String goodsId) {
        // Reads the quantity from the backend cart; a goods id with no row gives 0, which is how a
        // deletion shows up.
        for (JsonElement e : server.state().getAsJsonArray("cart"))
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) return e.getAsJsonObject().get("number").getAsInt();
        return 0;
    }

    private static void typeNumber(String n) {
        // Acts on the most recent dialog, so the quantity dialog must be the last one opened.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_number)).setText(n);
        d.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void theCartTabLoadsTheGoodsTotalsAndBadge() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        com.bradano.yongchihui.Taps.tap(main.findViewById(R.id.layout_main_4_tv));
        // Cart totals: 3 items and ¥186.00 from 68 x 1 + 59 x 2.
        shows(main, "清源泳池消毒片 1kg", "速游防雾高清泳镜", "共3件", "¥186.00");
        TextView badge = main.findViewById(R.id.tv_ShopCartNum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The tab badge shows the total unit count, 1 + 2 = 3, not the number of rows.
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void selectingItemsAndShopsChangesTheTotals() throws Exception {
        Activity a = openCart();
        // With the goggles unchecked, only the disinfectant counts: 1 item, ¥68.00.
        one(a, R.id.cartshop_goods_check, 1).performClick();   // the goggles off
        shows(a, "共1件", "¥68.00");
        // Unchecking the first shop also drops the disinfectant, so the count reaches 0.
        one(a, R.id.cartshop_shop_check, 0).performClick();    // the first shop off: nothing left
        shows(a, "共0件");
        Taps.tap(a.findViewById(R.id.cb_total_allcheck));   // all on again
        shows(a, "共3件", "¥186.00");
    }

    @Test
    public void aQuantityChangesByTheButtonsAndTheDialog() throws Exception {
        Activity a = openCart();
        one(a, R.id.shop_jia, 1).performClick();
        // The + button on the goggles' row raises the backend quantity from 2 to 3. The new total
        // is 68 + 3 x 59 = 245.00.
        until(() -> number("5") == 3);
        shows(a, "¥245.00");
        one(a, R.id.shop_jian, 0).performClick();              // 1 stays 1
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The disinfectant is already at 1, so minus leaves it at 1.
        assertEquals(1, number("8"));
        one(a, R.id.shop_num, 1).performClick();
        typeNumber("9999");                                    // over the stock: refused, said, nothing changes
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("库存不足"));
        // After the refused quantity, the goggles stay at 3 in the backend.
        assertEquals(3, number("5"));
        one(a, R.id.shop_num, 1).performClick();
        typeNumber("4");
        until(() -> number("5") == 4);
        one(a, R.id.shop_num, 1).performClick();
        typeNumber("");                                        // nothing typed: the dialog stays open, nothing changes
        // With an empty entry, confirm neither closes the dialog nor changes the quantity, which
        // stays at 4.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, number("5"));
    }

    @Test
    public void itemsAreDeletedInEditModeAndByRow() throws Exception {
        Activity a = openCart();
        TextView commit = a.findViewById(R.id.tv_orderform_commit);
        // The first right_title switches the commit button into delete mode.
        one(a, R.id.right_title, 0).performClick();
        assertEquals("删除", commit.getText().toString());
        commit.performClick();
        // Edit mode starts with nothing selected, so delete only shows the please-select toast.
        assertEquals("请选择删除的商品", ShadowToast.getTextOfLatestToast());
        one(a, R.id.cartshop_goods_check, 0).performClick();
        runQueuedTaps();
        commit.performClick();
        // Deleting the checked disinfectant removes it both from the backend and from the screen,
        // and the button text goes back to 结算.
        until(() -> number("8") == 0 && !text(a).contains("清源泳池消毒片"));
        assertEquals("结算", commit.getText().toString());
        // Row index 0 is now the goggles, so the row's delete button empties the cart.
        one(a, R.id.btn_delete, 0).performClick();
        until(() -> server.state().getAsJsonArray("cart").size() == 0);
    }

    @Test
    public void checkOutOpensTheOrderWithTheCheckedItemsAndClosesTheCart() throws Exception {
        Activity a = openCart();
        // Every item is unchecked first, so checkout refuses with the please-select toast.
        Taps.tap(a.findViewById(R.id.cb_total_allcheck));   // all off
        a.findViewById(R.id.tv_orderform_commit).performClick();
        assertEquals("请选择结算的商品", ShadowToast.getTextOfLatestToast());
        Taps.tap(a.findViewById(R.id.cb_total_allcheck));
        runQueuedTaps();
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Intent next = started(a, OrderConfirmShopActivity.class);
        JsonArray cart = server.state().getAsJsonArray("cart");
        // sel_goods holds the checked rows' rec_ids joined by a comma, in backend cart order, for
        // example "<first rec_id>,<second rec_id>".
        assertEquals(cart.get(0).getAsJsonObject().get("rec_id").getAsString() + "," + cart.get(1).getAsJsonObject().get("rec_id").getAsString(),
                next.getExtras().getSerializable("sel_goods"));
        // Checking out also closes the cart activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aShopAnItemAndItsGiftsOpenAndTheBackArrowCloses() throws Exception {
        Activity a = openCart();
        one(a, R.id.cart_shopname_item, 1).performClick();
        Intent shop = started(a, ShopPageActivity.class);
        // Row index 1 is the second shop, whose id is "2".
        assertEquals("2", shop.getBundleExtra("data").getString("shop_id"));
        Taps.tap(one(a, R.id.tv_goods_name, 1));
        Intent item = started(a, Mall_GoodsDetailActivity.class);
        assertEquals("5", item.getStringExtra("goods_id"));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5000);
        // The gift link is found by its text; it belongs to the goggles' row, and the gift list
        // opens for goods 5.
        Taps.tap(GoodsUi.text(a.getWindow().getDecorView(), a.getString(R.string.chose_goods_gift)));   // only the goggles have gifts
        Intent gift = started(a, Good_GetGiftListActivity.class);
        assertEquals("5", gift.getStringExtra("goods_id"));
        Toolbar bar = a.findViewById(R.id.activity_main_toolbar);
        // Clicks every ImageButton in the toolbar, which includes the back arrow, and the activity
        // must then be finishing.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(a.isFinishing());
    }
}
