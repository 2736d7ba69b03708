/*
 * Robolectric tests of the login screens against WithBackend's server. Permissions are granted
 * before each test, and the session is ended after it. entry drives the path from a Mine page
 * button through FreeSecretLoginActivity, which falls back to LoginActivity when no one-key number
 * is set. The tests cover a password login resuming the page that asked, one-key login through the
 * shanyan.phone property, field checks in order, third-party buttons that start nothing, and the
 * links between the login screens.
 */
package com.bradano.yongchihui.activity.login;

import android.content.Intent;
import android.widget.TextView;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.balance.MyBalanceActivity;
import com.bradano.yongchihui.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bradano.yongchihui.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The login entry: one-key login, the password login; third-party login through the Umeng stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends WithBackend {
    @Before
    public void allowPermissions() {
        // Granted before every test, so that no test stops at a permission request.
        allow();
    }

    @After
    public void logOut() {
        // Ending the session after each test keeps a login from leaking into the next one.
        Logins.out();
    }

    /** The entry the app opens falls back to the password login, and the page that asked goes on. */
    private LoginActivity entry(MainActivity main, int id) throws Exception {
        // The fragment tagged "3" is the Mine page. Tapping one of its buttons without a session
        // starts the one-key entry.
        tap(main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(id));
        Intent i = started(main);
        assertEquals(FreeSecretLoginActivity.class.getName(), name(i));
        FreeSecretLoginActivity free = Robolectric.buildActivity(FreeSecretLoginActivity.class, i).setup().get();
        // With no shanyan.phone set, the one-key screen starts the password login at once and
        // finishes itself.
        Intent login = started(free);
        assertEquals(LoginActivity.class.getName(), name(login));
        assertTrue(free.isFinishing());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    @Test
    public void aPasswordLoginRemembersTheUserAndWhatAskedForItGoesOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logging in before opening Mine and out afterwards leaves a page that still looks logged
        // in. Its balance tap then has to ask for a login.
        Logins.demo();                                  // the Mine page is open, then the session ends
        tap(main.findViewById(R.id.layout_main_5_tv));
        Logins.out();
        LoginActivity login = entry(main, R.id.tv_balance);
        // The cart page is tagged "2". Its count is empty until a user is known, which is checked
        // before the login.
        TextView cartCount = main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.tv_goods_nummber);
        assertEquals("", cartCount.getText().toString());
        type(login, R.id.et_username, Logins.DEMO_PHONE);
        type(login, R.id.et_password, Logins.DEMO_PASSWORD);
        tap(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), name(started(login)));
        assertTrue(login.isFinishing());
        // A good login sets user_id in memory and in the stored "userid" key. LoginUtil must then
        // treat the session as valid and not expired.
        assertEquals("1", BaseApplication.user_id);
        assertEquals("1", new ShareUtil(login).GetContent("userid"));
        assertTrue(LoginUtil.isLogin(login));
        assertFalse(LoginUtil.CheckLoginOutTime(login));
        // The Mine page, waiting behind the login, goes on to start the balance screen it was
        // asked for.
        assertEquals(MyBalanceActivity.class.getName(), name(started(main)));
        // The short delay lets the login events reach the Mine and cart pages before their texts
        // are read.
        later(300);
        TextView userName = main.findViewById(R.id.tv_user_name);
        Screens.waitFor(() -> userName.getText().toString().equals("泳池汇体验用户"));
        // The cart page listens for the LoginResultActivity event and loads the user's cart.
        Screens.waitFor(() -> cartCount.getText().toString().equals("共0件"));
    }

    @Test
    public void theDevicesNumberLogsInWithOneKeyAndARefusedOneFallsBackToThePassword() throws Exception {
        try {
            // The one-key screen takes the device's number from this property. The demo number
            // logs in, while another number is refused and falls back to the password login.
            // finally clears the property so other tests see the fallback.
            System.setProperty("shanyan.phone", Logins.DEMO_PHONE);
            FreeSecretLoginActivity free = Robolectric.buildActivity(FreeSecretLoginActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), name(started(free)));
            assertTrue(free.isFinishing());
            assertEquals("1", BaseApplication.user_id);
            assertTrue(LoginUtil.isLogin(free));
            Logins.out();
            System.setProperty("shanyan.phone", "10086");
            free = Robolectric.buildActivity(FreeSecretLoginActivity.class).setup().get();
            assertEquals(LoginActivity.class.getName(), name(started(free)));
            assertFalse(LoginUtil.isLogin(free));
        } finally {
            System.clearProperty("shanyan.phone");
        }
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        // Each check stops the login at the first empty field, phone before password. toast(n)
        // reads the n-th toast, so the three messages must appear in this order.
        assertEquals("手机号不能为空！", toast(0));
        type(login, R.id.et_username, Logins.DEMO_PHONE);
        type(login, R.id.et_password, "");
        tap(login, R.id.btn_login);
        assertEquals("密码不能为空！", toast(1));
        type(login, R.id.et_password, "654321");
        tap(login, R.id.btn_login);
        // Only a filled-in form reaches the server, which refuses the wrong password without
        // starting anything or logging in.
        assertEquals("账号或密码错误", toast(2));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(LoginUtil.isLogin(login));
    }

    @Test
    public void thirdPartyLoginIsNotAvailableAndLeavesTheUserLoggedOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The user count is kept to prove that none of the three third-party buttons creates an
        // account.
        int users = server.state().getAsJsonArray("users").size();
        for (int id : new int[]{R.id.iv_qq_login, R.id.iv_wechat_login, R.id.iv_alipay_login}) {
            tap(login, id);
        }
        // The wait gives any delayed start or finish time to happen before the checks that nothing
        // did.
        later(500);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(LoginUtil.isLogin(login));
        assertEquals(users, server.state().getAsJsonArray("users").size());
        // WeChat's own entry, opened without a result it knows, closes.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void theLoginScreensLeadToTheOtherWaysIn() throws Exception {
        // The "type" extra "logout" has to travel from the password login to the phone login and
        // back again.
        Intent logout = new Intent(RuntimeEnvironment.application, LoginActivity.class).putExtra("type", "logout");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, logout).setup().get();
        tap(login, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), name(started(login)));
        tap(login, R.id.tv_forget_password);
        assertEquals(RetrievePasswordActivity.class.getName(), name(started(login)));
        tap(login, R.id.tv_login_fast);
        Intent phone = started(login);
        assertEquals(PhoneLoginActivity.class.getName(), name(phone));
        assertEquals("logout", phone.getStringExtra("type"));
        PhoneLoginActivity fast = Robolectric.buildActivity(PhoneLoginActivity.class, phone).setup().get();
        tap(fast, R.id.tv_login_fast);
        assertEquals("logout", started(fast).getStringExtra("type"));
        assertTrue(fast.isFinishing());
        FreeSecretLoginActivity free = Robolectric.buildActivity(FreeSecretLoginActivity.class).setup().get();
        // Draining the fallback start leaves only the forget-password tap's start for the next
        // check.
        started(free);
        tap(free, R.id.tv_forget_password);
        assertEquals(RetrievePasswordActivity.class.getName(), name(started(free)));
    }
}
