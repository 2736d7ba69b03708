/*
 * Robolectric tests for the category screens, run against the backend server that GoodsUi
 * provides. Each test builds an activity and waits until its left ListView or right RecyclerView
 * has loaded the expected number of entries. It then taps cells by their visible name through
 * openCell and checks the Intent the activity starts next. For the shop screen it checks the
 * EventBus event instead. The offline check changes the shop.backend system property and then sets
 * it back to server.url(). The shop test subscribes itself only around the tap, so that onEvent
 * can record the screened id.
 */
package com.bradano.yongchihui.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bradano.yongchihui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Categories: TypeGoodsClassifyActivity with Type_GoodsClassifyFragment, TypeGoodsClassifyActivity2, the tab page TypeGoodsClassifyFramgent2, a shop's TypeStoreClassifyActivity. */
@RunWith(RobolectricTestRunner.class)
public class TypeClassifyTest extends GoodsUi {
    /**
     * Pops the next started intent from the activity's shadow. Each call consumes one intent, so
     * calls made in sequence see starts in the order they happened.
     */
    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps the name of the leaf or brand cell showing it in the right pane rv; its "content" or card view takes the tap. */
    private static Intent openCell(android.app.Activity a, RecyclerView rv, int cell, String name) throws Exception {
        row(rv, 0);
        View t = text(rv, name);
        // Failing here with the pane's texts shows what was listed, instead of a later
        // NullPointerException on a missing view.
        if (t == null) throw new AssertionError(name + " not in " + Screens.texts(rv));
        // The climb up from the name to the view with the cell id checks the layout the tap relies
        // on. c is not used after the loop.
        View c = t;
        while (c.getId() != cell) c = (View) c.getParent();   // the cell holds the name
        // The tap lands on the name itself. The returned intent is whatever the tap started, or
        // null if nothing was started.
        tap(t);
        return next(a);
    }

    @Test
    public void groupsOnTheLeftTheirCategoriesOnTheRightAndTheCacheWhenOffline() throws Exception {
        TypeGoodsClassifyActivity a = Robolectric.buildActivity(TypeGoodsClassifyActivity.class).setup().get();
        ListView left = (ListView) a.findViewById(R.id.goodsclassify_list);
        // The backend data yields four groups. Waiting on the adapter count rather than its
        // presence avoids reading a pane that is still empty.
        Screens.waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 4);
        // The fragment's RecyclerView reuses the goodsclassify_list id. a.findViewById returned
        // the ListView for that id above, so the lookup must start from the fragment's own view.
        RecyclerView right = (RecyclerView) ((Fragment) a.getSupportFragmentManager().findFragmentById(R.id.goodclassify_fragmen))
                .getView().findViewById(R.id.goodsclassify_list);
        // Position 1 (id 1) selects the second group, and the right pane reloads with that group's
        // categories, which open GoodsListActivity with their cat_id.
        left.performItemClick(null, 1, 1);
        Intent i = openCell(a, right, R.id.cl_payment_type, "循环系统");
        assertEquals(GoodsListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("11", i.getStringExtra("cat_id"));
        // Group 0 lists brands, whose cells open the goods list with brand_id instead of cat_id.
        left.performItemClick(null, 0, 0);
        assertEquals("2", openCell(a, right, R.id.cl_payment_type, "速游").getStringExtra("brand_id"));
        // no backend: the groups come from the last answer kept in CLASSJson
        System.setProperty("shop.backend", "http://127.0.0.1:1");
        TypeGoodsClassifyActivity b = Robolectric.buildActivity(TypeGoodsClassifyActivity.class).setup().get();
        ListView left2 = (ListView) b.findViewById(R.id.goodsclassify_list);
        Screens.waitFor(() -> left2.getAdapter() != null && left2.getAdapter().getCount() == 4);
        System.setProperty("shop.backend", server.url());
    }

    @Test
    public void secondVersionShowsBrandsFirstThenACategory() throws Exception {
        TypeGoodsClassifyActivity2 a = Robolectric.buildActivity(TypeGoodsClassifyActivity2.class).setup().get();
        ListView left = (ListView) a.findViewById(R.id.goodsclassify_list);
        // In this version the right pane is the activity's own rv_t, with no fragment lookup
        // needed. Its brands show before any group is clicked.
        RecyclerView right = (RecyclerView) a.findViewById(R.id.rv_t);
        Screens.waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 4);
        assertEquals("2", openCell(a, right, R.id.content, "速游").getStringExtra("brand_id"));
        left.performItemClick(null, 2, 2);
        Intent i = openCell(a, right, R.id.content, "泳镜");
        assertEquals(GoodsListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("211", i.getStringExtra("cat_id"));
        // Without a login, the message icon leads to the login entry rather than to the messages.
        tap(a.findViewById(R.id.img_message));
        assertEquals(com.bradano.yongchihui.activity.login.FreeSecretLoginActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void theCategoriesTabScansACodeAndShowsTheBadge() throws Exception {
        // Both permissions are granted up front, so MainActivity and the scan path do not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.layout_main_2_tv));                           // the categories tab
        // The fragment tagged "1" is the categories page that the tab tap just showed.
        View page = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        RecyclerView right = (RecyclerView) page.findViewById(R.id.rv_t);
        Screens.waitFor(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 4);
        while (next(main) != null) ;
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        assertEquals("1", openCell(main, right, R.id.content, "蓝湾").getStringExtra("brand_id"));
        // a code of this shop names a category
        scan(main, page.findViewById(R.id.tv_scan), "https://mall.example/goods/lists/cat_id/12/");
        Intent i = next(main);
        assertEquals(GoodsListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("12", i.getStringExtra("cat_id"));
        // the unread count the mine page sends
        EventBusUtil.sendEvent(new Event<Object>("MineFragment", "4"));
        assertEquals("4", shown(page, R.id.tv_message_num));
        tap(page.findViewById(R.id.img_message));
        assertEquals(MyMessageActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * Set only by onEvent. It stays null if the shop screen never posts its screening event while
     * the test is subscribed.
     */
    private String screened;

    @Subscribe
    public void onEvent(Event<Object> e) {
        // Events with any other scode are ignored, so only the shop's choice is recorded.
        if (e.getScode().equals("store_classification_screening")) screened = (String) e.getData();
    }

    @Test
    public void aShopsCategoryIsHandedBackToTheShop() throws Exception {
        Bundle data = new Bundle();
        data.putString("cat_id", "0");
        data.putString("supplier_id", "1");
        // The shop screen reads its cat_id and supplier_id from a Bundle under the "data" extra,
        // not from plain extras.
        Intent in = new Intent(RuntimeEnvironment.application, TypeStoreClassifyActivity.class).putExtra("data", data);
        TypeStoreClassifyActivity a = Robolectric.buildActivity(TypeStoreClassifyActivity.class, in).setup().get();
        ListView left = (ListView) a.findViewById(R.id.goodsclassify_list);
        // This shop has two groups. Clicking position 1 shows the categories of the second one.
        Screens.waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
        left.performItemClick(null, 1, 1);
        // Registering just before the tap, and unregistering in finally, keeps the test from
        // staying subscribed if openCell throws.
        EventBus.getDefault().register(this);
        try {
            openCell(a, (RecyclerView) a.findViewById(R.id.rv_t), R.id.content, "消毒剂");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Instead of starting another screen, the chosen category id (521) travels back by event
        // and the activity finishes.
        assertEquals("521", screened);
        assertTrue(a.isFinishing());
    }
}
