/*
 * Exercises product search under Robolectric: hot terms, typed keywords and the search history
 * shown in a flow layout and a list. open starts the screen with no extras, as the search bars do,
 * and waits for the hot terms to load. A search starts GoodsListActivity with a Keywords extra and
 * records the term in the SQLite store search.db. History survives destroying and reopening the
 * screen until it is cleared.
 */
package com.bradano.yongchihui.activity.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.uitls.MySQLiteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.bradano.yongchihui.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search (SearchProductActivity, opened from the search bars with no extras): hot terms, history, submit, clear. */
@RunWith(RobolectricTestRunner.class)
public class SearchProductActivityTest extends GoodsUi {
    /**
     * The controller is returned, not the activity, so a test can pause, stop and destroy a screen
     * and open a new one to see what was stored.
     */
    private static ActivityController<SearchProductActivity> open() throws Exception {
        ActivityController<SearchProductActivity> c = Robolectric.buildActivity(SearchProductActivity.class,
                new Intent(RuntimeEnvironment.application, SearchProductActivity.class)).setup();
        RecyclerView hot = (RecyclerView) c.get().findViewById(R.id.rv_hot_search);
        Screens.waitFor(() -> hot.getAdapter().getItemCount() > 0);
        return c;
    }

    private static String history(SearchProductActivity a) {
        return Screens.texts(a.findViewById(R.id.id_hflowlayout));
    }

    @Test
    public void aHotTermOpensItsListAndIsKept() throws Exception {
        SearchProductActivity a = open().get();
        assertTrue(Screens.texts(a.findViewById(R.id.id_flowlayout)).contains("泳镜"));
        RecyclerView hot = (RecyclerView) a.findViewById(R.id.rv_hot_search);
        // The row's text is read with "|" removed, and the term left must equal both the Keywords
        // extra and the newest entry in search.db.
        String term = Screens.texts(row(hot, 0)).replace("|", "");
        tap(row(hot, 0));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(term, i.getStringExtra("Keywords"));
        // A separate MySQLiteHelper on search.db, version 1, reads the stored list, showing the
        // tap wrote to the database and not only to the screen.
        assertEquals(term, new MySQLiteHelper(a, "search.db", null, 1).queryList().get(0));
        RecyclerView kept = (RecyclerView) a.findViewById(R.id.rv_search_history);
        assertEquals(View.VISIBLE, kept.getVisibility());
        assertTrue(Screens.texts(row(kept, 0)).contains(term));
        tap(row(kept, 0).findViewById(R.id.iv_delete_search_history));
        // Deleting the only history row empties the list.
        assertEquals(0, kept.getAdapter().getItemCount());
    }

    @Test
    public void aTypedKeywordIsSearchedRememberedAndCleared() throws Exception {
        ActivityController<SearchProductActivity> c = open();
        SearchProductActivity a = c.get();
        // An empty keyword only toasts and starts nothing.
        tap(a.findViewById(R.id.tv_serach));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.et_keyword)).setText("泳帽");
        tap(a.findViewById(R.id.tv_serach));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("泳帽", i.getStringExtra("Keywords"));
        assertTrue(history(a), history(a).contains("泳帽"));
        // Destroying the screen means the next open must load the history back from storage.
        c.pause().stop().destroy();
        // the next visit shows it again; clearing forgets it and the hot terms tapped (kept in SQLite)
        c = open();
        a = c.get();
        assertTrue(history(a), history(a).contains("泳帽"));
        // A hot-term tap adds to the history too, so the clear that follows must remove both it
        // and the typed term.
        tap(row((RecyclerView) a.findViewById(R.id.rv_hot_search), 0));
        tap(a.findViewById(R.id.iv_clear_search_history));
        assertFalse(history(a).contains("泳帽"));
        c.pause().stop().destroy();
        a = open().get();
        assertFalse(history(a).contains("泳帽"));
        // After clearing, the history list is hidden entirely (GONE), not just left empty.
        assertEquals(View.GONE, a.findViewById(R.id.rv_search_history).getVisibility());
    }
}
