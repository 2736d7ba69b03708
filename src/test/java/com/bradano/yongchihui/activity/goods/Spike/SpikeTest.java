/*
 * Tests the flash-sale and package screens under Robolectric against the shared ShopServer state.
 * The activities are started with a "data" bundle holding act_cat and act_title, built by spike.
 * Fragments are attached to a plain FragmentActivity by host, and filled waits until a list has
 * items. Several tests change the server's seckill or goods rows inside synchronized (server), the
 * lock MallTests.rows also takes, and put the original values back so later tests see the default
 * slots.
 */
package com.bradano.yongchihui.activity.goods.Spike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.SpikeGoodBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.goods.Group.GroupMall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.MallTests;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.fragment.GroupBuyFragment;
import com.bradano.yongchihui.fragment.PackageActivityFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import static com.bradano.yongchihui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flash sales: SpikeGoodsListActivity (as the home tiles start it), SpikeGoodsList9Activity, SpikeGoodsListFragment; PackageActivityFragment and GroupBuyFragment in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class SpikeTest extends GoodsUi {
    /**
     * The activities read act_cat and act_title from a Bundle under the key "data", not from
     * top-level extras.
     */
    private static Intent spike(Class<?> c, String actCat, String title) {
        Bundle data = new Bundle();
        data.putString("act_cat", actCat);
        data.putString("act_title", title);
        return new Intent(RuntimeEnvironment.application, c).putExtra("data", data);
    }

    /**
     * Waits for the adapter to be set and non-empty, since both arrive only with the reply.
     */
    private static RecyclerView filled(android.app.Activity a, android.view.View root) throws Exception {
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.quans_RecyclerView);
        Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void slotsShowTheirGoodsAndAddOneToTheCart() throws Exception {
        // act_cat "0" gives two slot tabs; the first holds 2 goods, the second 1.
        SpikeGoodsListActivity a = Robolectric.buildActivity(SpikeGoodsListActivity.class, spike(SpikeGoodsListActivity.class, "0", "秒杀")).setup().get();
        RecyclerView rv = filled(a, a.getWindow().getDecorView());
        assertEquals("秒杀", shown(a, R.id.top_title));
        TabLayout tl = (TabLayout) a.findViewById(R.id.tl);
        assertEquals(2, tl.getTabCount());
        assertEquals(2, rv.getAdapter().getItemCount());
        tl.getTabAt(1).select();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(row(rv, 0)).contains("LED泳池水下灯 七彩"));
        // Logged out, the add icon only toasts please_login; after login the same tap stores a
        // goods 4 row.
        tap(row(rv, 0).findViewById(R.id.iv_add_c));
        assertEquals(a.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        String uid = Logins.demo();
        tap(row(rv, 0).findViewById(R.id.iv_add_c));
        Screens.waitFor(() -> cart(server, uid).contains("\"goods_id\":\"4\""));
        tap(row(rv, 0).findViewById(R.id.tv_goods_name));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Mall_GoodsDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("4", i.getStringExtra("goods_id"));
    }

    @Test
    public void theOlderVariantListsTheSameSlots() throws Exception {
        SpikeGoodsList9Activity a = Robolectric.buildActivity(SpikeGoodsList9Activity.class, spike(SpikeGoodsList9Activity.class, "1", "大牌")).setup().get();
        RecyclerView rv = filled(a, a.getWindow().getDecorView());
        assertEquals("大牌", shown(a, R.id.top_title));
        assertTrue(Screens.texts(row(rv, 0)).contains("蓝湾静音循环水泵 1.5匹"));
    }

    /**
     * commitNow attaches the fragment at once, so getView is usable as soon as host returns.
     */
    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void oneSlotAsATabPage() throws Exception {
        // A one-element array lets the anonymous callback hand its result out. onError leaves it
        // null, so the wait below never succeeds on a failed call.
        final SpikeGoodBean[] got = new SpikeGoodBean[1];
        new GoodsActionImpl(RuntimeEnvironment.application).goods_seckill_list_get("", "-1", "2", new ActionCallbackListener() {
            public void onSuccess(Object data) {
                got[0] = (SpikeGoodBean) data;
            }

            public void onError(String message) {
            }
        });
        Screens.waitFor(() -> got[0] != null);
        // end_time and list, as PackageActivityFragment hands them
        SpikeGoodBean.DataBean.ListBean slot = got[0].getData().getList().get(0);
        Bundle args = new Bundle();
        args.putString("end_time", slot.getFormat_end_time());
        args.putSerializable("list", (Serializable) slot.getGoods_list());
        SpikeGoodsListFragment f = new SpikeGoodsListFragment();
        f.setArguments(args);
        FragmentActivity a = host(f);
        RecyclerView rv = filled(a, f.getView());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(row(rv, 0)).contains("余氯PH检测试剂盒"));
    }

    @Test
    public void packageSlotsAddToTheCart() throws Exception {
        String uid = Logins.demo();
        PackageActivityFragment f = new PackageActivityFragment();
        FragmentActivity a = host(f);
        RecyclerView rv = filled(a, f.getView());
        assertEquals(2, rv.getAdapter().getItemCount());
        // The second row is goods 11; its add icon writes a cart row and its name opens that
        // goods' detail.
        tap(row(rv, 1).findViewById(R.id.iv_add_c));
        Screens.waitFor(() -> cart(server, uid).contains("\"goods_id\":\"11\""));
        tap(row(rv, 1).findViewById(R.id.tv_goods_name));
        assertEquals("11", shadowOf(a).getNextStartedActivity().getStringExtra("goods_id"));
        // a slot with no goods shows none, not those of the slot before it
        JsonArray slots = server.state().getAsJsonArray("seckill");
        synchronized (server) {
            // A slot with act_cat "2" and an empty goods array is appended under the server lock;
            // selecting its tab must show 0 items.
            slots.add(JsonParser.parseString("{\"seckill_id\":\"5\",\"act_cat\":\"2\",\"from_h\":-1,\"hours\":48,\"goods\":[]}"));
        }
        PackageActivityFragment g = new PackageActivityFragment();
        RecyclerView rv2 = filled(host(g), g.getView());
        ((TabLayout) g.getView().findViewById(R.id.tl)).getTabAt(1).select();
        assertEquals(0, rv2.getAdapter().getItemCount());
        synchronized (server) {
            slots.remove(slots.size() - 1);
        }
        // the page is left before its list arrives
        PackageActivityFragment h = new PackageActivityFragment();
        // The fragment is removed before its reply arrives. The test then waits until OkHttp has
        // no running calls and idles the main looper, so any callback posted for the detached
        // fragment runs; it passes if nothing throws.
        host(h).getSupportFragmentManager().beginTransaction().remove(h).commitNow();
        Dispatcher calls = ((OkHttpClient) RetrofitUtils.getRetrofit().callFactory()).dispatcher();
        Screens.waitFor(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSlotNotYetOpenCountsDownToItsStart() throws Exception {
        JsonObject first = server.state().getAsJsonArray("seckill").get(0).getAsJsonObject();
        synchronized (server) {
            first.addProperty("from_h", 2);                    // starts in 2 hours at most, ends 3 hours later
        }
        // finally puts from_h back to -1 so later tests see this slot open again.
        try {
            SpikeGoodsListActivity a = Robolectric.buildActivity(SpikeGoodsListActivity.class, spike(SpikeGoodsListActivity.class, "0", "秒杀")).setup().get();
            filled(a, a.getWindow().getDecorView());
            assertEquals(a.getString(R.string.bra_hit_s), shown(a, R.id.tv_data_hit));
            // The first two characters of the countdown are read as hours and must be under 3,
            // since the slot starts at most 2 hours away; for example "01:58:40" gives 1.
            assertTrue(shown(a, R.id.tv_endHint), Integer.parseInt(shown(a, R.id.tv_endHint).substring(0, 2)) < 3);
        } finally {
            synchronized (server) {
                first.addProperty("from_h", -1);
            }
        }
    }

    @Test
    public void groupBuysSortAndOpenTheirDetail() throws Exception {
        GroupBuyFragment f = new GroupBuyFragment();
        FragmentActivity a = host(f);
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.rv_goods);
        Screens.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Tapping tv_type_2 twice flips the order: first goods "余氯PH检测试剂盒" leads, then "速游硅胶泳帽".
        tap(f.getView().findViewById(R.id.tv_type_2));
        Screens.waitFor(() -> Screens.texts(row(rv, 0)).contains("余氯PH检测试剂盒"));
        tap(f.getView().findViewById(R.id.tv_type_2));
        Screens.waitFor(() -> Screens.texts(row(rv, 0)).contains("速游硅胶泳帽"));
        synchronized (server) {                                 // the test kit is no longer new
            MallTests.rows(server, "goods", "goods_id", "9").get(0).addProperty("is_new", 0);
        }
        // With goods 9 no longer marked new, the new-only filter leaves one group buy: goods 6 in
        // group 1.
        tap(f.getView().findViewById(R.id.tv_type_3));       // new goods only
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        tap(row(rv, 0).findViewById(R.id.tv_goods_name));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GroupMall_GoodsDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("6", i.getStringExtra("goods_id"));
        assertEquals("1", i.getStringExtra("group_id"));
    }
}
