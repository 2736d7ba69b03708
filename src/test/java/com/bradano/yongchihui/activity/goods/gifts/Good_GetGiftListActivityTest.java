/*
 * Robolectric test of the gift list when the goods itself is not yet in the cart. It opens
 * Good_GetGiftListActivity for goods 5, checks the refusal with nothing ticked, and ticks one
 * gift. It then sees the server refuse because goods 5 is missing. After it adds goods 5 through
 * GoodsActionImpl.submit_product_post, a second confirm succeeds and the activity finishes.
 */
package com.bradano.yongchihui.activity.goods.gifts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gifts of a goods in the cart (Good_GetGiftListActivity, opened from a cart row with goods_id). */
@RunWith(RobolectricTestRunner.class)
public class Good_GetGiftListActivityTest extends GoodsUi {
    @Test
    public void chosenGiftsJoinTheGoodsInTheCart() throws Exception {
        String uid = Logins.demo();
        Intent in = new Intent(RuntimeEnvironment.application, Good_GetGiftListActivity.class).putExtra("goods_id", "5");
        Good_GetGiftListActivity a = Robolectric.buildActivity(Good_GetGiftListActivity.class, in).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.quans_RecyclerView);
        // Goods 5 has two gifts, which matches the "/2" in the hint.
        Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        tap(a.findViewById(R.id.tv_buy_now));
        assertEquals(a.getString(R.string.text_chose_gifts_hit), ShadowToast.getTextOfLatestToast());
        tap(row(rv, 0).findViewById(R.id.cartshop_goods_check));
        String hint = shown(a, R.id.tv_chose_hit);
        assertTrue(hint, hint.contains("1/2"));
        // the goods itself is not in the cart yet: the stand-in refuses
        tap(a.findViewById(R.id.tv_buy_now));
        // The same confirm is refused here. The reason is the missing goods, not the choice, so
        // the ticked gift stays.
        Screens.waitFor(() -> "请先购买活动商品".equals(ShadowToast.getTextOfLatestToast()));
        // The one-element array lets the anonymous listener store a result. Success and error both
        // make it non-null, so the wait ends either way.
        final Object[] added = new Object[1];
        // The JSON puts goods 5 in the cart with specs 501 and 511, number 1, quick "0" (an
        // ordinary cart add) and parent "0" (no parent item).
        new GoodsActionImpl(a).submit_product_post(uid, "{\"goods_id\":\"5\",\"quick\":\"0\",\"number\":\"1\",\"spec\":[\"501\",\"511\"],\"parent\":\"0\"}",
                new ActionCallbackListener() {
                    public void onSuccess(Object data) {
                        added[0] = data;
                    }

                    public void onError(String message) {
                        added[0] = message;
                    }
                });
        Screens.waitFor(() -> added[0] != null);
        tap(a.findViewById(R.id.tv_buy_now));
        // Success finishes the activity, so the wait ends only after the server has accepted the
        // gift.
        Screens.waitFor(a::isFinishing);
        // The cart dump is the failure message, so a missing is_gift entry shows the whole cart.
        assertTrue(cart(server, uid), cart(server, uid).contains("\"is_gift\":\"1\""));
    }
}
