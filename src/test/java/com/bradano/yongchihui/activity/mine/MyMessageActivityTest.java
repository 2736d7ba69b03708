/*
 * Exercises the message list screen against a seeded backend. Before each test, twelve unread
 * messages for user 1 are written into the server's messages state, the screen is built through
 * Robolectric, and the test waits until the RecyclerView has rows. One test pages the list, marks
 * all read and deletes a row. Another opens a message's detail for result, which marks it read on
 * the server and deletes it there; the result is then fed back so the list drops it. A third
 * starts from an empty list.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My messages: the list by pages, read all, delete, a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest extends WithBackend {
    private MyMessageActivity screen;
    private RecyclerView rv;

    @Before
    public void open() throws Exception {
        Taps.unlock();
        Logins.demo();
        // Removing the collection first makes every test start from exactly the twelve rows added
        // below, whatever earlier tests left on the server.
        server.state().remove("messages");
        for (int i = 1; i <= 12; i++) {
            // Ids run 701 to 712 and the receive day grows with i, so the list, newest first,
            // starts with 消息12 (id 712) and its second row is 消息11 (id 711).
            Member.add(server, "messages", "l_id", String.valueOf(700 + i), "user_id", "1", "title", "消息" + i,
                    "message", "内容" + i, "receive_time", "2024-06-" + (10 + i) + " 09:00:00", "readed", "0");
        }
        screen = Robolectric.buildActivity(MyMessageActivity.class, new Intent()).setup().get();
        rv = screen.findViewById(R.id.rv);
        // Waiting for more than one bound child keeps the tests from reading rows before the first
        // page has arrived.
        Screens.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 1);
    }

    @Test
    public void pagesReadAllAndDelete() throws Exception {
        // The first page holds 10 of the 12 messages. One pull-up loads the last 2, and a second
        // pull finds nothing more and toasts no_more_content.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("消息12|2024-06-22 09:00:00|", Screens.texts(rv.getChildAt(0).findViewById(R.id.cl_item)));
        PullToRefreshLayout pull = screen.findViewById(R.id.pull_layout);
        Member.pull(pull, true);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        Member.pull(pull, true);
        assertEquals(screen.getString(R.string.no_more_content), Member.toast());

        // The right title is read-all: afterwards no stored row may still have readed 0, and the
        // first row's new-message dot turns invisible.
        Taps.tap(screen.getRight_title());
        Screens.waitFor(() -> rv.getChildAt(0).findViewById(R.id.iv_new_message).getVisibility() == View.INVISIBLE);
        assertFalse(Member.rows(server, "messages").contains("\"readed\":\"0\""));

        // Deleting the top row removes 消息12 on the server and shrinks the list from 12 to 11, with
        // 消息11 moving to the top.
        Taps.tap(rv.getChildAt(0).findViewById(R.id.btn_delete));
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertFalse(Member.rows(server, "messages").contains("消息12"));
        Screens.waitFor(() -> Screens.texts(rv.getChildAt(0)).startsWith("消息11|"));
    }

    @Test
    public void aMessageIsReadAndDeletedFromItsDetail() throws Exception {
        // Child 1 is the second newest, 消息11, so the detail is started for result with message_id
        // 711.
        Taps.tap(rv.getChildAt(1).findViewById(R.id.cl_item));
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("711", intent.getStringExtra("message_id"));
        MyMessageDetailActivity detail = Robolectric.buildActivity(MyMessageDetailActivity.class, intent).setup().get();
        TextView body = detail.findViewById(R.id.tv_detail);
        Screens.waitFor(() -> body.getText().toString().contains("内容11"));
        assertEquals("消息11", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Opening the detail marks the message read on the server, so readed becomes 1 in its
        // stored row.
        assertTrue(Member.rows(server, "messages").contains("\"711\",\"user_id\":\"1\",\"title\":\"消息11\",\"message\":\"内容11\",\"receive_time\":\"2024-06-21 09:00:00\",\"readed\":\"1\""));

        Taps.tap(detail.findViewById(R.id.iv_delete));
        Screens.waitFor(detail::isFinishing);
        assertFalse(Member.rows(server, "messages").contains("\"711\""));
        // The detail's result code and intent are handed back by hand to the list screen. The list
        // then drops the deleted row from the 10 it loaded, leaving 9, with 消息12 followed by 消息10.
        shadowOf(screen).receiveResult(intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 9);
        Screens.waitFor(() -> !Screens.texts(rv).contains("消息11|"));
        assertTrue(Screens.texts(rv).startsWith("消息12|2024-06-22 09:00:00|删除|消息10|"));
    }

    @Test
    public void readAllWithNoMessagesKeepsTheEmptyScreen() throws Exception {
        server.state().remove("messages");
        MyMessageActivity empty = Robolectric.buildActivity(MyMessageActivity.class, new Intent()).setup().get();
        // The empty list still shows a loading dialog that must close. Read-all on it must neither
        // finish the screen nor add any rows.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Taps.tap(empty.getRight_title());
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(empty.isFinishing());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv)).getChildCount());
    }
}
