/*
 * Drives the goods detail screen under Robolectric against the ShopServer state inherited from
 * GoodsUi, checking what the screen shows, which activities it starts and which rows it writes to
 * the server's JSON tables. Each test calls open first, which sets the field a that choose and
 * every assertion read, so choose must never run before open. Buying goes through the spec popup,
 * which choose opens, fills and confirms. Logins.demo returns the user id that cart and collect
 * rows are matched on. Replies arrive asynchronously, so each assertion on their effect waits for
 * it first.
 */
package com.bradano.yongchihui.activity.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail (Mall_GoodsDetailActivity, Mall_GoodsFragment and its detail/comment tabs), started with goods_id as its callers do. */
@RunWith(RobolectricTestRunner.class)
public class Mall_GoodsDetailActivityTest extends GoodsUi {
    /**
     * The activity under test, replaced by each call to open.
     */
    private Mall_GoodsDetailActivity a;

    /**
     * setup runs the activity through create, start and resume. The wait on tv_goods_name showing
     * the expected name marks that the detail reply has been bound, and every later read of
     * prices, labels or tabs depends on it.
     */
    private Mall_GoodsDetailActivity open(String goodsId, String name) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.application, Mall_GoodsDetailActivity.class).putExtra("goods_id", goodsId);
        a = Robolectric.buildActivity(Mall_GoodsDetailActivity.class, i).setup().get();
        Screens.waitFor(() -> shown(a, R.id.tv_goods_name).equals(name));
        return a;
    }

    /**
     * Content of the latest popup window recorded for the application, so it must be called right
     * after the tap that opens the popup; called later, it returns whichever popup opened last.
     */
    private View pop() {
        return shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
    }

    /** Opens the spec popup with a tap on view, picks the label (if any) and confirms. */
    private void choose(int button, String label, boolean plus) throws Exception {
        tap(a.findViewById(button));
        View p = pop();
        // With a label, the stock line starting with "库存" is awaited because price and stock for
        // the chosen spec come back asynchronously; the wait makes sure that answer is in before
        // the quantity is raised or the choice confirmed.
        if (label != null) {
            tap(text(p, label));
            Screens.waitFor(() -> shown(p, R.id.shopPop_num).startsWith("库存"));
        }
        // One tap on the add button takes the quantity to 2 in the first test, as its cart
        // assertion shows.
        if (plus) tap(p.findViewById(R.id.shopPop_add));
        tap(p.findViewById(R.id.commit));
    }

    @Test
    public void aChosenSpecAndQuantityGoIntoTheCart() throws Exception {
        String uid = Logins.demo();
        open("1", "蓝湾静音循环水泵 1.5匹");
        String shown = Screens.texts(a.getWindow().getDecorView());
        // The message is the whole rendered text, so a failure shows what the screen held instead
        // of the price and the full-reduction promotion.
        assertTrue(shown, shown.contains("¥1099.00") && shown.contains("满1000减50"));
        // confirming without a spec is refused
        tap(a.findViewById(R.id.tv_add_cart));
        View p = pop();
        tap(p.findViewById(R.id.commit));
        // Confirming with no spec only toasts and leaves the popup open, which is why p is reused
        // for the next taps.
        assertEquals(a.getString(R.string.please_choos_attr), ShadowToast.getTextOfLatestToast());
        // the price of the chosen spec comes from the stand-in
        tap(text(p, "2匹"));
        Screens.waitFor(() -> shown(p, R.id.shopPop_price).contains("1399"));
        tap(p.findViewById(R.id.shopPop_add));
        tap(p.findViewById(R.id.commit));
        Screens.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new row must carry goods 1, the attr id stored for the spec picked as "2匹", and
        // number 2 from the single add tap.
        String cart = cart(server, uid);
        assertTrue(cart, cart.contains("\"goods_id\":\"1\",\"attr\":\"102\"") && cart.contains("\"number\":2"));
        // the badge counts up, then shows the cart's count from the stand-in (rows bought at once not counted)
        int n = 0;
        for (JsonElement e : server.state().getAsJsonArray("cart"))
            if (e.getAsJsonObject().get("user_id").getAsString().equals(uid) && e.getAsJsonObject().get("quick").getAsString().equals("0")) n += e.getAsJsonObject().get("number").getAsInt();
        String count = String.valueOf(n);
        Screens.waitFor(() -> shown(a, R.id.tv_ShopCartNum).equals(count));
    }

    @Test
    public void buyNowOpensTheOrderWithTheNewCartRow() throws Exception {
        String uid = Logins.demo();
        open("2", "清源砂缸过滤器 500型");
        choose(R.id.tv_buy_now, null, false);
        // peek leaves the intent queued, so the wait does not consume it; getNextStartedActivity
        // then takes it.
        Screens.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderConfirmShopActivity.class.getName(), i.getComponent().getClassName());
        String rec = null;
        // The loop keeps the last of this user's rows, so the assertion relies on the buy-now row
        // being the newest one in the table.
        for (JsonElement e : server.state().getAsJsonArray("cart"))
            if (e.getAsJsonObject().get("user_id").getAsString().equals(uid)) rec = e.getAsJsonObject().get("rec_id").getAsString();
        assertEquals(rec, i.getStringExtra("sel_goods"));
    }

    @Test
    public void aLoggedOutAddGoesToLoginAndCompletesAfterIt() throws Exception {
        // Logged out, adding starts the login screen instead. After Logins.demo the pending add
        // finishes with no further tap, seen as a goods 2 row appearing in the cart.
        open("2", "清源砂缸过滤器 500型");
        choose(R.id.tv_add_cart, null, false);
        Screens.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(FreeSecretLoginActivity.class.getName(), started(a));
        String uid = Logins.demo();
        Screens.waitFor(() -> cart(server, uid).contains("\"goods_id\":\"2\""));
    }

    @Test
    public void collectFollowAndCartNeedAUserAndToggle() throws Exception {
        open("1", "蓝湾静音循环水泵 1.5匹");
        tap(a.findViewById(R.id.img_collect_icon));
        assertEquals(a.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.img_cart_icon));
        assertEquals(a.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        String uid = Logins.demo();
        tap(a.findViewById(R.id.img_collect_icon));
        Screens.waitFor(() -> collects(uid) == 1);
        // the reply reaches the listener, which tells the lists to reload
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.application).getBroadcastIntents().stream()
                .anyMatch(b -> "com.bradano.hunuomall".equals(b.getAction())));
        tap(a.findViewById(R.id.img_collect_icon));
        Screens.waitFor(() -> collects(uid) == 0);
        // the "收藏" label under the icon toggles it too
        tap(a.findViewById(R.id.tv_collect));
        Screens.waitFor(() -> collects(uid) == 1);
        TextView follow = (TextView) a.findViewById(R.id.tv_goods_like_shop);
        // The starting follow state is read from the label rather than assumed, and the expected
        // label and toast after the tap are derived from it.
        boolean followed = follow.getText().toString().equals("取消关注");
        tap(follow);
        Screens.waitFor(() -> follow.getText().toString().equals(followed ? "关注店铺" : "取消关注"));
        assertEquals(followed ? "已取消关注" : "关注成功", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.tv_goods_go_shop));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopPageActivity.class.getName(), i.getComponent().getClassName());
        // Shop id 1 is the shop of goods 1.
        assertEquals("1", i.getBundleExtra("data").getString("shop_id"));
        tap(a.findViewById(R.id.img_cart_icon));
        assertEquals(ShopCartActivity.class.getName(), started(a));
    }

    /**
     * Counts this user's collect rows for goods 1; a missing collects table counts as zero.
     */
    private static int collects(String uid) {
        int n = 0;
        if (server.state().has("collects"))
            for (JsonElement e : server.state().getAsJsonArray("collects"))
                if (e.getAsJsonObject().get("user_id").getAsString().equals(uid) && e.getAsJsonObject().get("goods_id").getAsString().equals("1")) n++;
        return n;
    }

    @Test
    public void shareServiceParametersPackageAndMore() throws Exception {
        open("1", "蓝湾静音循环水泵 1.5匹");
        // The wechat share is expected to fail in the test environment, which shows only as a log
        // under the tag "throw" containing "not available".
        tap(a.findViewById(R.id.common_righttv));
        tap(pop().findViewById(R.id.tv_share_wechat));
        Screens.waitFor(() -> ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.contains("not available")));
        tap(a.findViewById(R.id.img_home_icon));
        Intent im = shadowOf(a).getNextStartedActivity();
        assertEquals(ImMainActivity.class.getName(), im.getComponent().getClassName());
        assertTrue(im.getBundleExtra("data").getSerializable("goodBean") != null);
        tap(a.findViewById(R.id.tv_choos_goods_parameter));
        PopupWindow params = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        RecyclerView rv = (RecyclerView) params.getContentView().findViewById(R.id.rv_parameter);
        // The first row of the parameter list must hold "220V".
        assertTrue(Screens.texts(row(rv, 0)), Screens.texts(row(rv, 0)).contains("220V"));
        params.dismiss();
        // the member rebate row explains itself in a dialog
        tap(a.findViewById(R.id.tv11));
        Dialog rebate = ShadowDialog.getLatestDialog();
        assertTrue(rebate.isShowing());
        tap(rebate.findViewById(R.id.tv_hint_1));
        assertTrue(!rebate.isShowing());
        // you may also like: goods of the same category
        GridView like = (GridView) a.findViewById(R.id.rv_recommend_goods);
        Screens.waitFor(() -> like.getAdapter() != null && like.getAdapter().getCount() > 0);
        tap(like);
        // performItemClick on position 0 must start another detail screen for the recommended
        // goods.
        like.performItemClick(null, 0, 0);
        assertEquals(Mall_GoodsDetailActivity.class.getName(), started(a));
        // the gallery opens the image browser
        tap(((android.view.ViewGroup) a.findViewById(R.id.viewpager_goods_img)).getChildAt(0));
        Intent img = shadowOf(a).getNextStartedActivity();
        ImageBrowserAcitvity browser = Robolectric.buildActivity(ImageBrowserAcitvity.class, img).setup().get();
        assertEquals("1/1", shown(browser, R.id.tv_image_index));
        tap(a.findViewById(R.id.tv_promotion_5));
        Intent suit = shadowOf(a).getNextStartedActivity();
        assertEquals(DiscountSuitActivity.class.getName(), suit.getComponent().getClassName());
        assertEquals("1", suit.getStringExtra("good_id"));
        // the package deal screen: the package holding this goods, put whole into the cart
        String uid = Logins.demo();
        DiscountSuitActivity d = Robolectric.buildActivity(DiscountSuitActivity.class, suit).setup().get();
        RecyclerView suits = (RecyclerView) d.findViewById(R.id.rv_discount_suit);
        Screens.waitFor(() -> suits.getAdapter().getItemCount() == 1);
        tap(row(suits, 0).findViewById(R.id.tv_hit1));                    // the package opens, showing its button
        tap(row(suits, 0).findViewById(R.id.tv_add_cart));
        // The whole package is stored as one cart row with package_id 1.
        Screens.waitFor(() -> cart(server, uid).contains("\"package_id\":\"1\""));
    }

    @Test
    public void commentsByTab() throws Exception {
        open("5", "速游防雾高清泳镜");
        // Tapping the comment count moves the pager to page 2, the comment tab. Tab labels read
        // "label\ncount": 2 comments in all, 1 under the tab at index 2.
        tap(a.findViewById(R.id.tv_comments_count));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.goodsDetail_viewpager)).getCurrentItem());
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tablayout_comment);
        Screens.waitFor(() -> tabs.getTabAt(0).getText().toString().equals("全部\n2"));
        assertEquals("中评\n1", tabs.getTabAt(2).getText().toString());
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_comments);
        tabs.getTabAt(2).select();
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 2); // the refresh header and one comment
        com.google.gson.JsonArray all = server.state().getAsJsonArray("comments");
        // Replacing the comments table with a number makes the next reply fail, and that failed
        // refresh must raise exactly one toast.
        server.state().add("comments", new com.google.gson.JsonPrimitive(0));   // a refresh fails, the next one works
        int toasts = ShadowToast.shownToastCount();
        GoodsUi.pull(rv, true);
        Screens.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        // The added comment is for goods 5 with rank 3; restoring the original array and
        // refreshing grows the selected tab's list from 2 items to 3.
        all.add(com.google.gson.JsonParser.parseString("{\"comment_id\":\"90\",\"goods_id\":\"5\",\"user_name\":\"u\",\"comment_rank\":3,\"content\":\"c\",\"add_time\":\"2024-05-04 12:00:00\"}"));
        server.state().add("comments", all);
        GoodsUi.pull(rv, true);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }
}
