/*
 * Robolectric tests that drive the bargain mall screens against the shared test backend. Each test
 * starts logged out and builds an activity from an intent. It waits on screen text or on rows in
 * the server's JSON state ("kans" for cuts, "cart" for cart rows). It then reads the intent that
 * screen started and builds the next screen from it. That chain runs from the list to the detail,
 * then to the progress page and on to the order confirmation or the record.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.activity.order.Shopper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bradano.yongchihui.Taps.tap;
import static com.bradano.yongchihui.activity.goods.MallTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bargain mall: the list, the detail, starting a bargain, its progress page and its record. */
@RunWith(RobolectricTestRunner.class)
public class BargainMallTest extends WithBackend {
    /**
     * Every test starts logged out, so a test that needs a user calls Logins.demo itself. The
     * third test relies on this to see a start refused before login.
     */
    @Before
    public void loggedOut() {
        Logins.out();
    }

    @Test
    public void theListSortsSearchesPagesAndOpensTheDetail() throws Exception {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list takes its mode from the "ListType" extra, and "Bargain" makes it list the
        // bargain acts.
        bundle.putString("ListType", "Bargain");
        intent.putExtras(bundle);
        BargainGoodsListActivity list = Robolectric.buildActivity(BargainGoodsListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_goods);
        // The wait checks laid-out children as well as the adapter count, because the steps below
        // read rv.getChildAt(0), which is null until rows are laid out.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);

        assertTrue(Screens.texts(list.findViewById(R.id.tv_type_4)).contains("销量"));
        tap(list.findViewById(R.id.tv_type_4));       // sales, high to low (88 before 66)
        // Sorting reorders the rows, so the first child shows which goods now comes first.
        waitFor(() -> Screens.texts(rv.getChildAt(0)).contains("LED泳池水下灯"));
        tap(list.findViewById(R.id.tv_type_4));       // again: low to high
        waitFor(() -> Screens.texts(rv.getChildAt(0)).contains("速游女士连体泳衣"));
        tap(list.findViewById(R.id.tv_type_3));       // new goods only
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Screens.texts(rv.getChildAt(0)).contains("LED泳池水下灯"));
        tap(list.findViewById(R.id.tv_type_1));       // all again
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        // The new act is added while holding the server object's monitor, as openGroup in the
        // group tests also does, so code locking the same object does not interleave with the
        // change.
        synchronized (server) {                                 // a new bargain act shows after a refresh
            server.state().getAsJsonArray("bargain").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":\"3\",\"goods_id\":\"12\",\"low_price\":9,\"days\":3,\"times\":3}"));
        }
        // A positive distance pulls down for a refresh, so the list reads the acts again and the
        // count goes from 2 to 3.
        pull(list.findViewById(R.id.ptrl), 400);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);

        ((EditText) list.findViewById(R.id.et_search)).setText("泳衣");
        // The search button filters by the typed keyword, and only one of the three acts has a
        // name containing 泳衣.
        list.findViewById(R.id.tv_serach).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Screens.texts(rv.getChildAt(0)).contains("速游女士连体泳衣"));

        pull(list.findViewById(R.id.ptrl), -400);              // one page only
        // A negative distance pulls up for the next page. With all results already shown, the list
        // answers with the no_more_content toast.
        waitFor(() -> list.getString(R.string.no_more_content).equals(ShadowToast.getTextOfLatestToast()));

        tap(rv.getChildAt(0).findViewById(R.id.tv_goods_name));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(BargainMall_GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets both the goods id and the act id of the tapped row: goods 7 under act 2.
        assertEquals("7", detail.getStringExtra("goods_id"));
        assertEquals("2", detail.getStringExtra("bargain_id"));
    }

    @Test
    public void aBargainIsStartedFollowedBoughtAtItsPriceAndRecorded() throws Exception {
        String uid = Logins.demo();
        // Goods 4 under act 1, the act whose lowest price the page shows as ¥99.00.
        Intent intent = new Intent().putExtra("goods_id", "4").putExtra("bargain_id", "1");
        BargainMall_GoodsDetailActivity detail = Robolectric.buildActivity(BargainMall_GoodsDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> Screens.texts(root).contains("LED泳池水下灯 七彩"));
        // In bargain mode the buy button is relabelled bargain_now, and the cart area is hidden
        // but keeps its space.
        assertEquals(detail.getString(R.string.bargain_now), ((TextView) detail.findViewById(R.id.tv_buy_now)).getText().toString());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.layout_cart).getVisibility());
        assertTrue(Screens.texts(root).contains("¥99.00"));                     // the lowest price

        // Starting a bargain is itself the first cut. The wait holds until a dialog is showing and
        // its text reports 成功砍掉.
        detail.findViewById(R.id.tv_buy_now).performClick();                    // start: the first cut
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成功砍掉"));
        // The server keeps one "kans" row per cut, so exactly one row after the start proves the
        // click cut once.
        List<JsonObject> kans = rows(server, "kans", "bargain_id", "1");
        assertEquals(1, kans.size());
        // now_price from that row is the bargained price that the progress page and the cart row
        // are checked against below.
        String now = kans.get(0).get("now_price").getAsString();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's tv_hint_2 leads to the progress page for the same goods.
        dialog.findViewById(R.id.tv_hint_2).performClick();
        Intent sub = shadowOf(detail).getNextStartedActivity();
        assertEquals(BargainMall_GoodsDetailSubActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("4", sub.getStringExtra("goods_id"));

        // The progress page is built from the very intent the dialog started, so it gets the same
        // extras.
        BargainMall_GoodsDetailSubActivity progress = Robolectric.buildActivity(BargainMall_GoodsDetailSubActivity.class, sub).setup().get();
        SeekBar bar = progress.findViewById(R.id.sb_bar);
        // A nonzero seek bar shows that the progress data has arrived and been bound.
        waitFor(() -> bar.getProgress() > 0);
        String shown = Screens.texts(progress.getWindow().getDecorView());
        // The page shows the price with two decimals, so a now_price of "95" must appear as
        // "¥95.00".
        assertTrue(shown, shown.contains("¥" + String.format("%.2f", Double.parseDouble(now))));
        TextView countdown = progress.findViewById(R.id.cv_endHint);             // about a week left, ticking
        String left = countdown.getText().toString();
        // Hours come first and run past 24: 160 to 169 hours is just under 168, the seven days of
        // a week.
        assertTrue(left, left.matches("16\\d:\\d\\d:\\d\\d"));
        // Idling the main looper two seconds lets the countdown tick, so its text must differ from
        // the one read before.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(!left.equals(countdown.getText().toString()));

        progress.findViewById(R.id.tv_buy_now2).performClick();                 // buy at the bargained price
        // Buying goes through the server first, so the confirm screen only starts after the answer
        // arrives.
        waitFor(() -> shadowOf(progress).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(progress).getNextStartedActivity();
        assertEquals(OrderConfirmShopActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("101", confirm.getStringExtra("flow_type"));
        // sel_goods carries the cart rec_id. String.valueOf accepts whatever type the extra holds,
        // and the cart row found by it must be priced at now_price.
        JsonObject rec = rows(server, "cart", "rec_id", String.valueOf(confirm.getExtras().get("sel_goods"))).get(0);
        assertEquals(now, rec.get("price").getAsString());

        progress.findViewById(R.id.tv_help_bargain).performClick();             // ask friends: sharing answers not available
        popup().getContentView().findViewById(R.id.tv_share_wechat).performClick();
        // The share failure surfaces only as a log under the tag "throw" whose message contains
        // "not available".
        waitFor(() -> ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.contains("not available")));

        progress.findViewById(R.id.tv_bargain_record).performClick();
        Intent record = shadowOf(progress).getNextStartedActivity();
        // The record screen gets the act id 1 rather than the goods id.
        assertEquals("1", record.getStringExtra("bargain_id"));
        BargainMall_GoodsReordActivity log = Robolectric.buildActivity(BargainMall_GoodsReordActivity.class, record).setup().get();
        // The record list is checked by the user name it shows.
        waitFor(() -> Screens.texts(log.getWindow().getDecorView()).contains("泳池汇体验用户"));
    }

    @Test
    public void aLoggedOutStartAndASecondCutAreRefusedWithTheServersMessage() throws Exception {
        Intent intent = new Intent().putExtra("goods_id", "7").putExtra("bargain_id", "2");
        BargainMall_GoodsDetailActivity detail = Robolectric.buildActivity(BargainMall_GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("速游女士连体泳衣"));
        // Still logged out from the @Before method, the start is refused with a toast and no cut
        // is stored.
        detail.findViewById(R.id.tv_buy_now).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(rows(server, "kans", "bargain_id", "2").isEmpty());

        String uid = Logins.demo();
        detail.findViewById(R.id.tv_buy_now).performClick();
        // Once logged in, the same button stores one cut for act 2, and a second click is answered
        // with the server's 您已经砍过一刀了.
        waitFor(() -> rows(server, "kans", "bargain_id", "2").size() == 1);
        detail.findViewById(R.id.tv_buy_now).performClick();
        waitFor(() -> "您已经砍过一刀了".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.tv_add_cart).performClick();                  // 原价购买 adds to the cart
        chooseSpecAndConfirm();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The plain cart add stores its row with quick "0".
        assertEquals("0", rows(server, "cart", "goods_id", "7").get(0).get("quick").getAsString());
        // Shopper.call asks the cart endpoint directly for the user's cart and returns its raw
        // text.
        String cart = Shopper.call(server, "cart/get_cart_goods", "user_id", uid);   // at the spec's own price, not the bargained one
        assertTrue(cart, cart.contains("\"goods_price\":\"199.00\""));
    }
}
