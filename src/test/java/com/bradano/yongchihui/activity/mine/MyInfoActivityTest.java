/*
 * Tests the profile screen and the screens it opens, against the test backend's first user, the
 * demo account. Before each test, the demo user logs in and MyInfoActivity is built with name,
 * empty avatar, phone and sex "0" extras, so the fields it shows come from those extras. Tests
 * then change the avatar, sex, nickname and mobile, checking both the screen and the stored user.
 * After each test the demo mobile is put back on that user before logging out, because two tests
 * change it.
 */
package com.bradano.yongchihui.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.userinfo.EditInfoActivity;
import com.bradano.yongchihui.activity.userinfo.ReceiveAddressActivity;
import com.bradano.yongchihui.uitls.AppConfig;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.bradano.yongchihui.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The profile: view it, upload an avatar, set sex, edit the nickname and the bound mobile. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest extends WithBackend {
    private MyInfoActivity info;

    /** The demo user opens the profile from the Mine page's avatar, with the extras it puts. */
    @Before
    public void open() throws Exception {
        allow();
        Logins.demo();
        Intent i = new Intent(RuntimeEnvironment.application, MyInfoActivity.class).putExtra("username", "泳池汇体验用户")
                .putExtra("headimg", "").putExtra("phone", Logins.DEMO_PHONE).putExtra("sex", "0");
        info = Robolectric.buildActivity(MyInfoActivity.class, i).setup().get();
    }

    @After
    public void logOut() {
        // Restoring the phone keeps later tests able to log in with DEMO_PHONE after a mobile
        // change.
        demo().addProperty("mobile_phone", Logins.DEMO_PHONE);
        Logins.out();
    }

    private static JsonObject demo() {
        // Index 0 of users is taken as the demo account.
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Reads the current text of a profile TextView by id.
     */
    private String shown(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsAndAPickedImageBecomesTheAvatar() throws Exception {
        assertEquals("泳池汇体验用户", shown(R.id.tv_nick_name));
        assertEquals(Logins.DEMO_PHONE, shown(R.id.tv_phone));
        // Sex "0" from the extras shows as the undisclosed label.
        assertEquals("保密", shown(R.id.tv_sex));
        tap(info, R.id.civ_avatar);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = findList(sheet.getWindow().getDecorView());
        // Item 0 of the sheet's list starts an image pick. performItemClick needs only the
        // position, not a view.
        items.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File img = File.createTempFile("avatar", ".jpg");
        Files.write(img.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // A small temporary .jpg is handed back as the picked image through the pick intent's
        // result.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        assertEquals("头像上传成功", toast(0));
        // The stored headimg ends with the temporary file's name. The file is deleted afterwards.
        assertTrue(demo().get("headimg").getAsString().endsWith(img.getName()));
        img.delete();
    }

    /**
     * Depth-first search that returns the first ListView at or under v, or null when there is
     * none. Views that are not ViewGroups fail the loop condition at once.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void theChosenSexIsSaved() throws Exception {
        tap(info, R.id.tv_sex);
        // The sex chooser is a PopupWindow, found as the latest one the application showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_sex_female));
        assertEquals("修改成功", toast(0));
        assertEquals("女", shown(R.id.tv_sex));
        // Female is stored as "2".
        assertEquals("2", demo().get("sex").getAsString());
    }

    @Test
    public void theNicknameIsEditedAndComesBack() throws Exception {
        tap(info, R.id.tv_nick_name);
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(EditInfoActivity.class.getName(), name(edit.intent));
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, edit.intent).setup().get();
        assertEquals("泳池汇体验用户", ((TextView) editor.findViewById(R.id.et_username)).getText().toString());
        // An empty nickname is refused with the input_nickname string.
        type(editor, R.id.et_username, "");
        tap(editor, R.id.btn_submit);
        assertEquals(editor.getString(R.string.input_nickname), toast(0));
        type(editor, R.id.et_username, "蓝色海豚一号泳者俱乐部成员");
        tap(editor, R.id.btn_submit);
        Screens.waitFor(editor::isFinishing);
        assertEquals("蓝色海豚一号泳者俱乐部成员", demo().get("user_name").getAsString());
        assertEquals(AppConfig.RequestCode_UpdataInfo, shadowOf(editor).getResultCode());
        shadowOf(info).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The long name comes back through the result, but it is shown cut to its first ten
        // characters followed by three dots.
        assertEquals("蓝色海豚一号泳者俱乐...", shown(R.id.tv_nick_name));
        // The stored name is put back here, since logOut restores only the phone.
        demo().addProperty("user_name", "泳池汇体验用户");
    }

    @Test
    public void theBoundMobileIsChangedWithACode() throws Exception {
        tap(info, R.id.tv_phone);
        Intent i = started(info);
        // The phone row starts the editor with type "2". The editor then shows the current mobile
        // and a code step.
        assertEquals("2", i.getStringExtra("type"));
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, i).setup().get();
        assertEquals(Logins.DEMO_PHONE, ((TextView) editor.findViewById(R.id.et_username)).getText().toString());
        type(editor, R.id.et_username, "13900000009");
        tap(editor, R.id.btn_get_verify_code);
        assertEquals("验证码已发送", toast(0));
        type(editor, R.id.et_verify_code, server.lastCode("13900000009"));
        tap(editor, R.id.btn_submit);
        assertEquals("手机号已更换", toast(1));
        assertEquals("13900000009", demo().get("mobile_phone").getAsString());
        // After a successful change, the code field is no longer shown.
        assertFalse(editor.findViewById(R.id.et_verify_code).isShown());
    }

    @Test
    public void theMobileIsChangedWithoutACodeAndTheOtherRowsOpenTheirScreens() throws Exception {
        // ChangeMobileActivity changes the mobile without a code and clears its input on success.
        ChangeMobileActivity change = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        type(change, R.id.et_username, "13900000010");
        tap(change, R.id.btn_submit);
        assertEquals("修改成功", toast(0));
        assertEquals("13900000010", demo().get("mobile_phone").getAsString());
        assertEquals("", ((TextView) change.findViewById(R.id.et_username)).getText().toString());
        // The address row also opens its screen with type "2".
        tap(info, R.id.tv_receive_address_hint);
        Intent address = started(info);
        assertEquals(ReceiveAddressActivity.class.getName(), name(address));
        assertEquals("2", address.getStringExtra("type"));
    }
}
