/*
 * Robolectric tests of the zero-yuan shop against WithBackend's server. The first test appends an
 * order to the server state, opens the index, and reads the marquee through marqueeTexts, skipping
 * the goods list so that row texts cannot satisfy the check. It then pulls for a second page and
 * opens a goods detail. The second test opens a detail while logged out, expecting a login prompt,
 * then logs in and buys through the spec popup. It checks flow_type 103 on the confirmation intent
 * and on the server's cart row.
 */
package com.bradano.yongchihui.activity.goods.ZeroYuanShop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.tap;
import static com.bradano.yongchihui.activity.goods.MallTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The zero-yuan shop: its index (recent orders in the marquee, the goods) and buying for a full refund. */
@RunWith(RobolectricTestRunner.class)
public class ZeroYuanMallTest extends WithBackend {
    /** Every text of the screen's marquee (not the rows' own), shown or waiting to flip in. */
    static String marqueeTexts(View v, View skip) {
        // Returning nothing for the skipped subtree keeps the goods rows' own texts out of the
        // result.
        if (v == skip) return "";
        if (v instanceof MarqueeView) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ((ViewGroup) v).getChildAt(i).setVisibility(View.VISIBLE);
                sb.append(Screens.texts(((ViewGroup) v).getChildAt(i)));
            }
            return sb.toString();
        }
        String s = "";
        // Plain views add nothing, and groups concatenate their children's results depth first. A
        // screen without a MarqueeView therefore yields "".
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += marqueeTexts(((ViewGroup) v).getChildAt(i), skip);
        return s;
    }

    @Test
    public void theIndexShowsRecentOrdersAndTheGoods() throws Exception {
        // The index is opened while logged out, so it must load without a session.
        Logins.out();
        // The order has status "3" and one goods. Its goods name and its user's name are what the
        // marquee is expected to show.
        JsonObject order = new JsonObject(), item = new JsonObject();
        order.addProperty("order_id", "5001");
        order.addProperty("user_id", "1");
        order.addProperty("status", "3");
        item.addProperty("goods_name", "防水收纳袋");
        JsonArray goods = new JsonArray();
        goods.add(item);
        order.add("goods", goods);
        // The server state is shared with the thread answering requests, so it is changed under
        // its lock. The orders array is created if no earlier test made one.
        synchronized (server) {
            if (!server.state().has("orders")) server.state().add("orders", new JsonArray());
            server.state().getAsJsonArray("orders").add(order);
        }
        ZeroYuanShopIndexActivity index = Robolectric.buildActivity(ZeroYuanShopIndexActivity.class, new Intent().putExtra("goods_id", "0"))
                .setup().get();
        RecyclerView rv = index.findViewById(R.id.rv);
        // Two goods are expected, with a laid-out child, because the first row's view is tapped
        // below.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        String marquee = marqueeTexts(index.getWindow().getDecorView(), rv);
        assertTrue(marquee, marquee.contains("泳池汇体验用户") && marquee.contains("防水收纳袋"));
        assertTrue(Screens.texts(rv.getChildAt(0)).contains("购买全额返"));

        // Pulling up by 400 asks for a next page. The data has a single page, so the
        // no_more_content toast is the expected answer.
        pull(index.findViewById(R.id.pull_layout), -400);                      // one page only
        waitFor(() -> index.getString(R.string.no_more_content).equals(ShadowToast.getTextOfLatestToast()));

        tap(rv.getChildAt(0).findViewById(R.id.tv_goods_name));
        Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(ZeroYuanMall_GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries both goods_id and free_id, the two extras the detail needs (the
        // second test opens it with them).
        assertEquals("12", detail.getStringExtra("goods_id"));
        assertEquals("1", detail.getStringExtra("free_id"));
    }

    @Test
    public void theGoodsAreBoughtForAFullRefundOnceLoggedIn() throws Exception {
        Logins.out();
        Intent intent = new Intent().putExtra("goods_id", "6").putExtra("free_id", "2");
        ZeroYuanMall_GoodsDetailActivity detail = Robolectric.buildActivity(ZeroYuanMall_GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("速游硅胶泳帽"));
        assertEquals("购买全额返", ((TextView) detail.findViewById(R.id.tv_buy_now)).getText().toString());
        detail.findViewById(R.id.tv_buy_now).performClick();
        // While logged out, buy-now only shows the please_login toast and opens no popup.
        assertEquals(detail.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

        Logins.demo();
        detail.findViewById(R.id.tv_buy_now).performClick();
        // Once logged in, the popup's commit button carries the full-refund wording, which checks
        // that the zero-yuan popup was used.
        assertEquals("购买收货后全额返（包邮）", ((TextView) popup().getContentView().findViewById(R.id.commit)).getText().toString());
        chooseSpecAndConfirm();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmShopActivity.class.getName(), confirm.getComponent().getClassName());
        // flow_type "103" is checked twice: on the intent to the confirmation, and on the cart row
        // it refers to.
        assertEquals("103", confirm.getStringExtra("flow_type"));
        JsonObject rec = rows(server, "cart", "rec_id", String.valueOf(confirm.getExtras().get("sel_goods"))).get(0);
        assertEquals("103", rec.get("flow_type").getAsString());
    }
}
