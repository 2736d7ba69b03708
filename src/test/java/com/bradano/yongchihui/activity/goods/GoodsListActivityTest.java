/*
 * Robolectric tests of GoodsListActivity in grid mode and in bargain mode, against the server from
 * GoodsUi. open rebuilds the activity from one extra, stores it in the field a, and waits until
 * either the grid has an adapter or the empty text shows. The tests then drive the sort tabs,
 * pulls, the search buttons and item taps. They check the adapter counts, the first goods name,
 * toasts and the next started activity.
 */
package com.bradano.yongchihui.activity.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods list (GoodsListActivity) by category, brand, keyword or filter, its sort tabs, paging, search button and bargain mode. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest extends GoodsUi {
    /**
     * The activity built most recently. Each open replaces it, and every view lookup after an open
     * goes through it.
     */
    private GoodsListActivity a;

    private GridView open(String key, String value) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.application, GoodsListActivity.class).putExtra(key, value);
        a = Robolectric.buildActivity(GoodsListActivity.class, i).setup().get();
        GridView g = (GridView) a.findViewById(R.id.goods_GridView);
        // Either outcome ends the wait: goods in the grid's adapter, or 暂无数据 in the pull layout
        // when nothing matches.
        Screens.waitFor(() -> g.getAdapter() != null || a.findViewById(R.id.ptrl) != null && Screens.texts(a.findViewById(R.id.ptrl)).contains("暂无数据"));
        return g;
    }

    private static String name(GridView g, int pos) {
        // Adapter items are GoodsBean rows, so the name is read from the data rather than from a
        // view.
        return ((GoodsBean) g.getAdapter().getItem(pos)).getGoods_name();
    }

    @Test
    public void pagesAndSortsRestartFromTheFirstPage() throws Exception {
        GridView g = open("cat_id", "0");
        // The first page holds 10 goods. Pulling up appends the last 2, making 12, and a further
        // pull only toasts no_more_content.
        assertEquals(10, g.getAdapter().getCount());
        pull(a.findViewById(R.id.ptrl), false);
        Screens.waitFor(() -> g.getAdapter().getCount() == 12);
        pull(a.findViewById(R.id.ptrl), false);
        assertEquals(a.getString(R.string.no_more_content), ShadowToast.getTextOfLatestToast());
        // collecting a goods on its detail screen reloads the list: page 1 again, not page 2 appended
        Logins.demo();
        Mall_GoodsDetailActivity d = Robolectric.buildActivity(Mall_GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.application, Mall_GoodsDetailActivity.class).putExtra("goods_id", "1")).setup().get();
        Screens.waitFor(() -> !shown(d, R.id.tv_goods_name).isEmpty());
        tap(d.findViewById(R.id.img_collect_icon));
        // Collecting on the detail screen brings the count back to 10, the first page alone.
        Screens.waitFor(() -> g.getAdapter().getCount() == 10);
        // price, highest first; tapped again, lowest first
        tap(a.findViewById(R.id.tv_type_2));
        Screens.waitFor(() -> name(g, 0).equals("暖流空气能热泵 12kW"));
        // A new sort also restarts from page 1: 10 goods, not 12.
        assertEquals(10, g.getAdapter().getCount());
        tap(a.findViewById(R.id.tv_type_2));
        Screens.waitFor(() -> name(g, 0).equals("速游硅胶泳帽"));
        // Pulling down refreshes under the current sort and keeps the first page of 10.
        pull(a.findViewById(R.id.ptrl), true);
        Screens.waitFor(() -> g.getAdapter().getCount() == 10);
        // new goods only
        tap(a.findViewById(R.id.tv_type_3));
        // The new-goods tab filters down to 4 goods.
        Screens.waitFor(() -> g.getAdapter().getCount() == 4);
    }

    @Test
    public void listsByCategoryBrandKeywordAndFilterAndOpensTheGoods() throws Exception {
        // Each open uses a single extra: category 11 has 2 goods, brand 2 has 5, the is_new filter
        // has 4 and the keyword 泳镜 matches 1.
        assertEquals(2, open("cat_id", "11").getAdapter().getCount());
        assertEquals(5, open("brand_id", "2").getAdapter().getCount());
        assertEquals(4, open("Filter", "is_new").getAdapter().getCount());
        GridView g = open("Keywords", "泳镜");
        assertEquals(1, g.getAdapter().getCount());
        // getView with no convert view builds a fresh row, so its texts can be read without a
        // layout pass.
        String row = Screens.texts(g.getAdapter().getView(0, null, g));                 // ¥59: its rebates
        // The two rebates are 5% and 10% of the price: ¥2.95 and ¥5.90 of ¥59.
        assertTrue(row, row.contains("¥59.00|￥2.95元|￥5.90元"));
        tap(a.findViewById(R.id.home_search_tv_title));
        assertEquals(SearchProductActivity.class.getName(), started(a));
        tap(a.findViewById(R.id.tv_type_1));
        g.performItemClick(null, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Mall_GoodsDetailActivity.class.getName(), i.getComponent().getClassName());
        // The tapped goods opens Mall_GoodsDetailActivity with goods_id 5.
        assertEquals("5", i.getStringExtra("goods_id"));
        // the search button searches with an empty keyword: all goods again
        tap(a.findViewById(R.id.tv_serach));
        Screens.waitFor(() -> g.getAdapter().getCount() == 10);
        // nothing found: the empty view
        open("Keywords", "没有这种商品");
        // a now holds the activity from the latest open, so this reads that screen's empty text.
        assertTrue(Screens.texts(a.findViewById(R.id.ptrl)).contains("暂无数据"));
    }

    @Test
    public void theMessageBadgeNeedsAUser() throws Exception {
        open("cat_id", "11");
        tap(a.findViewById(R.id.img_message));
        // With no user, the message icon opens the login screen instead.
        assertEquals(FreeSecretLoginActivity.class.getName(), started(a));
        Logins.demo();
        // The list is opened again after logging in, so the new activity loads the message count,
        // and the badge becomes visible once it arrives.
        open("cat_id", "11");
        TextView badge = (TextView) a.findViewById(R.id.tv_message_num);
        Screens.waitFor(() -> badge.getVisibility() == android.view.View.VISIBLE);
        tap(a.findViewById(R.id.img_message));
        assertEquals(MyMessageActivity.class.getName(), started(a));
    }

    @Test
    public void bargainModeListsTheBargains() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.application, GoodsListActivity.class).putExtra("ListType", "Bargain");
        a = Robolectric.buildActivity(GoodsListActivity.class, i).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_goods);
        // In bargain mode the goods go to the RecyclerView rv_goods, not to the grid.
        Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertTrue(Screens.texts(row(rv, 0)).contains("LED泳池水下灯 七彩"));
    }
}
