/*
 * Opens AdvanceSaleMallGoodsDetailActivity for goods 6 in group 1 against the per-class ShopServer
 * and checks group buying, then the actions the mall detail screens share. seed adds a parameter
 * list and two comments for goods 6 once for the class, under the server's lock. Each test builds
 * its own screen through open, which waits for the goods name so the detail reply has arrived
 * before anything is tapped. The helpers waitFor, rows, popup, chooseSpecAndConfirm and webView
 * come in through the static import of MallTests. started reads the recorded intents while
 * skipping those with no component, such as the permission requests that sharing fires.
 */
package com.bradano.yongchihui.activity.goods.AdvanceSale;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.goods.DiscountSuitActivity;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.moor.imkf.model.entity.CardInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static com.bradano.yongchihui.Taps.tap;
import static com.bradano.yongchihui.activity.goods.MallTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The advance-sale detail (group prices, bought with flow_type 102), and on it the jobs every mall
 * detail screen shares: add to cart and the badge, collect, share, customer service, the shop page,
 * following the shop, the cart, parameters, package deals, recommendations, the description and comments.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSaleMallTest extends WithBackend {
    /**
     * Runs once per class, after WithBackend has started the server.
     */
    @BeforeClass
    public static void seed() {
        // Holds the server's lock while editing, since requests from app threads change the same
        // state.
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                // A single parameter entry; the parameter popup test counts exactly one row.
                if (g.get("goods_id").getAsString().equals("6")) g.add("params", com.google.gson.JsonParser.parseString("[{\"name\":\"材质\",\"value\":\"硅胶\"}]"));
            }
            JsonArray comments = server.state().getAsJsonArray("comments");
            // One rank-5 comment and one rank-1 comment, so the all tab counts 2, the good tab 1,
            // and the bad tab shows the rank-1 text.
            comments.add(com.google.gson.JsonParser.parseString("{\"comment_id\":\"91\",\"goods_id\":\"6\",\"user_name\":\"甲\",\"comment_rank\":5,\"content\":\"很好\",\"add_time\":\"2024-06-01 12:00:00\"}"));
            comments.add(com.google.gson.JsonParser.parseString("{\"comment_id\":\"92\",\"goods_id\":\"6\",\"user_name\":\"乙\",\"comment_rank\":1,\"content\":\"太小\",\"add_time\":\"2024-06-02 12:00:00\"}"));
        }
    }

    /**
     * The goods name shows up only after the detail reply has been rendered.
     */
    private static AdvanceSaleMallGoodsDetailActivity open() throws Exception {
        Intent intent = new Intent().putExtra("goods_id", "6").putExtra("group_id", "1");
        AdvanceSaleMallGoodsDetailActivity detail = Robolectric.buildActivity(AdvanceSaleMallGoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("速游硅胶泳帽"));
        return detail;
    }

    /** The next screen started, past the permission requests sharing fires. */
    private static Intent started(android.app.Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i.getComponent() == null) i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void theGroupPriceIsShownAndBoughtWithFlowType102AndTheOriginalPriceGoesToTheCart() throws Exception {
        Logins.demo();
        AdvanceSaleMallGoodsDetailActivity detail = open();
        // The group price, not the regular price, is shown.
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("¥25.00"));
        TextView badge = detail.findViewById(R.id.tv_ShopCartNum);
        waitFor(() -> "0".equals(badge.getText().toString()));                  // the cart count on resume
        // Add to cart opens the spec chooser, and chooseSpecAndConfirm completes it.
        tap(detail.findViewById(R.id.tv_add_cart));
        chooseSpecAndConfirm();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The badge goes from 0 to 1 and becomes visible.
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The cart row added from the detail screen is looked up by quick "0"; the buy-now row
        // below is looked up by rec_id instead.
        assertEquals("1", rows(server, "cart", "quick", "0").get(0).get("number").getAsString());
        // A second detail screen reads the count from the server when it opens, so the badge
        // already shows 1 there.
        AdvanceSaleMallGoodsDetailActivity again = open();
        waitFor(() -> "1".equals(((TextView) again.findViewById(R.id.tv_ShopCartNum)).getText().toString()));

        tap(detail.findViewById(R.id.tv_buy_now));
        chooseSpecAndConfirm();
        // Buy-now replies come from another thread, so the test waits before reading the queue.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirm = started(detail, OrderConfirmShopActivity.class);
        // flow_type 102 is the value group buying passes to the order screen.
        assertEquals("102", confirm.getStringExtra("flow_type"));
        // sel_goods holds the rec_id of the cart row buy-now created; that row carries price 25.
        assertEquals(25, rows(server, "cart", "rec_id", String.valueOf(confirm.getExtras().get("sel_goods"))).get(0).get("price").getAsDouble(), 0.001);
    }

    @Test
    public void collectShareServiceShopAndCart() throws Exception {
        // Signed out, a collect tap only toasts the login prompt and writes nothing.
        Logins.out();
        AdvanceSaleMallGoodsDetailActivity detail = open();
        tap(detail.findViewById(R.id.img_collect_icon));
        assertEquals(detail.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        // Logins.demo returns the demo user's id, used to filter the server rows.
        String uid = Logins.demo();
        tap(detail.findViewById(R.id.img_collect_icon));
        waitFor(() -> rows(server, "collects", "user_id", uid).size() == 1);
        // A second tap on the same icon removes the row again.
        tap(detail.findViewById(R.id.img_collect_icon));                // and uncollect
        waitFor(() -> rows(server, "collects", "user_id", uid).isEmpty());

        tap(detail.findViewById(R.id.common_righttv));
        // The share popup's tv_share_qq target; here success is a log under the tag throw
        // containing not available.
        popup().getContentView().findViewById(R.id.tv_share_qq).performClick();
        waitFor(() -> ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.contains("not available")));

        tap(detail.findViewById(R.id.img_home_icon));
        // The customer-service button starts ImMainActivity with a data bundle holding the user id
        // and a goods card.
        Bundle chat = started(detail, ImMainActivity.class).getBundleExtra("data");
        assertEquals(uid, chat.getString("user_id"));
        // The card's name is stored URL-encoded, so it is decoded as UTF-8 before comparing.
        assertEquals("速游硅胶泳帽", URLDecoder.decode(((CardInfo) chat.getSerializable("goodBean")).name, "utf-8"));

        // Both the shop label inside layout_store and tv_goods_go_shop open the page of shop 2.
        tap(GoodsUi.text(detail.findViewById(R.id.layout_store), "店铺"));
        assertEquals("2", started(detail, ShopPageActivity.class).getBundleExtra("data").getString("shop_id"));
        tap(detail.findViewById(R.id.tv_goods_go_shop));
        assertEquals("2", started(detail, ShopPageActivity.class).getBundleExtra("data").getString("shop_id"));

        // Following writes one follows row and turns the button into its unfollow label.
        tap(detail.findViewById(R.id.tv_goods_like_shop));
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(server, "follows", "user_id", uid).size());
        assertEquals("取消关注", ((TextView) detail.findViewById(R.id.tv_goods_like_shop)).getText().toString());

        // group mode hides the cart entry (layout_cart) with its icon and label, so a person has no cart to tap here
        assertFalse(detail.findViewById(R.id.tv_cart).isShown());
    }

    @Test
    public void parametersPackagesRecommendationsDescriptionAndComments() throws Exception {
        AdvanceSaleMallGoodsDetailActivity detail = open();
        // The parameter popup lists the one seeded parameter; it is dismissed so later taps reach
        // the screen.
        tap(detail.findViewById(R.id.tv_choos_goods_parameter));
        assertEquals(1, ((RecyclerView) popup().getContentView().findViewById(R.id.rv_parameter)).getAdapter().getItemCount());
        popup().dismiss();

        // The package-deal entry opens DiscountSuitActivity for goods 6.
        tap(detail.findViewById(R.id.tv_promotion_5));
        assertEquals("6", started(detail, DiscountSuitActivity.class).getStringExtra("good_id"));

        GridView like = detail.findViewById(R.id.rv_recommend_goods);
        waitFor(() -> like.getChildCount() > 0);                       // the laid-out row, whose image load keeps its view
        // Clicks the first recommended item through the grid's item click path.
        like.performItemClick(like.getChildAt(0), 0, 0);
        Intent other = started(detail, Mall_GoodsDetailActivity.class);
        // Goods ids are read as 1-based positions in the goods array: goods_id "7" reads index 6,
        // and its cat_id must be 212.
        assertEquals("212", server.state().getAsJsonArray("goods").get(Integer.parseInt(other.getStringExtra("goods_id")) - 1)
                .getAsJsonObject().get("cat_id").getAsString());                        // same category

        // The description is loaded as HTML through loadDataWithBaseURL, and it must not be empty.
        assertTrue(shadowOf(webView(detail.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data.length() > 0);

        // Tapping the comment count brings up the comment tabs.
        tap(detail.findViewById(R.id.tv_comments_count));
        TabLayout tabs = detail.findViewById(R.id.tablayout_comment);
        waitFor(() -> tabs != null || detail.findViewById(R.id.tablayout_comment) != null);
        TabLayout t = detail.findViewById(R.id.tablayout_comment);
        // The first tab's label ends with the total of 2 seeded comments.
        waitFor(() -> String.valueOf(t.getTabAt(0).getText()).endsWith("2"));
        // The good tab counts only the rank-5 comment.
        assertEquals("好评\n1", String.valueOf(t.getTabAt(1).getText()));
        t.getTabAt(3).select();                                                          // 差评
        RecyclerView list = detail.findViewById(R.id.rv_comments);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && Screens.texts(list).contains("太小")); // the refresh header and one comment
    }
}
