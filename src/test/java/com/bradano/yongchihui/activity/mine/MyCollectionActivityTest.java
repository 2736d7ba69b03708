/*
 * Tests the collections screen: collected goods on the first tab and followed shops on the second,
 * against the test backend. Before each test, the demo user logs in and the collects array is
 * reset to rec_id "3" for goods 5 and rec_id "13" for goods 1. The screen is then waited on until
 * both rows show. Goods can be opened, deleted one at a time, or selected in edit mode and deleted
 * together. The selection tests rely on "13" containing "3" as text.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collections: collected goods (open, delete one, delete the selected) and followed shops. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest extends WithBackend {
    private MyCollectionActivity screen;
    private RecyclerView rv;

    @Before
    public void open() throws Exception {
        Taps.unlock();
        Logins.demo();
        // Resetting collects first keeps the two rows, and their order, the same for every test.
        server.state().remove("collects");
        Member.add(server, "collects", "rec_id", "3", "user_id", "1", "goods_id", "5");
        Member.add(server, "collects", "rec_id", "13", "user_id", "1", "goods_id", "1");
        screen = Robolectric.buildActivity(MyCollectionActivity.class, new Intent()).setup().get();
        rv = screen.findViewById(R.id.rv);
        Screens.waitFor(() -> rv.getChildCount() == 2);
    }

    /**
     * Returns the joined texts of the whole list, with a bar after each text.
     */
    private String shown() {
        return Screens.texts(rv);
    }

    @Test
    public void collectedGoodsAreListedOpenedAndDeleted() throws Exception {
        // rec_id 13 is listed first, so Member.row index 0 is rec 13 and index 1 is rec 3 for
        // goods 5.
        assertEquals("蓝湾静音循环水泵 1.5匹|¥1280.00|删除|速游防雾高清泳镜|¥89.00|删除|", shown());
        Taps.tap(Member.row(rv, 1).findViewById(R.id.tv_goods_name));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Mall_GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("goods_id"));

        Taps.tap(Member.row(rv, 0).findViewById(R.id.btn_delete));
        Screens.waitFor(() -> rv.getChildCount() == 1);
        assertEquals("速游防雾高清泳镜|¥89.00|删除|", shown());
        // Quoting the id matches it as a whole JSON string value, not as part of another number.
        assertFalse(Member.rows(server, "collects").contains("\"13\""));
    }

    @Test
    public void onlyTheSelectedGoodsAreDeleted() throws Exception {
        // Deleting with nothing selected is refused with a toast.
        Taps.tap(screen.getRight_img());
        Taps.tap(screen.findViewById(R.id.cl_bottom).findViewById(R.id.btn_delete));
        assertEquals("请选择要删除的商品", Member.toast());

        // rec_id "3" is selected; "13" contains it as text and must stay
        Taps.tap(Member.row(rv, 1).findViewById(R.id.iv_select));
        Taps.tap(screen.findViewById(R.id.cl_bottom).findViewById(R.id.btn_delete));
        // The stored rows and the list change separately, so both are waited on.
        Screens.waitFor(() -> !Member.rows(server, "collects").contains("\"3\""));
        Screens.waitFor(() -> rv.getChildCount() == 1);
        assertEquals("蓝湾静音循环水泵 1.5匹|¥1280.00|删除|", shown());
        assertTrue(Member.rows(server, "collects").contains("\"13\""));
    }

    @Test
    public void unselectingGoodsKeepsTheOtherSelectedOnes() throws Exception {
        Taps.tap(screen.getRight_img());
        Taps.tap(Member.row(rv, 0).findViewById(R.id.iv_select));   // rec_id "13"
        Taps.tap(Member.row(rv, 1).findViewById(R.id.iv_select));   // rec_id "3"
        Taps.tap(Member.row(rv, 1).findViewById(R.id.iv_select));   // "3" off again; "13" stays selected
        Taps.tap(screen.findViewById(R.id.cl_bottom).findViewById(R.id.btn_delete));
        Screens.waitFor(() -> !Member.rows(server, "collects").contains("\"13\""));
        Screens.waitFor(() -> rv.getChildCount() == 1);
        assertEquals("速游防雾高清泳镜|¥89.00|删除|", shown());
        assertTrue(Member.rows(server, "collects").contains("\"3\""));
    }

    @Test
    public void followedShopsAreListedAndUnfollowed() throws Exception {
        // The follow is added after the screen has opened, yet selecting tab 1 still lists it.
        Member.add(server, "follows", "id", "77", "user_id", "1", "supplier_id", "2");
        TabLayout tl = screen.findViewById(R.id.tl);
        tl.getTabAt(1).select();
        Screens.waitFor(() -> shown().contains("速游泳具专营店"));
        Taps.tap(Member.row(rv, 0).findViewById(R.id.tv_goods_name));
        Intent shop = shadowOf(screen).getNextStartedActivity();
        // The shop screen receives its id inside the data bundle as shop_id.
        assertEquals("2", shop.getBundleExtra("data").getString("shop_id"));

        Taps.tap(Member.row(rv, 0).findViewById(R.id.btn_delete));
        Screens.waitFor(() -> rv.getChildCount() == 0);
        // With the only follow removed, the rows text for follows is empty.
        assertEquals("", Member.rows(server, "follows"));
    }
}
