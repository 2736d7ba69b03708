/*
 * Drives the after-sale screens end to end against the WithBackend server. The first test places
 * an order paid from the balance and applies for after-sale on it through ApplyAfterSaleActivity,
 * checking the refusal of an empty form and the record the server stores under "backs". It then
 * follows that record through the status tabs of AfterSaleActivity, before and after the merchant
 * side refunds it, and into AfterSaleDetailActivity. The second test seeds twelve records straight
 * into the server state and checks that the list shows ten, then the rest after loadMore.
 */
package com.bradano.yongchihui.activity.order.aftersale;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.Spinner;

import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.order.Shopper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale: apply with reason and photos, the records by status and paged, one record's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class AfterSaleTest extends Shopper {
    /**
     * Read afresh on each call. Gson returns null here while the server has no "backs" key, which
     * is why the wait after submitting checks has("backs") first.
     */
    private static JsonArray backs() {
        return server.state().getAsJsonArray("backs");
    }

    @Test
    public void anAfterSaleIsAppliedListedAndViewed() throws Exception {
        Logins.demo();
        String id = order(server, "9", "0");
        // With no intent given, open puts the order id into the "data" bundle the apply screen
        // reads.
        Activity a = open(ApplyAfterSaleActivity.class, null, "order_id", id);
        shows(a, "余氯PH检测试剂盒");
        // An empty submit must be refused with the problem-description toast before anything is
        // sent.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        ((Spinner) a.findViewById(R.id.sp_reason)).setSelection(1);
        // Reason item 1 is already selected above, so this picks the refund-only type; the stored
        // record and the detail page confirm both later.
        a.findViewById(R.id.rb_refund).performClick();
        ((EditText) a.findViewById(R.id.et_back_content)).setText("试剂已过期");
        ((android.view.View) views(a, R.id.iv_photo).get(0).getParent()).performClick();
        // Tapping the first photo slot's parent starts a pick for result. The test takes that
        // request and answers it with a temporary .jpg file, as a gallery would.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("back", ".jpg"))));
        a.findViewById(R.id.btn_submit).performClick();
        // Sending is asynchronous, so until keeps the main looper running until a stored record
        // holds the typed description.
        until(() -> server.state().has("backs") && backs().toString().contains("试剂已过期"));
        // The newest record is the last one in the array, so older records in the shared state
        // don't matter.
        JsonObject back = backs().get(backs().size() - 1).getAsJsonObject();
        assertEquals("商品质量问题", back.get("back_reason").getAsString());
        assertEquals("试剂已过期", back.get("back_postscript").getAsString());
        // The photo is kept as the uploaded server path, not as the local file URI.
        assertTrue(back.getAsJsonArray("imgs").get(0).getAsString().startsWith("data/upload/"));
        // A successful submit closes the apply screen.
        until(a::isFinishing);

        // the records: 审核中 holds it, 退款成功 after the merchant refunds; the detail
        Activity list = open(AfterSaleActivity.class, null);
        shows(list, back.get("back_sn").getAsString());
        TabLayout tabs = list.findViewById(R.id.tl);
        // Tab 2 must drop the record while it is still under review, which proves the tabs filter
        // by status.
        tabs.getTabAt(2).select();
        until(() -> !Screens.texts(list.getWindow().getDecorView()).contains(back.get("back_sn").getAsString()));
        // The merchant side refunds the record on the server, which moves it to the refunded
        // status.
        server.admin("refund", back.get("back_id").getAsString());
        // Switching to another tab and back makes tab 2 load again, so it shows the changed
        // status.
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        shows(list, back.get("back_sn").getAsString());
        views(list, R.id.btn_check_detail).get(0).performClick();
        Intent next = started(list, AfterSaleDetailActivity.class);
        // Robolectric only records the started intent, so the detail screen is built from it here.
        Activity detail = open(AfterSaleDetailActivity.class, next);
        shows(detail, back.get("back_sn").getAsString(), "退款成功", "商品质量问题", "仅退款", "¥35.00");
    }

    @Test
    public void theRecordsArePaged() throws Exception {
        Logins.demo();
        // Adding under an existing key replaces it, so only the twelve records seeded below exist
        // and the counts are exact.
        server.state().add("backs", new JsonArray());
        order(server, "8", "0");
        JsonArray orders = server.state().getAsJsonArray("orders");
        // The new order is the last one in the server's list, and its id links the seeded records
        // to a real order.
        String orderId = orders.get(orders.size() - 1).getAsJsonObject().get("order_id").getAsString();
        for (int i = 1; i <= 12; i++) {
            JsonObject r = new JsonObject();
            // For i = 1 the row gets back_id "901" and back_sn "T90101"; for i = 12 it gets "9012"
            // and "T90112", with add_time seconds running from 11 to 22.
            for (String[] kv : new String[][]{{"back_id", "90" + i}, {"back_sn", "T90" + (100 + i)}, {"user_id", "1"}, {"order_id", orderId},
                    {"order_sn", "S"}, {"order_amount", "68"}, {"refund_amount", "68"}, {"back_type", "4"}, {"back_reason", "其他"},
                    {"status", "1"}, {"add_time", "2024-05-01 10:00:" + (10 + i)}}) r.addProperty(kv[0], kv[1]);
            r.add("goods", new JsonArray());
            r.add("imgs", new JsonArray());
            backs().add(r);
        }
        AfterSaleActivity list = open(AfterSaleActivity.class, null);
        // T90112 appearing means the first page has loaded; it must hold ten of the twelve.
        shows(list, "T90112");
        assertEquals(10, views(list, R.id.btn_check_detail).size());
        // Called directly, as a scroll to the end would.
        list.loadMore();
        until(() -> views(list, R.id.btn_check_detail).size() == 12);
        String shown = Screens.texts(list.getWindow().getDecorView());
        // After the second page, T90101 shows and T90112 appears exactly once, so the next page
        // did not repeat rows already shown.
        assertTrue(shown, shown.contains("T90101") && shown.indexOf("T90112") == shown.lastIndexOf("T90112"));
    }
}
