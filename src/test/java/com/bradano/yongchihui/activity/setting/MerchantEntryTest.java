/*
 * Tests the merchant application on MerchantEntryActivity, whose view pager holds a person form
 * and a company form as fragments. Before each test the stored "entries" are cleared and the user
 * logs out and back in as the demo user. The test then waits until both forms exist and their
 * shop-class spinners have loaded. Helpers type into fields, pick places from a region popup,
 * choose spinner items in an alert dialog and answer gallery picks with a small temp file. Each
 * test first gets toasts for missing fields, then sends a full form and reads what the server
 * stored. Finally the merchant side rejects the application, and the refilled form is sent again.
 */
package com.bradano.yongchihui.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.Steps;
import com.bradano.yongchihui.Taps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant entry: both forms, their region pickers and photos; a form missing a field is refused; a refused one is sent again. */
@RunWith(RobolectricTestRunner.class)
public class MerchantEntryTest extends WithBackend {
    /**
     * Replaced when refusedIsRefilledAndSentAgain opens the screen anew, so form then searches the
     * new screen.
     */
    private MerchantEntryActivity entry;
    /**
     * The demo user's id; it is compared with the stored user_id and is what the merchant-side
     * reject targets.
     */
    private String userId;

    @Before
    public void openAnApplication() throws Exception {
        // With no entries left, sent() sees only this test's application.
        server.state().remove("entries");
        Steps.logout();
        userId = Logins.demo();
        entry = Robolectric.buildActivity(MerchantEntryActivity.class).setup().get();
        // The fragments have no views until the pager has built them, so form returns null until
        // then.
        Screens.waitFor(() -> form(CompanyEntryFragmentPerson.class) != null && form(CompanyEntryFragmentCompany.class) != null);
        // the region tree and the shop classes have arrived
        Screens.waitFor(() -> classes(CompanyEntryFragmentCompany.class) > 0 && classes(CompanyEntryFragmentPerson.class) > 0);
        // The tab bar must offer both the person and the unit form.
        String tabs = Screens.texts(entry.findViewById(R.id.tablayout_order));
        assertTrue(tabs, tabs.contains("个人") && tabs.contains("单位"));
    }

