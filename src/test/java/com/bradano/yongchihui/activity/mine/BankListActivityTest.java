/*
 * Tests the bank card list and the add-card flow against the test backend. Before each test, the
 * demo user logs in and the server's cards are replaced with two cards for user 1, the first
 * marked default. The list screen is then opened and waited on until a bank name shows. The tests
 * choose a card to return it to the caller, move the default and delete a card, and add a card
 * whose result makes the list reload.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards: the list to choose from, set the default, delete, add one. */
@RunWith(RobolectricTestRunner.class)
public class BankListActivityTest extends WithBackend {
    private BankListActivity screen;
    private RecyclerView rv;

    @Before
    public void open() throws Exception {
        Taps.unlock();
        Logins.demo();
        // Removing the array first means each test starts from exactly these two cards, whatever
        // earlier tests stored.
        server.state().remove("cards");
        Member.add(server, "cards", "id", "501", "user_id", "1", "bank_id", "1", "real_name", "张三", "card_number", "6222020000001234", "is_default", "1");
        Member.add(server, "cards", "id", "502", "user_id", "1", "bank_id", "3", "real_name", "张三", "card_number", "6225880000005678", "is_default", "0");
        screen = Robolectric.buildActivity(BankListActivity.class, new Intent()).setup().get();
        rv = screen.findViewById(R.id.pull_RecyclerView);
        Screens.waitFor(() -> Screens.texts(rv).contains("工商银行"));
    }

    @Test
    public void aChosenCardGoesBackToTheCaller() {
        // Card 502 is listed first. Member.row(rv, 1) is card 502 and Member.row(rv, 2) is card
        // 501, matching this display order.
        assertEquals("储蓄卡|招商银行(5678)|5678|储蓄卡|工商银行(1234)|1234|", Screens.texts(rv));
        // Tapping a card's type returns it: the screen finishes with RequestCode_UpdataInfo and
        // puts the bank name with the last four digits, plus the card id, as extras.
        Taps.tap(Member.row(rv, 2).findViewById(R.id.tv_bank_type));
        assertTrue(screen.isFinishing());
        assertEquals(AppConfig.RequestCode_UpdataInfo, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("工商银行(1234)", result.getStringExtra("BankName"));
        assertEquals("501", result.getStringExtra("CardId"));
    }

    @Test
    public void theDefaultIsSetAndACardDeleted() throws Exception {
        // Making 502 the default is checked on its stored row, with fields in insertion order.
        // Card 501 must lose its flag at the same time.
        Taps.tap(Member.row(rv, 1).findViewById(R.id.cb_defuilt));
        Screens.waitFor(() -> Member.rows(server, "cards").contains("\"502\",\"user_id\":\"1\",\"bank_id\":\"3\",\"real_name\":\"张三\",\"card_number\":\"6225880000005678\",\"is_default\":\"1\""));
        assertTrue(Member.rows(server, "cards").contains("\"6222020000001234\",\"is_default\":\"0\""));

        Taps.tap(Member.row(rv, 2).findViewById(R.id.btn_delete));
        Screens.waitFor(() -> !Screens.texts(rv).contains("工商银行"));
        // After deleting card 501, no stored card row contains its id.
        assertFalse(Member.rows(server, "cards").contains("501"));
        assertEquals("储蓄卡|招商银行(5678)|5678|", Screens.texts(rv));
    }

    @Test
    public void aCardIsAddedAndTheListReloads() throws Exception {
        // The right image starts the add screen for a result. That same intent is used later to
        // deliver the result back to the list.
        Taps.tap(screen.getRight_img());
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddBankCardActivity adding = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        Taps.tap(adding.findViewById(R.id.btn_commit));
        // Commit checks the bank name before the number and the branch.
        assertEquals("银行名称不能为空", Member.toast());

        Taps.tap(adding.findViewById(R.id.tv_bank_name));
        // The chooser popup is reached through the bankPopuWindow field by reflection, with
        // setAccessible needed to read it.
        java.lang.reflect.Field field = AddBankCardActivity.class.getDeclaredField("bankPopuWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(adding);
        final RecyclerView banks = popup.getContentView().findViewById(R.id.rv_bank);
        Screens.waitFor(() -> banks.getChildCount() == 3);
        // Three banks are offered. Picking the second closes the popup, and the stored row later
        // shows bank_id "2".
        Taps.tap(banks.getChildAt(1).findViewById(R.id.tv_bank));
        assertFalse(popup.isShowing());
        ((EditText) adding.findViewById(R.id.et_bank_number)).setText("6217000000009999");
        Taps.tap(adding.findViewById(R.id.btn_commit));
        assertEquals("开户支行不能为空", Member.toast());
        ((EditText) adding.findViewById(R.id.et_account_branch)).setText("天河支行");
        ((EditText) adding.findViewById(R.id.et_name)).setText("张三");
        Taps.tap(adding.findViewById(R.id.btn_commit));
        Screens.waitFor(adding::isFinishing);
        // A saved card finishes the add screen with result code 10.
        assertEquals(10, shadowOf(adding).getResultCode());
        assertTrue(Member.rows(server, "cards").contains("\"bank_id\":\"2\",\"real_name\":\"张三\",\"card_number\":\"6217000000009999\",\"card_name\":\"天河支行\""));

        // Delivering that code and result intent to the list screen triggers the reload that shows
        // the new branch and bank.
        shadowOf(screen).receiveResult(add, 10, shadowOf(adding).getResultIntent());
        Screens.waitFor(() -> Screens.texts(rv).contains("天河支行|建设银行(9999)"));
    }
}
