/*
 * Robolectric tests of the group-buy mall against the shared test backend, each starting logged
 * out. openGroup writes an open group into the server's "group_logs" state. detail builds the
 * detail screen and waits for a text. confirmed picks a spec, then returns the cart row behind the
 * confirm screen that follows. The tests check that opening a group, joining one, and buying alone
 * each store the right fields on the cart row, and that joining a group the user is already in is
 * refused.
 */
package com.bradano.yongchihui.activity.goods.Group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.tap;
import static com.bradano.yongchihui.activity.goods.MallTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group-buy mall: the list, the detail, opening or joining a group, buying alone at the original price. */
@RunWith(RobolectricTestRunner.class)
public class GroupMallTest extends WithBackend {
    /**
     * Every test starts logged out and logs in itself where it needs a user.
     */
    @Before
    public void loggedOut() {
        Logins.out();
    }

    /** An open group on a group act, started by another user, with the given members. */
    private static String openGroup(String group, String... members) {
        // The array is created on first use, so the size below starts from 0.
        if (!server.state().has("group_logs")) server.state().add("group_logs", new JsonArray());
        // Ids are "77" followed by the current count, so the first log is "770" and the next
        // "771". The name built from the id tells the groups apart on screen.
        String id = "77" + server.state().getAsJsonArray("group_logs").size();
        JsonObject log = new JsonObject();
        log.addProperty("id", id);
        log.addProperty("group_id", group);
        // The group is started by user "99", not by the logged-in user.
        log.addProperty("user_id", "99");
        log.addProperty("user_name", "拼友" + id);
        log.addProperty("headimg", "");
        // An end time far ahead keeps the group open while the test runs.
        log.addProperty("end_time", "2099-01-01 00:00:00");
        JsonArray m = new JsonArray();
        for (String s : members) m.add(s);
        log.add("members", m);
        // The append happens while holding the server object's monitor, so code locking the same
        // object does not interleave with it.
        synchronized (server) {
            server.state().getAsJsonArray("group_logs").add(log);
        }
        return id;
    }

    private static GroupMall_GoodsDetailActivity detail(String goods, String group, String text) throws Exception {
        Intent intent = new Intent().putExtra("goods_id", goods).putExtra("group_id", group);
        GroupMall_GoodsDetailActivity detail = Robolectric.buildActivity(GroupMall_GoodsDetailActivity.class, intent).setup().get();
        // Loading is asynchronous, so the screen is only returned once the expected text is shown.
        waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains(text));
        return detail;
    }

    private static JsonObject confirmed(GroupMall_GoodsDetailActivity detail) throws Exception {
        chooseSpecAndConfirm();
        // The confirm screen starts only after the server answers, hence the wait before reading
        // the intent.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmShopActivity.class.getName(), confirm.getComponent().getClassName());
        // Group orders reach the confirm screen with flow_type "102"; the bargain tests see "101".
        assertEquals("102", confirm.getStringExtra("flow_type"));
        // sel_goods carries the cart rec_id of the row the server stored.
        return rows(server, "cart", "rec_id", String.valueOf(confirm.getExtras().get("sel_goods"))).get(0);
    }

    @Test
    public void theListShowsTheGroupsAndOpensOne() throws Exception {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ListType", "GroupMall");
        intent.putExtras(bundle);
        GroupMallGoodsListActivity list = Robolectric.buildActivity(GroupMallGoodsListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_goods);
        // Both the count and laid-out children are awaited, because the tap below needs the first
        // child view.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        assertTrue(Screens.texts(rv.getChildAt(0)).contains("速游硅胶泳帽"));
        tap(rv.getChildAt(0).findViewById(R.id.tv_goods_name));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupMall_GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("goods_id"));
        // The detail gets goods 6 and group act 1 from the tapped row.
        assertEquals("1", detail.getStringExtra("group_id"));
    }

    @Test
    public void aGroupIsOpenedOrJoinedAtTheGroupPriceAndBoughtAloneAtTheShopPrice() throws Exception {
        Logins.demo();
        GroupMall_GoodsDetailActivity first = detail("6", "1", "速游硅胶泳帽");
        assertEquals(first.getString(R.string.group_now), ((TextView) first.findViewById(R.id.tv_buy_now)).getText().toString());
        first.findViewById(R.id.tv_buy_now).performClick();                 // no open group: a new one
        JsonObject opened = confirmed(first);
        // Opening a new group stores the group act id 1 and the group price of 25 on the cart row.
        assertEquals("1", opened.get("group_id").getAsString());
        assertEquals(25, opened.get("price").getAsDouble(), 0.001);
        // The price in the spec popup matches the price stored on the row.
        assertEquals("¥25.00", ((TextView) popup().getContentView().findViewById(R.id.shopPop_price)).getText().toString());   // as the popup said
        // A new group has no group log yet, so the row carries no group_log_id.
        assertFalse(opened.has("group_log_id"));

        String log = openGroup("1", "99");
        GroupMall_GoodsDetailActivity second = detail("6", "1", "拼友" + log);
        RecyclerView groups = second.findViewById(R.id.rv_group_log_count);
        // The group opened above has one member, and its row shows 还差2人.
        assertTrue(Screens.texts(groups).contains("还差2人"));
        groups.getChildAt(0).findViewById(R.id.TvGoingGroup).performClick();  // join that group
        // Joining stores the joined group's log id on the cart row.
        assertEquals(log, confirmed(second).get("group_log_id").getAsString());

        second.findViewById(R.id.tv_add_cart).performClick();               // alone, at the original price
        chooseSpecAndConfirm();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The solo purchase is the cart row with quick "0". It carries goods 6 and no group id.
        JsonObject alone = rows(server, "cart", "quick", "0").get(0);
        assertEquals("6", alone.get("goods_id").getAsString());
        assertFalse(alone.has("group_id"));
    }

    @Test
    public void joiningAGroupOneIsAlreadyInShowsTheServersMessage() throws Exception {
        String uid = Logins.demo();
        // The logged-in user is already listed as a member of this group.
        String log = openGroup("2", uid);
        GroupMall_GoodsDetailActivity detail = detail("9", "2", "拼友" + log);
        RecyclerView groups = detail.findViewById(R.id.rv_group_log_count);
        groups.getChildAt(0).findViewById(R.id.TvGoingGroup).performClick();
        chooseSpecAndConfirm();
        waitFor(() -> "您已参加该拼团".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal comes only as the server's toast, and no confirm screen is started.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
