/*
 * Robolectric test of choosing gifts for a cart item against WithBackend's server. It puts a cart
 * row for goods 5 straight into the server state. It then opens Good_GetGiftListActivity for that
 * goods and waits for the "0/2" hint and the gift rows. After checking that buy-now with nothing
 * ticked is refused, it ticks one gift and confirms. Finally it checks that exactly one gift row
 * was added under the cart row.
 */
package com.bradano.yongchihui.activity.goods.gifts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bradano.yongchihui.Taps.tap;
import static com.bradano.yongchihui.activity.goods.MallTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing the free gifts of a cart item and adding them to the cart. */
@RunWith(RobolectricTestRunner.class)
public class GetGiftListTest extends WithBackend {
    @Test
    public void aTickedGiftIsAddedUnderTheCartItemAndNoneTickedIsRefused() throws Exception {
        String uid = Logins.demo();
        JsonObject rec = new JsonObject();                       // the goggles of the gift act, in the cart
        // Cart row 8801 for goods 5 is the item the gifts hang from. The server only accepts gifts
        // for goods already in the user's cart, as the other gift test shows.
        for (String[] kv : new String[][]{{"rec_id", "8801"}, {"user_id", uid}, {"goods_id", "5"}, {"attr", ""}, {"number", "1"},
                {"flow_type", "0"}, {"quick", "0"}}) rec.addProperty(kv[0], kv[1]);
        // The state is shared with the server's request thread, hence the lock. The cart array is
        // created when absent.
        synchronized (server) {
            if (!server.state().has("cart")) server.state().add("cart", new JsonArray());
            server.state().getAsJsonArray("cart").add(rec);
        }
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", "5");
        Good_GetGiftListActivity gifts = Robolectric.buildActivity(Good_GetGiftListActivity.class, new Intent().putExtras(bundle)).setup().get();
        TextView hint = gifts.findViewById(R.id.tv_chose_hit);
        RecyclerView rv = gifts.findViewById(R.id.quans_RecyclerView);
        // "0/2" means none of the two allowed gifts is chosen yet. rv must also have laid-out
        // children before one is ticked.
        waitFor(() -> hint.getText().toString().contains("0/2") && rv.getChildCount() > 0);

        tap(gifts.findViewById(R.id.tv_buy_now));
        // With nothing ticked, the text_chose_gifts_hit toast is shown and no request is expected.
        assertEquals(gifts.getString(R.string.text_chose_gifts_hit), ShadowToast.getTextOfLatestToast());

        rv.getChildAt(0).findViewById(R.id.cartshop_goods_check).performClick();
        waitFor(() -> hint.getText().toString().contains("1/2"));
        tap(gifts.findViewById(R.id.tv_buy_now));
        waitFor(() -> "赠品已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gifts.isFinishing());
        // The new rows point back to the cart item through parent "8801". Exactly one must exist,
        // marked is_gift "1".
        List<JsonObject> added = rows(server, "cart", "parent", "8801");
        assertEquals(1, added.size());
        assertEquals("1", added.get(0).get("is_gift").getAsString());
    }
}
