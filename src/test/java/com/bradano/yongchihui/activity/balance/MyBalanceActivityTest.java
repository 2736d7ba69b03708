/*
 * Checks MyBalanceActivity for the demo user against the ShopServer that WithBackend starts once
 * for the whole class: the balance, its log split by kind into pages, a recharge that stays
 * pending until the server is told it was paid, and a withdrawal to the default card. seed adds
 * two log rows once; open rebuilds the screen before each test and waits for the balance reply.
 * Because the tests share the server's state and two of them change the surplus, each test reads
 * the surplus at its start instead of expecting a fixed number. Server state is read through
 * Member's helpers, which lock the server, since app requests change it on other threads.
 */
package com.bradano.yongchihui.activity.balance;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.mine.BankListActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My balance: the balance and its log by kind, recharge (the payment stays unpaid until the gateway says paid), withdraw. */
@RunWith(RobolectricTestRunner.class)
public class MyBalanceActivityTest extends WithBackend {
    /**
     * Both fields are set anew by open before each test.
     */
    private MyBalanceActivity screen;
    private TextView balance;

    @BeforeClass
    public static void seed() {
        // user_id "1" is the demo user, the one Member.rows filters on; this row has a positive
        // change.
        Member.add(server, "account_log", "log_id", "901", "user_id", "1", "account_type", "surplus", "change", "100.00",
                "change_desc", "余额充值", "change_time", "2024-05-01 10:00:00");
        // A negative change; the first page is expected to list both rows, newest first, and the
        // other two pages one row each by sign.
        Member.add(server, "account_log", "log_id", "902", "user_id", "1", "account_type", "surplus", "change", "-20.00",
                "change_desc", "购物消费", "change_time", "2024-05-02 10:00:00");
    }

    @Before
    public void open() throws Exception {
        // Clears click locks an earlier test may have left, so the first tap of this test is not
        // dropped.
        Taps.unlock();
        Logins.demo();
        screen = Robolectric.buildActivity(MyBalanceActivity.class, new Intent()).setup().get();
        balance = screen.findViewById(R.id.tv_balance_num);
        // Waits until the server's reply has filled the balance, taken as text that is neither
        // empty nor "0".
        Screens.waitFor(() -> balance.getText().length() > 0 && !balance.getText().toString().equals("0"));
    }

    /**
     * Page i is the i-th BaseFragment in the fragment manager's list; its texts come joined by
     * '|'.
     */
    private String page(int i) {
        List<Fragment> pages = Member.pages(screen);
        return Screens.texts(pages.get(i).getView());
    }

    @Test
    public void theBalanceAndItsLogByKind() throws Exception {
        assertEquals(Member.user(server, "surplus"), balance.getText().toString());
        // Waits on page 2's rows before reading page 0, page 1 and page 2.
        Screens.waitFor(() -> page(2).contains("购物消费"));
        // Positive amounts are shown with a leading "+", negative ones keep their "-".
        assertEquals("购物消费|2024-05-02 10:00:00|-20.00|余额充值|2024-05-01 10:00:00|+100.00|", page(0));
        assertEquals("余额充值|2024-05-01 10:00:00|+100.00|", page(1));
        assertEquals("购物消费|2024-05-02 10:00:00|-20.00|", page(2));
    }

    @Test
    public void aRechargeStaysUnpaidUntilTheGatewayPays() throws Exception {
        // Read first, because the withdrawal test may already have changed the surplus.
        String before = Member.user(server, "surplus");
        Taps.tap(screen.findViewById(R.id.btn_recharge));
        // Robolectric only records the start, so the recharge screen is built from the recorded
        // intent.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Balance_RechargeActivity recharge = Robolectric.buildActivity(Balance_RechargeActivity.class, intent).setup().get();
        assertEquals("我的余额(" + before + ")", ((TextView) recharge.findViewById(R.id.tv_my_money)).getText().toString());
        // The payment options show only after the screen has loaded them.
        Screens.waitFor(() -> recharge.findViewById(R.id.cl_zhifubao).isShown());
        // With no amount entered, the screen toasts and sends nothing.
        Taps.tap(recharge.findViewById(R.id.bt_recharge));
        assertEquals("请输入充值金额", Member.toast());

        // Picks the iv_zhifubao payment option before typing 100.
        Taps.tap(recharge.findViewById(R.id.iv_zhifubao));
        ((EditText) recharge.findViewById(R.id.et_money)).setText("100");
        Taps.tap(recharge.findViewById(R.id.bt_recharge));
        // A pending payment of 100.00 with pay_id 1 shows the recharge reached the server.
        Screens.waitFor(() -> Member.rows(server, "pending").contains("\"amount\":\"100.00\",\"pay_id\":\"1\""));
        // Any toast other than the empty-amount one marks the reply to the recharge.
        Screens.waitFor(() -> Member.toast() != null && !Member.toast().equals("请输入充值金额"));
        assertFalse(recharge.isFinishing());
        // The surplus must not move while the payment is still pending.
        assertEquals(before, Member.user(server, "surplus"));

        JsonArray pending = server.state().getAsJsonArray("pending");
        // Marks the newest pending payment as paid, the one this recharge created.
        server.admin("paid", pending.get(pending.size() - 1).getAsJsonObject().get("id").getAsString());
        // The surplus rises by exactly 100, formatted with two decimals: before "80.00" gives
        // "180.00".
        assertEquals(String.format("%.2f", Double.parseDouble(before) + 100), Member.user(server, "surplus"));
    }

    @Test
    public void aWithdrawalGoesToTheDefaultCard() throws Exception {
        // Drops the cards already in the state, so the only card is 601 and it is the default one.
        server.state().remove("cards");
        Member.add(server, "cards", "id", "601", "user_id", "1", "bank_id", "2", "real_name", "张三", "card_number", "6217000000004321", "is_default", "1");
        String before = Member.user(server, "surplus");
        Taps.tap(screen.findViewById(R.id.btn_get_cash));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Balance_GetCashActivity cash = Robolectric.buildActivity(Balance_GetCashActivity.class, intent).setup().get();
        TextView card = cash.findViewById(R.id.tv_type_name);
        // The bank label fills in once the card list reply arrives.
        Screens.waitFor(() -> card.getText().toString().equals("建设银行"));
        // An empty amount is refused with a toast.
        Taps.tap(cash.findViewById(R.id.btn_commit));
        assertEquals("请输入提现金额", Member.toast());

        // Tapping the card label opens the card list to choose another card.
        Taps.tap(cash.findViewById(R.id.tv_type_name));
        assertEquals(BankListActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());

        ((EditText) cash.findViewById(R.id.et_money)).setText("50");
        // A withdrawal of 50 to the default card; success finishes the screen.
        Taps.tap(cash.findViewById(R.id.btn_commit));
        Screens.waitFor(cash::isFinishing);
        assertEquals("提现成功！", Member.toast());
        // Before "180.00" gives "130.00".
        String after = String.format("%.2f", Double.parseDouble(before) - 50);
        assertEquals(after, Member.user(server, "surplus"));
        assertTrue(Member.rows(server, "withdrawals").contains("\"card_id\":\"601\",\"amount\":\"50.00\""));
        // The balance screen, still open underneath, is expected to show the new surplus once it
        // reloads.
        Screens.waitFor(() -> balance.getText().toString().equals(after));
    }
}
