/*
 * A Robolectric test of the receiving address list opened with type "1", run on a 400 by 2000 dp
 * screen. The class extends Shopper, which supplies server and the helpers views, shows, until and
 * confirmDialog. address and isDefault read the server's "addresses" array by consignee name, and
 * row finds a child view inside the list row whose name-and-phone text starts with that name. The
 * single test walks through adding, editing, making default, deleting and choosing an address,
 * waiting on server state or on screen text after each step.
 */
package com.bradano.yongchihui.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.order.Shopper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Receiving addresses: list, add, edit, delete, set default (opened from the order with type "1"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ReceiveAddressActivityTest extends Shopper {
    private static JsonObject address(String consignee) {
        // Returns the first address whose consignee matches, or null once it has been deleted.
        for (JsonElement e : server.state().getAsJsonArray("addresses"))
            if (e.getAsJsonObject().get("consignee").getAsString().equals(consignee)) return e.getAsJsonObject();
        return null;
    }

    private static boolean isDefault(String consignee) {
        JsonObject a = address(consignee);
        // A missing is_default counts as not default; only the string "1" counts as default.
        return a.has("is_default") && a.get("is_default").getAsString().equals("1");
    }

    private static View row(Activity a, int id, String consignee) {
        java.util.List<View> names = views(a, R.id.tv_name_phone);
        for (View v : names)
            if (((TextView) v).getText().toString().startsWith(consignee)) return ((View) v.getParent()).findViewById(id);
        // Fails the test when no row has this consignee.
        throw new AssertionError("no row " + consignee);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        Logins.demo();
        Activity a = Robolectric.buildActivity(ReceiveAddressActivity.class,
                new Intent(RuntimeEnvironment.application, ReceiveAddressActivity.class).putExtra("type", "1")).setup().get();
        // The list starts with the address 张三 already present on the server.
        shows(a, "张三 13800138000", "广东 广州 天河区 体育西路100号");
        // add: an empty field is refused, then saved
        a.findViewById(R.id.btn_add_address).performClick();
        // The add dialog appears asynchronously, so the test waits until it is the latest dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_consignee)).setText("王五");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With only the consignee filled the save is refused, and the dialog stays open for the
        // other fields.
        assertEquals("请填写收货人、手机号和详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_mobile)).setText("13700137000");
        ((EditText) d.findViewById(R.id.et_address)).setText("海岸城2号");
        // The city spinner gets its adapter only after the region data loads.
        until(() -> ((Spinner) d.findViewById(R.id.sp_city)).getAdapter() != null);
        ((Spinner) d.findViewById(R.id.sp_city)).setSelection(1);                 // 广东 深圳
        // Choosing a city reloads the districts; waiting until the first item is 南山区 ensures the
        // new city's list is in place before saving.
        until(() -> ((Spinner) d.findViewById(R.id.sp_district)).getAdapter() != null && ((Spinner) d.findViewById(R.id.sp_district)).getAdapter().getItem(0).equals("南山区"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shows(a, "王五 13700137000", "广东 深圳 南山区 海岸城2号");
        // The chosen district is stored on the server as "700".
        assertEquals("700", address("王五").get("district").getAsString());
        // edit
        row(a, R.id.tv_edit, "王五").performClick();
        // The edit dialog must be a new one, not the add dialog d.
        until(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog e = (AlertDialog) ShadowDialog.getLatestDialog();
        // The edit dialog opens filled with the saved address.
        assertEquals("海岸城2号", ((EditText) e.findViewById(R.id.et_address)).getText().toString());
        // Waits for the district list, so the region fields are set before saving.
        until(() -> ((Spinner) e.findViewById(R.id.sp_district)).getAdapter() != null);
        ((EditText) e.findViewById(R.id.et_address)).setText("海岸城3号");
        e.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shows(a, "广东 深圳 南山区 海岸城3号");
        // default
        row(a, R.id.cb_default, "王五").performClick();
        // Making 王五 the default removes that flag from 张三.
        until(() -> isDefault("王五"));
        assertTrue(!isDefault("张三"));
        // delete
        row(a, R.id.tv_delete, "张三").performClick();
        // Deleting asks for confirmation, which confirmDialog accepts.
        confirmDialog();
        // The record leaves the server first and the row leaves the screen after.
        until(() -> address("张三") == null);
        until(() -> !Screens.texts(a.getWindow().getDecorView()).contains("张三"));
        // choosing one hands it back to the order
        row(a, R.id.tv_address, "王五");
        ((View) row(a, R.id.tv_address, "王五").getParent()).performClick();
        // Clicking the row returns RequestCode_UpdataAddress with the chosen address_id and
        // finishes the list.
        assertEquals(com.bradano.yongchihui.uitls.AppConfig.RequestCode_UpdataAddress, org.robolectric.Shadows.shadowOf(a).getResultCode());
        assertEquals(address("王五").get("address_id").getAsString(), org.robolectric.Shadows.shadowOf(a).getResultIntent().getStringExtra("address_id"));
        assertTrue(a.isFinishing());
    }
}