    /**
     * Returns the view of the first fragment of that type whose view exists, or null while none
     * has one; the waits rely on that null.
     */
    private View form(Class<?> type) {
        for (Fragment f : entry.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private int classes(Class<?> type) {
        // The spinner counts as loaded once its text is not empty. This call throws while the form
        // is missing, so the setup calls it only after both forms exist.
        return ((TextView) form(type).findViewById(R.id.nice_spinner_shop_classification)).length();
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper without moving its clock, so dialogs and popups
        // opened by a tap are showing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a region row's label (its row opens the drop-down) and taps the named place. */
    private static void region(View form, int label, String name) {
        // The label's tap opens a popup listing the places of that level.
        Taps.tap(form.findViewById(label));
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.weindow_tuanlist);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is a map whose "name" is matched. The row view is built from the
            // adapter, since that row may not be on screen.
            if (name.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("name"))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        idle();
        // The chosen place must then show in the form.
        assertTrue(Screens.texts(form).contains(name));
    }

    private static void choose(View form, int spinner, int item) {
        // Opening the spinner shows an alert dialog list; item is an index into that list.
        form.findViewById(spinner).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Taps an add-photo button, picks the gallery and hands back a picture file. */
    private void photo(View form, int add) throws Exception {
        form.findViewById(add).performClick();
        idle();
        // The add button opens a sheet dialog whose first list row is the gallery choice.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = Steps.all(sheet.getWindow().getDecorView(), ListView.class).get(0);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(entry).getNextStartedActivityForResult();
        // Other requests for a result may be queued first, so requests are taken until a PICK one
        // comes. The tap must have started one, or the loop has nothing to find.
        while (!Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            pick = shadowOf(entry).getNextStartedActivityForResult();
        }
        // A three-byte file is enough for the form to send it as a photo.
        File picture = Files.write(File.createTempFile("photo", ".jpg").toPath(), new byte[]{1, 2, 3}).toFile();
        shadowOf(entry).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    private static void submit(View form) {
        // The looper runs right after the tap, so a refusal toast is already shown when the test
        // reads it.
        form.findViewById(R.id.bt_Submission).performClick();
        idle();
    }

    private void fillCommon(View form) {
        // The twelve text fields both forms share, filled by index from the matching value below.
        int[] fields = {R.id.et_username, R.id.et_phone, R.id.et_email, R.id.et_address, R.id.et_bank_account_name,
                R.id.et_name_of_branch, R.id.et_branch_joint_mumber, R.id.et_id_card_mun, R.id.et_scope_of_business,
                R.id.et_license_number, R.id.et_shop_name, R.id.et_real_name};
        String[] values = {"王店长", "13900139000", "shop@example.com", "体育西路2号", "王店长", "天河支行", "102581000000",
                "440101199001011234", "泳池设备", "91440101MA59XXXX", "王记泳池", "王小明"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        // The region is chosen level by level: province, then city, then district.
        region(form, R.id.tv_province, "广东");
        region(form, R.id.tv_city, "广州");
        region(form, R.id.tv_district, "天河区");
        // Item 1 is chosen for the shop type and for the class.
        choose(form, R.id.nice_spinner_shop_type, 1);
        choose(form, R.id.nice_spinner_shop_classification, 1);
    }

    private JsonObject sent() {
        JsonArray entries = server.state().getAsJsonArray("entries");
        // The first stored entry, or null while none exists. The setup cleared the entries, so it
        // is this test's own application.
        return entries == null || entries.size() == 0 ? null : entries.get(0).getAsJsonObject();
    }

    @Test
    public void theIndividualFormIsRefusedUntilCompleteThenSentWithItsPhotos() throws Exception {
        final View form = form(CompanyEntryFragmentPerson.class);
        submit(form);
        // An empty person form stops at its first check, the name.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_personal_bank_account, "6222020000000000");
        fillCommon(form);
        choose(form, R.id.nice_spinner_shop_classification, 3);                 // the last class, after the prompt
        submit(form);
        // With every field filled, the photos are checked next, starting with the hand-held ID
        // photo.
        assertEquals("请选择手持身份证照片", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.iv_add_holding_identity);
        photo(form, R.id.iv_add_brand_authorization_letter);
        photo(form, R.id.iv_add_electronic_license_number);
        photo(form, R.id.iv_add_card_front);
        photo(form, R.id.iv_add_card_back);
        submit(form);
        // With the photos given, the agreement checkbox is the last check.
        assertEquals("请同意入驻协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.cb_service_rules)).setChecked(true);
        submit(form);
        // The button's text changes to the waiting-for-review label once the server has taken the
        // application.
        Screens.waitFor(() -> ((TextView) form.findViewById(R.id.bt_Submission)).getText().toString().equals("等待审核"));
        JsonObject sent = sent();
        assertEquals(userId, sent.get("user_id").getAsString());
        assertEquals("天河区", sent.get("district_name").getAsString());
        assertEquals("3", sent.get("type_id").getAsString());                   // 水处理
        // Photos are stored as uploaded server paths.
        assertTrue(sent.get("idcard_reverse").getAsString().startsWith("data/upload/"));
        // opened again, the application shows without the tabs, waiting for review
        final MerchantEntryActivity again = Robolectric.buildActivity(MerchantEntryActivity.class).setup().get();
        // Opening the screen again while the application is under review hides the tab bar.
        Screens.waitFor(() -> again.findViewById(R.id.tablayout_order).getVisibility() == View.GONE);
        refusedIsRefilledAndSentAgain(CompanyEntryFragmentPerson.class, R.id.et_personal_bank_account, "6222020000000000");
        assertEquals("6222020000000000", sent().get("bank_account_number").getAsString());
    }

    /**
     * The merchant side refuses the application; opened again, the form of that type shows the shop name
     * and the field as they were sent, and is sent again.
     */
    private void refusedIsRefilledAndSentAgain(Class<?> type, int field, String value) throws Exception {
        // The merchant side rejects the application of this user.
        server.admin("reject", userId);
        entry = Robolectric.buildActivity(MerchantEntryActivity.class).setup().get();
        // Waits for both the form's view and the update-application label, which shows once the
        // refused application has loaded.
        Screens.waitFor(() -> form(type) != null && "更新申请".equals(((TextView) form(type).findViewById(R.id.bt_Submission)).getText().toString()));
        View form = form(type);
        assertEquals("王记泳池", ((TextView) form.findViewById(R.id.et_shop_name)).getText().toString());
        // The type's own field comes back with the value that was sent.
        assertEquals(value, ((TextView) form.findViewById(field)).getText().toString());
        ((CheckBox) form.findViewById(R.id.cb_service_rules)).setChecked(true);
        submit(form);
        // The resend is done once the stored status is "0" again.
        Screens.waitFor(() -> "0".equals(sent().get("status").getAsString()));
    }

    @Test
    public void theCompanyFormIsRefusedUntilCompleteThenSentWithItsPhotos() throws Exception {
        ((ViewPager) entry.findViewById(R.id.viewpager_order_list)).setCurrentItem(1);
        // The company form is the pager's second page.
        final View form = form(CompanyEntryFragmentCompany.class);
        submit(form);
        // An empty company form stops at its first check, the company scale.
        assertEquals("请输入公司规模", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_total_employees_funds, "50");
        type(form, R.id.et_company_name, "王记泳池设备有限公司");
        type(form, R.id.et_company_phone, "020-55507777");
        type(form, R.id.et_company_bank_account, "6222020000000001");
        fillCommon(form);
        choose(form, R.id.nice_spinner_company_type, 1);
        submit(form);
        // With the fields filled, the brand authorization letter is the first photo asked for.
        assertEquals("请选择品牌授权书", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.iv_add_brand_authorization_letter);
        Taps.tap(((ViewGroup) form.findViewById(R.id.rl_brand_authorization_letter_delete)).getChildAt(0));   // deleted, it can be chosen again
        // The add button shows again once the chosen photo is deleted.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_add_brand_authorization_letter).getVisibility());
        photo(form, R.id.iv_add_brand_authorization_letter);
        photo(form, R.id.iv_add_electronic_license_number);
        photo(form, R.id.iv_add_general_taxpayer_certificate);
        photo(form, R.id.iv_add_electronic_bank_license);
        ((CheckBox) form.findViewById(R.id.cb_service_rules)).setChecked(true);
        type(form, R.id.et_phone, "1390013900");                                // a digit short: the server refuses it
        submit(form);
        Screens.waitFor(() -> "请填写联系人和正确的联系电话".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());                // and the form can be used again
        type(form, R.id.et_phone, "13900139000");
        submit(form);
        // The server stores nothing until the phone number is complete.
        Screens.waitFor(() -> sent() != null);
        JsonObject sent = sent();
        assertEquals("王记泳池设备有限公司", sent.get("company_name").getAsString());
        // Company type item 1 is stored by its name, not by its index.
        assertEquals("私营企业", sent.get("company_type").getAsString());
        assertTrue(sent.get("bank_licence_electronic").getAsString().startsWith("data/upload/"));
        // For the company form, the employees field is the one checked after the rejection.
        refusedIsRefilledAndSentAgain(CompanyEntryFragmentCompany.class, R.id.et_total_employees_funds, "50");
    }
}
