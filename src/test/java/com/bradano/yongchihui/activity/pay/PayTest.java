/*
 * Tests paying for the membership on PaymentActivity2. Each submit ends by starting
 * PayResultActivity, and result opens that page, reads its text and closes it. Balance payment is
 * checked against the demo user's surplus and league_until in the server state, while a way that
 * cannot complete grants nothing. WXPayEntryActivity is then fed a cancelled PayResp to show that
 * its answer reaches the waiting payment screen. Finally, the two buttons of
 * PaymentSucceedActivity are checked by the screens they start.
 */
package com.bradano.yongchihui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.order.OrderDetailActivity;
import com.bradano.yongchihui.activity.order.Shopper;
import com.bradano.yongchihui.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying the membership (PaymentActivity2 to PayResultActivity), the WeChat entry, the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PayTest extends Shopper {

    /**
     * Waits for the paying screen to start the result page, opens that page with the same intent,
     * checks that its finish button closes it and returns the result text it showed.
     */
    private static String result(Activity p) throws Exception {
        until(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent next = started(p, PayResultActivity.class);
        Activity r = open(PayResultActivity.class, next);
        String shown = ((TextView) r.findViewById(R.id.tv_pay_result)).getText().toString();
        r.findViewById(R.id.btn_finish).performClick();
        assertTrue(r.isFinishing());
        return shown;
    }

    @Test
    public void theMembershipIsPaidFromTheBalanceAndOtherWaysStayUnpaid() throws Exception {
        Logins.demo();
        // user() is the live object inside the server state, so setting surplus here sets the
        // balance the server charges. The asserts below read the server's changes from this same
        // object.
        JsonObject user = user();
        user.addProperty("surplus", "500.00");
        Activity p = open(PaymentActivity2.class, null);
        shows(p, "余额支付", "支付宝", "微信");
        p.findViewById(R.id.btn_submit).performClick();
        // With no way chosen, the submit is refused by a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Lets the tap debounce end so that the next taps register.
        runQueuedTaps();
        tapPayWay(p, "支付宝");
        p.findViewById(R.id.btn_submit).performClick();
        assertEquals("支付失败", result(p));
        assertEquals("支付宝不可用，支付未完成", ShadowToast.getTextOfLatestToast());
        // The failed payment must not grant the membership.
        assertTrue(!user.has("league_until"));
        runQueuedTaps();
        tapPayWay(p, "余额支付");
        p.findViewById(R.id.btn_submit).performClick();
        assertEquals("开通成功", result(p));
        // 500.00 less the fee leaves 401.0, so the membership is charged 99.00.
        assertEquals(401.0, user.get("surplus").getAsDouble(), 0.001);
        assertTrue(user.has("league_until"));
    }

    @Test
    public void theWeChatEntryHandsTheAnswerToThePayingScreen() throws Exception {
        Logins.demo();
        Activity p = open(PaymentActivity2.class, null);
        shows(p, "微信");
        tapPayWay(p, "微信");
        p.findViewById(R.id.btn_submit).performClick();
        // WeChat is not installed, so the app leaves the payment pending with this toast; the test
        // then plays the callback WeChat would send.
        until(() -> "未安装微信，支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // what WeChat would hand back: the user left the payment
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        // The entry screen finishes once it has passed the answer on.
        assertTrue(entry.isFinishing());
        // A cancel ends as a failed payment on the result page.
        assertEquals("支付失败", result(p));
    }

    @Test
    public void theSuccessPageOpensTheOrderOrTheHomePage() throws Exception {
        Activity s = open(PaymentSucceedActivity.class, null, "order_id", "1001");
        s.findViewById(R.id.btn_check_order).performClick();
        Intent next = started(s, OrderDetailActivity.class);
        // The order id reaches the order detail in the same "data" bundle form that open uses.
        assertEquals("1001", next.getBundleExtra("data").getString("order_id"));
        // A fresh screen tests the second button, since the first one has already started an
        // activity.
        Activity s2 = open(PaymentSucceedActivity.class, null, "order_id", "1001");
        s2.findViewById(R.id.btn_back_home).performClick();
        started(s2, MainActivity.class);
    }
}
