/*
 * Walks the coupon screen for the demo user. Its first page lists usable coupons with amount and
 * minimum spend, its third page lists none, and the add screen, reached from the right image,
 * checks a code before the server stores it. The steps must run in this order, because the last
 * wait counts the newly added coupon on the first page, which was captured before adding.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons by state, and adding one by its code. */
@RunWith(RobolectricTestRunner.class)
public class MyQuansActivityTest extends WithBackend {
    @Test
    public void myCouponsByStateAndAddingOneByCode() throws Exception {
        Taps.unlock();
        Logins.demo();
        MyQuansActivity screen = Robolectric.buildActivity(MyQuansActivity.class, new Intent()).setup().get();
        List<Fragment> pages = Member.pages(screen);
        // The first page fills asynchronously, so the test waits for a known amount to appear
        // before reading its whole text.
        Screens.waitFor(() -> Screens.texts(pages.get(0).getView()).contains("¥ 5.00"));
        String usable = Screens.texts(pages.get(0).getView());
        assertTrue(usable, usable.contains("¥ 5.00|满0.00可用|"));
        assertTrue(usable, usable.contains("¥ 10.00|满100.00可用|"));
        ((android.support.v4.view.ViewPager) screen.findViewById(com.bradano.yongchihui.R.id.quans_pager)).setCurrentItem(2);
        // Moving the pager to index 2 makes it create its third fragment, and that page's text
        // must hold no ¥ amount.
        Screens.waitFor(() -> Member.pages(screen).size() == 3);
        assertFalse(Screens.texts(Member.pages(screen).get(2).getView()).contains("¥"));

        Taps.tap(screen.getRight_img());
        AddQuansActivity add = Robolectric.buildActivity(AddQuansActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Submitting with an empty field only toasts a prompt. A made-up code is refused by the
        // server with an invalid-code toast.
        Taps.tap(add.getRight_title());
        assertEquals("请输入优惠券号码", Member.toast());
        EditText code = add.findViewById(com.bradano.yongchihui.R.id.et_quans);
        code.setText("NOPE123");
        Taps.tap(add.getRight_title());
        Screens.waitFor(() -> "优惠券号码无效".equals(Member.toast()));
        // A code the server accepts finishes the add screen, toasts success and stores a row in
        // the bonus collection.
        code.setText("YCH2024B");
        Taps.tap(add.getRight_title());
        Screens.waitFor(add::isFinishing);
        assertEquals("添加成功", Member.toast());
        // Afterwards, splitting the first page's text on ¥ 5.00 must give three parts, meaning
        // that amount now appears twice.
        assertTrue(Member.rows(server, "bonus").contains("YCH2024B"));
        // the list behind shows it
        Screens.waitFor(() -> Screens.texts(pages.get(0).getView()).split("¥ 5.00").length == 3);
    }
}
