/*
 * Covers the new-customer zone: the index screen with its invite progress, rules dialog and goods
 * list, and the detail screen that sells at the new-customer price. Every test starts logged out
 * and logs in only where its flow needs it. Waits go through MallTests.waitFor, which runs the
 * main looper 20 ms per poll so list rows get laid out. Buying uses MallTests.chooseSpecAndConfirm
 * on the open spec popup, and the resulting cart row is looked up with MallTests.rows.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.tap;
import static com.bradano.yongchihui.activity.goods.MallTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-customer zone: its index and the goods detail bought at the new-customer price. */
@RunWith(RobolectricTestRunner.class)
public class NewExclusiveMallTest extends WithBackend {
    /**
     * Runs before each test, so every test begins logged out.
     */
    @Before
    public void loggedOut() {
        Logins.out();
    }

    @Test
    public void theIndexShowsTheInviteProgressTheRulesAndTheGoods() throws Exception {
        NewExclusiveIndexActivity index = Robolectric.buildActivity(NewExclusiveIndexActivity.class, new Intent().putExtra("goods_id", "0"))
                .setup().get();
        RecyclerView rv = index.findViewById(R.id.rv);
        // Both conditions are needed: two adapter items and at least one laid-out child, because
        // the next checks read rv.getChildAt(0).
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        assertEquals("您尚未登录,请登录后查看", ((TextView) index.findViewById(R.id.tv_inviter_hnint)).getText().toString());
        // Logged out, the invite target text is "/3".
        assertEquals("/3", ((TextView) index.findViewById(R.id.tv_inviter_sum2)).getText().toString());
        assertTrue(Screens.texts(rv.getChildAt(0)).contains("便携浮板"));

        index.findViewById(R.id.right_title).performClick();            // 规则
        Dialog rules = ShadowDialog.getLatestDialog();
        // The rules are checked through the WebView found in the dialog's view tree, using the
        // last data loaded with a base URL.
        assertTrue(shadowOf(webView(rules.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data.contains("新客专享"));
        rules.findViewById(R.id.tv_hint_2).performClick();
        assertTrue(!rules.isShowing());

        tap(rv.getChildAt(0).findViewById(R.id.tv_goods_name));
        // The first item's detail intent carries goods_id "11" and free_id "1".
        Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(NewExclusiveMall_GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("goods_id"));
        assertEquals("1", detail.getStringExtra("free_id"));

        Logins.demo();
        // Opened again after login with no extras; the invite hint now starts with an invited
        // count of 0.
        NewExclusiveIndexActivity again = Robolectric.buildActivity(NewExclusiveIndexActivity.class).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_inviter_hnint)).getText().toString().startsWith("已邀请0位好友"));
    }

    @Test
    public void aNewCustomerBuysAtTheNewPrice() throws Exception {
        Logins.demo();
        Intent intent = new Intent().putExtra("goods_id", "11").putExtra("free_id", "1");
        NewExclusiveMall_GoodsDetailActivity detail = Robolectric.buildActivity(NewExclusiveMall_GoodsDetailActivity.class, intent).setup().get();
        TextView buy = detail.findViewById(R.id.tv_buy_now);
        // The buy label switches to the new-customer text once the zone data is in; the
        // add-to-cart button stays invisible on this screen.
        waitFor(() -> "新客价立即购买".equals(buy.getText().toString()));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_add_cart).getVisibility());
        buy.performClick();
        chooseSpecAndConfirm();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmShopActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("8", confirm.getStringExtra("flow_type"));
        // sel_goods is read through getExtras().get and String.valueOf, so the lookup does not
        // depend on the extra's stored type. get(0) fails if no cart row has that rec_id, and the
        // row's price must be the new-customer 9.9.
        JsonObject rec = rows(server, "cart", "rec_id", String.valueOf(confirm.getExtras().get("sel_goods"))).get(0);
        assertEquals(9.9, rec.get("price").getAsDouble(), 0.001);
    }

    @Test
    public void buyingNeedsALoginAndGoodsOutsideTheZoneAreRefused() throws Exception {
        // Goods 12 with free_id "0": logged out, the buy button toasts please_login and opens no
        // popup. After login the spec choice is refused with a toast and no order screen is
        // started.
        Intent intent = new Intent().putExtra("goods_id", "12").putExtra("free_id", "0");
        NewExclusiveMall_GoodsDetailActivity detail = Robolectric.buildActivity(NewExclusiveMall_GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("防水收纳袋"));
        detail.findViewById(R.id.tv_buy_now).performClick();
        assertEquals(detail.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        assertNull(popup());

        Logins.demo();
        detail.findViewById(R.id.tv_buy_now).performClick();
        chooseSpecAndConfirm();
        waitFor(() -> "该商品不参与新客专享".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
