/*
 * Exercises registration and password recovery against the shared test backend, checking both the
 * screens and the users array in the server state. The user helper looks up a stored user by
 * mobile phone. sendCode taps the code button, waits until it is disabled and types the code the
 * server recorded for that phone, so the phone field must be filled before calling it. One test
 * registers through an inviter's scanned code, one walks the refusals and the agreement links, and
 * one resets the demo password and logs in with it.
 */
package com.bradano.yongchihui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.GoodsUi;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bradano.yongchihui.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register (code, password, agreement, optional inviter) and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends WithBackend {
    @After
    public void logOut() {
        Logins.out();
    }

    /**
     * Returns the first users entry whose mobile_phone equals the phone, or null when none does.
     * The null case lets a test assert that a refused registration stored nothing.
     */
    private static JsonObject user(String phone) {
        for (JsonElement e : server.state().getAsJsonArray("users"))
            if (e.getAsJsonObject().get("mobile_phone").getAsString().equals(phone)) return e.getAsJsonObject();
        return null;
    }

    private static void sendCode(android.app.Activity a, String phone) throws Exception {
        tap(a, R.id.btn_get_verify_code);
        // Waiting for the disabled button makes sure the request has gone through before lastCode
        // is read. The code is then typed into the same screen that asked for it.
        Screens.waitFor(() -> !a.findViewById(R.id.btn_get_verify_code).isEnabled());
        type(a, R.id.et_verify_code, server.lastCode(phone));
    }

    @Test
    public void aNewUserRegistersWithTheInviterAndIsLoggedIn() throws Exception {
        // the inviter's code, scanned on the home page while logged out; the Mine tab then asks for a login
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scanned link ends in user 1, which is the up_uid the assertions below expect on the
        // newly registered user.
        GoodsUi.scan(main, main.findViewById(R.id.tv_scan), "https://qr-one.example/u/1");
        // Tapping the fifth tab while logged out starts FreeSecretLoginActivity instead of showing
        // the tab.
        tap(main.findViewById(R.id.layout_main_5_tv));
        assertEquals(FreeSecretLoginActivity.class.getName(), name(started(main)));
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_username, "13900000001");
        sendCode(reg, "13900000001");
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_confirm_password, "abc123");
        ((CheckBox) reg.findViewById(R.id.cb_service_rules)).setChecked(true);
        // The agreement box is checked directly above; without it the registration is refused, as
        // the next test shows.
        tap(reg, R.id.btn_register);
        // Registration completes asynchronously. Only once the screen is finishing can the stored
        // user and the logged-in id be compared.
        Screens.waitFor(reg::isFinishing);
        JsonObject u = user("13900000001");
        assertEquals("1", u.get("up_uid").getAsString());
        assertEquals("abc123", u.get("password").getAsString());
        // The new user ends up logged in as itself, so the global user id equals the id the server
        // assigned.
        assertEquals(u.get("user_id").getAsString(), BaseApplication.user_id);
        assertTrue(LoginUtil.isLogin(reg));
    }

    @Test
    public void registeringRefusesATakenPhoneMismatchedPasswordsAndNoAgreement() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_username, Logins.DEMO_PHONE);
        // The demo phone is already registered, so asking for a code is refused with a toast.
        tap(reg, R.id.btn_get_verify_code);
        assertEquals("该手机号已注册", toast(0));
        type(reg, R.id.et_username, "13900000002");
        sendCode(reg, "13900000002");
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_confirm_password, "abc124");
        // The passwords differ by one character to hit the mismatch check. The agreement is still
        // unchecked, so toast 1 being the mismatch message shows that check comes first.
        tap(reg, R.id.btn_register);
        assertEquals("两次输入的密码不一致！", toast(1));
        type(reg, R.id.et_confirm_password, "abc123");
        tap(reg, R.id.btn_register);
        assertEquals("请同意服务条款！", toast(2));
        // After both refusals, no user exists for this phone.
        assertNull(user("13900000002"));
        // The two agreement links open different screens: the service rules as a web page by URL,
        // the privacy text as an article by id.
        tap(reg, R.id.tv_service_rules);
        Intent rules = started(reg);
        assertEquals(WebViewActivity.class.getName(), name(rules));
        assertEquals("https://www.site.example/zhuce.html", rules.getStringExtra("url"));
        tap(reg, R.id.tv_service_rules2);
        Intent privacy = started(reg);
        assertEquals(ArticleWebActivity.class.getName(), name(privacy));
        assertEquals("189", privacy.getStringExtra("ArticleId"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        RetrievePasswordActivity ask = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(ask, R.id.et_phone_number, Logins.DEMO_PHONE);
        sendCode(ask, Logins.DEMO_PHONE);
        // Confirming passes the sent code on to ResetPasswordActivity in the Code extra and
        // finishes this screen.
        tap(ask, R.id.btn_confirm);
        Intent next = started(ask);
        assertEquals(ResetPasswordActivity.class.getName(), name(next));
        assertEquals(server.lastCode(Logins.DEMO_PHONE), next.getStringExtra("Code"));
        assertTrue(ask.isFinishing());
        // The reset screen is built from the very intent that was started, so it receives the Code
        // extra.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        type(reset, R.id.et_password, "newpw1");
        type(reset, R.id.et_repeat_password, "newpw2");
        tap(reset, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致！", toast(0));
        type(reset, R.id.et_repeat_password, "newpw1");
        tap(reset, R.id.btn_confirm);
        assertEquals("修改成功！", toast(1));
        assertTrue(reset.isFinishing());
        // The stored password changes, and Logins.as then logs in with the new one.
        assertEquals("newpw1", user(Logins.DEMO_PHONE).get("password").getAsString());
        Logins.as(reset, Logins.DEMO_PHONE, "newpw1");
    }
}
