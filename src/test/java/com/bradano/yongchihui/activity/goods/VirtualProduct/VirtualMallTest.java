/*
 * Robolectric test of the virtual-goods flow against WithBackend's server. It logs in, opens the
 * list with ListType "VirtualMall", taps the single goods, and builds the detail activity from the
 * intent the list started. From the detail it adds to the cart and then buys now, both through the
 * spec popup that MallTests.chooseSpecAndConfirm handles. The results are checked both on screen
 * and in the server's cart rows. A second test shows that a search matching no virtual goods
 * empties and hides the list.
 */
package com.bradano.yongchihui.activity.goods.VirtualProduct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;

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

/** Virtual goods: the list of goods that need no shipping, the detail, buying on to the order confirmation with flow_type 7. */
@RunWith(RobolectricTestRunner.class)
public class VirtualMallTest extends WithBackend {
    @Test
    public void theListShowsOnlyVirtualGoodsAndTheDetailBuysOnToTheConfirmation() throws Exception {
        // A login is needed because the detail writes cart rows for the current user.
        Logins.demo();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ListType", "VirtualMall");
        intent.putExtras(bundle);
        VirtualMallGoodsListActivity list = Robolectric.buildActivity(VirtualMallGoodsListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_goods);
        // Both conditions are waited for, because the tap below needs a laid-out child, not only
        // adapter data.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(rv).contains("泳池深度清洗服务（电子券）"));
        tap(rv.getChildAt(0).findViewById(R.id.tv_goods_name));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(VirtualMall_GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        VirtualMall_GoodsDetailActivity detail = Robolectric.buildActivity(VirtualMall_GoodsDetailActivity.class, next).setup().get();
        TextView validity = detail.findViewById(R.id.tv_term_of_validity);
        // The validity field is filled only once the detail has loaded. Its date contains "20",
        // which makes this a readiness signal.
        waitFor(() -> validity.getText().toString().contains("20"));             // valid until a date
        detail.findViewById(R.id.tv_add_cart).performClick();
        chooseSpecAndConfirm();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // rows looks up the server's cart rows for goods 10. A single add leaves its number at
        // "1".
        assertEquals("1", rows(server, "cart", "goods_id", "10").get(0).get("number").getAsString());
        TextView badge = detail.findViewById(R.id.tv_ShopCartNum);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Buy now is a second purchase path: it goes straight to the order confirmation rather
        // than to the cart.
        detail.findViewById(R.id.tv_buy_now).performClick();
        chooseSpecAndConfirm();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmShopActivity.class.getName(), confirm.getComponent().getClassName());
        // flow_type "7" marks a virtual-goods order for the confirmation screen.
        assertEquals("7", confirm.getStringExtra("flow_type"));
        // sel_goods holds the rec_id of the cart row that buy-now created. Its quick field of "1"
        // separates it from the row added through the cart above.
        assertEquals("1", rows(server, "cart", "rec_id", String.valueOf(confirm.getExtras().get("sel_goods"))).get(0).get("quick").getAsString());
    }

    @Test
    public void theSearchNarrowsTheListAndAnEmptyResultShowsTheEmptyView() throws Exception {
        // Built without the ListType extra, the list still loads the one virtual goods.
        VirtualMallGoodsListActivity list = Robolectric.buildActivity(VirtualMallGoodsListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_goods);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        ((TextView) list.findViewById(R.id.et_search)).setText("泳镜");                  // a real good, not virtual
        list.findViewById(R.id.tv_serach).performClick();
        // The search result is empty, and the list view is then hidden (GONE) rather than shown
        // with no rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, rv.getVisibility());
    }
}
