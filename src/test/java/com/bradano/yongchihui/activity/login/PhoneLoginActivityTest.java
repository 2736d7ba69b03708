/*
 * Drives the SMS-code login screen under Robolectric against the shared test backend from
 * WithBackend. One test requests a code, reads it back from the server and submits it. The other
 * walks through each refusal in turn. Logins.out runs after each test so the login state set here
 * does not carry into the next test.
 */
package com.bradano.yongchihui.activity.login;

import android.content.Intent;
import android.widget.Button;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bradano.yongchihui.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** SMS-code login, register and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest extends WithBackend {
    @After
    public void logOut() {
        Logins.out();
    }

    @Test
    public void anSmsCodeLogsTheUserIn() throws Exception {
        // Only this test passes the type extra. With it, a successful login starts MainActivity
        // and finishes this screen, as asserted below.
        Intent i = new Intent(RuntimeEnvironment.application, PhoneLoginActivity.class).putExtra("type", "logout");
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, i).setup().get();
        type(phone, R.id.et_username, Logins.DEMO_PHONE);
        tap(phone, R.id.btn_get_verify_code);
        Button get = phone.findViewById(R.id.btn_get_verify_code);
        // The code request completes asynchronously. The wait needs both a code recorded for the
        // phone and the disabled button; reading lastCode before that could yield null.
        Screens.waitFor(() -> server.lastCode(Logins.DEMO_PHONE) != null && !get.isEnabled());
        type(phone, R.id.et_verify_code, server.lastCode(Logins.DEMO_PHONE));
        tap(phone, R.id.btn_submit);
        assertEquals(MainActivity.class.getName(), name(started(phone)));
        assertTrue(phone.isFinishing());
        // The demo account is the server user whose id is "1".
        assertEquals("1", BaseApplication.user_id);
        assertTrue(LoginUtil.isLogin(phone));
    }

    @Test
    public void aWrongOrMissingCodeIsRefused() throws Exception {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        tap(phone, R.id.btn_get_verify_code);
        // The refusals are read as toasts 0 to 3, so these steps must stay in this order: empty
        // phone, malformed phone, empty code, wrong code.
        assertEquals("手机号不能为空！", toast(0));
        type(phone, R.id.et_username, "1380013");
        tap(phone, R.id.btn_get_verify_code);
        assertEquals("手机号码格式不正确", toast(1));
        type(phone, R.id.et_username, Logins.DEMO_PHONE);
        tap(phone, R.id.btn_submit);
        assertEquals("验证码不能为空！", toast(2));
        // No code was requested for this phone before this submit.
        type(phone, R.id.et_verify_code, "000000x");
        tap(phone, R.id.btn_submit);
        assertEquals("验证码错误", toast(3));
        assertFalse(phone.isFinishing());
        assertFalse(LoginUtil.isLogin(phone));
    }
}
