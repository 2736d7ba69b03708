/*
 * Robolectric tests of the password change screen, the phone verification step in front of it, and
 * the binding of a third-party account to a phone. Permissions are granted before each test and
 * the user is logged out after it, so a login never carries over between tests. The Taps helpers
 * type, tap, started, name and toast drive the screens. user looks up a record in the server's
 * "users" array, and sendCode enters a phone number, requests a code, waits for the button to turn
 * disabled and then types the code the server last issued for that number.
 */
package com.bradano.yongchihui.activity.userinfo;

import android.content.Intent;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.login.LoginActivity;
import com.bradano.yongchihui.activity.mine.MyInfoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bradano.yongchihui.Taps.*;
import static org.junit.Assert.*;

/** Change password; verify the phone first; bind a phone to a third-party account. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends WithBackend {
    @Before
    public void allowPermissions() {
        // Grants permissions before each test so the screens can run without a permission prompt.
        allow();
    }

    @After
    public void logOut() {
        // Logs out after each test, so a login made by one test does not carry into the next.
        Logins.out();
    }

    private static JsonObject user(String key, String value) {
        // Returns the first user whose value for key equals value, or null when none matches.
        for (JsonElement e : server.state().getAsJsonArray("users"))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static void sendCode(android.app.Activity a, String phone) throws Exception {
        type(a, R.id.et_username, phone);
        tap(a, R.id.btn_get_verify_code);
        // The code is read only once the button is disabled, so lastCode is asked after the
        // request has been made.
        Screens.waitFor(() -> !a.findViewById(R.id.btn_get_verify_code).isEnabled());
        type(a, R.id.et_verify_code, server.lastCode(phone));
    }

    @Test
    public void thePasswordIsChangedAndTheUserMustLogInAgain() throws Exception {
        Logins.demo();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        tap(info, R.id.tv_change_password_hint);
        // started returns the Intent the tap launched, and name gives its target class.
        Intent i = started(info);
        assertEquals(ChangePasswordActivity.class.getName(), name(i));
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, i).setup().get();
        type(change, R.id.et_old_password, "111111");
        type(change, R.id.et_new_password, "abc");
        tap(change, R.id.btn_confirm);
        // "abc" has 3 characters, below the 6-16 rule. toast(0) is the first toast shown in this
        // test.
        assertEquals("密码为6-16位字母或数字", toast(0));
        type(change, R.id.et_new_password, "abc123");
        type(change, R.id.et_confirm_new_password, "abc123");
        tap(change, R.id.btn_confirm);
        // With a valid new password the check moves on to the old one; toast(1) is the second
        // toast.
        assertEquals("原密码不正确", toast(1));
        type(change, R.id.et_old_password, Logins.DEMO_PASSWORD);
        tap(change, R.id.btn_confirm);
        // A successful change sends the user to login with type "logout".
        Intent login = started(change);
        assertEquals(LoginActivity.class.getName(), name(login));
        assertEquals("logout", login.getStringExtra("type"));
        // The server keeps the new password for user "1"; the local login state is cleared as
        // well.
        assertEquals("abc123", user("user_id", "1").get("password").getAsString());
        assertEquals("", BaseApplication.user_id);
        assertFalse(LoginUtil.isLogin(change));
    }

    @Test
    public void theNumberIsVerifiedBeforeThePasswordChange() throws Exception {
        ChangePwdTestMobileActivity test = Robolectric.buildActivity(ChangePwdTestMobileActivity.class).setup().get();
        tap(test, R.id.btn_submit);
        // Submitting an empty form asks for the phone number first.
        assertEquals(test.getString(R.string.input_phone_number), toast(0));
        sendCode(test, Logins.DEMO_PHONE);
        // A wrong code replaces the issued one, and the server refuses it.
        type(test, R.id.et_verify_code, "000000");
        tap(test, R.id.btn_submit);
        assertEquals("验证码错误", toast(1));
        // Typing the issued code again lets the submit go through to the password screen.
        type(test, R.id.et_verify_code, server.lastCode(Logins.DEMO_PHONE));
        tap(test, R.id.btn_submit);
        assertEquals(ChangePasswordActivity.class.getName(), name(started(test)));
    }

    @Test
    public void aThirdPartyAccountIsBoundToAPhoneAndLoggedIn() throws Exception {
        // The Intent LoginActivity builds when the platform account has no phone yet.
        Intent i = new Intent(RuntimeEnvironment.application, ChangePwdTestMobileActivity.class).putExtra("nickname", "QQ泳友")
                .putExtra("headimg", "https://q.example/a.png").putExtra("uid", "qq-777").putExtra("type", "QQ");
        // These extras are the profile fields of the platform account; with no phone yet the
        // screen binds one.
        ChangePwdTestMobileActivity bind = Robolectric.buildActivity(ChangePwdTestMobileActivity.class, i).setup().get();
        sendCode(bind, "13900000003");
        // Submitting the issued code binds the phone and logs the account in.
        tap(bind, R.id.btn_submit);
        Intent main = started(bind);
        assertEquals(MainActivity.class.getName(), name(main));
        // Main is opened with PersonalInformation set to true.
        assertTrue(main.getBooleanExtra("PersonalInformation", false));
        JsonObject u = user("mobile_phone", "13900000003");
        // The new user record takes its name from the nickname extra.
        assertEquals("QQ泳友", u.get("user_name").getAsString());
        // The same id is stored in shared preferences under "userid" and in
        // BaseApplication.user_id.
        assertEquals(u.get("user_id").getAsString(), new ShareUtil(bind).GetContent("userid"));
        assertEquals(u.get("user_id").getAsString(), BaseApplication.user_id);
        // The platform uid is recorded in the server's "third" array.
        assertEquals("qq-777", server.state().getAsJsonArray("third").get(0).getAsJsonObject().get("uid").getAsString());
    }
}
