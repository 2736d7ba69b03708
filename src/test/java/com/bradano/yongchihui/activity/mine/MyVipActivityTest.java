/*
 * Follows a VIP purchase that never completes inside the app. The VIP screen shows the yearly
 * price and the unopened state, and buying opens the payment screen. The chosen way then fails and
 * leads to a result screen saying so. The server keeps a pending entry with status 0 until the
 * test marks it paid through the admin call, after which a fresh VIP screen shows the membership
 * as opened.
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
import com.bradano.yongchihui.activity.pay.PayResultActivity;
import com.bradano.yongchihui.activity.pay.PaymentActivity2;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** VIP membership: its info; buying it stays unpaid until the gateway says paid. */
@RunWith(RobolectricTestRunner.class)
public class MyVipActivityTest extends WithBackend {
    /**
     * Reads a TextView's text by id from any activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theVipInfoAndBuyingIt() throws Exception {
        Taps.unlock();
        Logins.demo();
        MyVipActivity screen = Robolectric.buildActivity(MyVipActivity.class, new Intent()).setup().get();
        // The title arrives with the server's data, so it is the signal that the other fields are
        // filled too.
        Screens.waitFor(() -> text(screen, R.id.tv_title).equals("加盟会员"));
        assertEquals("99.00元/年", text(screen, R.id.tv_money));
        assertEquals("未开通", text(screen, R.id.tv_remaining));
        assertEquals("立即开通VIP", text(screen, R.id.tv_buy_vip));

        Taps.tap(screen.findViewById(R.id.tv_buy_vip));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        PaymentActivity2 pay = Robolectric.buildActivity(PaymentActivity2.class, intent).setup().get();
        RecyclerView ways = pay.findViewById(R.id.rv);
        // Three payment ways are listed, and submitting before picking one only toasts.
        Screens.waitFor(() -> ways.getChildCount() == 3);
        Taps.tap(pay.findViewById(R.id.btn_submit));
        assertEquals("请选择支付方式", Member.toast());
        // Child 1 is the second way. Submitting it starts PayResultActivity with a failure text
        // rather than marking anything paid.
        Taps.tap(ways.getChildAt(1));
        Taps.tap(pay.findViewById(R.id.btn_submit));
        Screens.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("支付失败", result.getStringExtra("支付结果文本"));

        // The purchase stays first in the pending list with status 0 until the admin call marks it
        // paid by its id.
        JsonArray pending = server.state().getAsJsonArray("pending");
        assertEquals("\"0\"", pending.get(0).getAsJsonObject().get("status").toString());
        server.admin("paid", pending.get(0).getAsJsonObject().get("id").getAsString());
        // A new screen is built because the first one loaded its state before the payment. The new
        // one shows 已开通 and hides the buy button.
        MyVipActivity again = Robolectric.buildActivity(MyVipActivity.class, new Intent()).setup().get();
        Screens.waitFor(() -> text(again, R.id.tv_remaining).equals("已开通"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_buy_vip).getVisibility());
    }
}
