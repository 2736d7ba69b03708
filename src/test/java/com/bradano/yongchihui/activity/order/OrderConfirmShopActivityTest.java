/*
 * Drives the confirm-order screen the way the cart, buy-now, the special malls and the points
 * exchange open it, with the cart and orders emptied before each test. Helpers build the screen
 * from key-value extras and join the cart's rec_ids. They also run a sub-screen reached by a tap
 * (payment, address, pickup point, coupon or invoice) and hand its result back. After submitting,
 * each test reads the last order on the server to check what the screen sent: amounts, points,
 * shipping, invoice and flow type.
 */
package com.bradano.yongchihui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.activity.pay.PaymentActivity;
import com.bradano.yongchihui.activity.pay.PaymentSucceedActivity;
import com.bradano.yongchihui.activity.userinfo.ReceiveAddressActivity;
import com.bradano.yongchihui.uitls.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order: from the cart, buy-now, the special malls and points; address, shipping, pickup, coupon, payment, invoice, points, message; submit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OrderConfirmShopActivityTest extends Shopper {
    @Before
    public void loggedIn() throws Exception {
        // An empty cart means recIds lists only what the test itself adds.
        server.state().add("cart", new JsonArray());
        server.state().add("orders", new JsonArray());   // the new-customer price is for a first order
        Logins.demo();
    }

    /** Opens the screen as the cart and the goods pages do: extras sel_goods (the cart's rec_ids), flow_type or PointsData. */
    private static Activity confirm(String... kv) {
        // Keys and values alternate, so kv needs an even length; an odd one makes kv[i + 1] throw.
        // Each value is stored as a Serializable String.
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putSerializable(kv[i], kv[i + 1]);
        // The intent is built on the application context because no activity starts this screen in
        // the test.
        return Robolectric.buildActivity(OrderConfirmShopActivity.class, new Intent(RuntimeEnvironment.application, OrderConfirmShopActivity.class).putExtras(b)).setup().get();
    }

    private static String recIds() {
        // Every id gets a leading comma and substring(1) drops the first one, so rec_ids 5 and 6
        // give "5,6". An empty cart makes substring(1) throw.
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : server.state().getAsJsonArray("cart")) ids.append(',').append(e.getAsJsonObject().get("rec_id").getAsString());
        return ids.substring(1);
    }

    /** Starts the screen the tap opens, lets the user act there, and hands its result back. */
    private static Activity pick(Activity a, Class<? extends Activity> screen, View tap, Picker user) throws Exception {
        // The tap must start exactly the expected screen, or the assertion fails before any
        // sub-screen is built.
        Taps.tap(tap);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(screen, next).setup().get();
        // The result code and intent are read only after the user's actions, because those actions
        // are what set them.
        user.act(s);
        shadowOf(a).receiveResult(next, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        return s;
    }

    /**
     * Unlike Consumer, act may throw checked exceptions, so the lambdas can call the throwing
     * helpers.
     */
    interface Picker {
        void act(Activity s) throws Exception;
    }

    /**
     * Opens the payment screen from tv_payment_type, selects the named way and submits, so the
     * confirm screen receives the choice back.
     */
    private static Activity pay(Activity a, String way) throws Exception {
        return pick(a, PaymentActivity.class, a.findViewById(R.id.tv_payment_type), p -> {
            shows(p, way);
            tapPayWay(p, way);
            p.findViewById(R.id.btn_submit).performClick();
        });
    }

    /**
     * The newest order is the last element; with no orders, get(-1) throws.
     */
    private static JsonObject lastOrder() {
        JsonArray l = server.state().getAsJsonArray("orders");
        return l.get(l.size() - 1).getAsJsonObject();
    }

    @Test
    public void fromTheCartAnOrderIsShownAndPaidFromTheBalance() throws Exception {
        addToCart(server, "8", 1);
        Activity a = confirm("sel_goods", recIds());
        shows(a, "张三 13800138000", "广东 广州 天河区 体育西路100号", "清源泳池消毒片 1kg", "¥78.00");
        // Committing before a payment way is chosen only toasts please_choose_pay_way.
        a.findViewById(R.id.tv_orderform_commit).performClick();
        assertEquals(a.getString(R.string.please_choose_pay_way), ShadowToast.getTextOfLatestToast());
        ((EditText) views(a, R.id.et_note).get(0)).setText("周末送货");
        // The balance is recorded before payment so the test can check that exactly 78 was taken.
        double before = user().get("surplus").getAsDouble();
        pay(a, "余额支付");
        // Paid by balance, the commit creates the order at status 3 with the note, empties the
        // cart and finishes this screen.
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Intent next = started(a, PaymentSucceedActivity.class);
        JsonObject o = lastOrder();
        assertEquals(o.get("order_id").getAsString(), next.getBundleExtra("data").getString("order_id"));
        assertEquals("3", o.get("status").getAsString());
        assertEquals("周末送货", o.get("message").getAsString());
        assertEquals(before - 78, user().get("surplus").getAsDouble(), 0.001);
        assertEquals(0, server.state().getAsJsonArray("cart").size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickupPointCouponPointsAndInvoiceReachTheOrder() throws Exception {
        addToCart(server, "2", 1);   // 960, free shipping
        Activity a = confirm("sel_goods", recIds());
        shows(a, "清源砂缸过滤器 500型", "¥960.00");
        RadioGroup rg = (RadioGroup) views(a, R.id.rg_shipping_type).get(0);
        // The shipping type is chosen by its label 门店自提, which brings up the pickup point row.
        for (int i = 0; i < rg.getChildCount(); i++) if (((TextView) rg.getChildAt(i)).getText().toString().equals("门店自提")) rg.getChildAt(i).performClick();
        // The second shop of the pickup list is chosen, and its full address must then appear on
        // the confirm screen.
        pick(a, ChoosePicklUpPointActivity.class, views(a, R.id.tv_pick_up_point).get(0), s -> {
            shows(s, "南山自提点");
            ((View) views(s, R.id.tv_shop_name).get(1).getParent()).performClick();
        });
        shows(a, "深圳市南山区海岸城2号南山自提点");
        ((EditText) views(a, R.id.et_note).get(0)).setText("放门卫室");
        pick(a, OrderQuansActivity.class, views(a, R.id.tv_shop_discount_ticket).get(0), s -> {     // 满100减10
            until(() -> !views(s, R.id.quans_cardview).isEmpty());
            Taps.tap(views(s, R.id.quans_money).get(0));
        });
        // 960 less the 10 coupon gives 950.
        shows(a, "¥950.00");
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_points)).setText("500");                                  // 100 points = 1 yuan
        // 500 points at 100 a yuan take 5 off, giving 945.
        shows(a, "¥945.00");
        // Saving an invoice on the server first gives the invoice screen a record to show.
        call(server, "user/insertUserinv", "user_id", "1", "inv_type", "0", "inv_company_name", "泳池汇科技", "inv_content", "商品明细");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));                          // the coupon rebuilt the shop row: find its label after that
        assertEquals("放门卫室", ((EditText) views(a, R.id.et_note).get(0)).getText().toString());   // the rebuilt row shows the note
        Activity inv = pick(a, InvoiceInfoActivity.class, views(a, R.id.tv_invoice).get(0), s -> {     // this shop's invoice
            shows(s, "泳池汇科技", "商品明细");                                                         // the saved invoice
            // The saved record is switched to electronic, for an organization with a tax number.
            // Confirming returns RequestCode_UpdataInfo, and the row then reads 电子普通发票（公司）.
            Taps.tap(s.findViewById(R.id.rb_electronic_invoice));
            Taps.tap(s.findViewById(R.id.rb_organization));
            ((EditText) s.findViewById(R.id.et_invoice_number)).setText("91440300MA5XXXXX");
            Taps.tap(((InvoiceInfoActivity) s).getRight_title());
        });
        assertEquals(AppConfig.RequestCode_UpdataInfo, shadowOf(inv).getResultCode());
        shows(a, "电子普通发票（公司）");
        // A balance of 100, below 945, makes the server refuse the submit with a toast; restoring
        // 5000 lets the next submit go through.
        user().addProperty("surplus", "100.00");
        pay(a, "余额支付");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        until(() -> "账户余额不足，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        user().addProperty("surplus", "5000.00");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        next(a);
        JsonObject o = lastOrder(), sup = o.getAsJsonArray("supplier").get(0).getAsJsonObject();
        // The sent order carries what the choices above produced: shipping_id and pickup_point 2,
        // the 945 amount, 500 points, invoice type 1 and the company.
        assertEquals("2", sup.get("shipping_id").getAsString());
        assertEquals("2", sup.get("pickup_point").getAsString());
        assertEquals(945.0, o.get("order_amount").getAsDouble(), 0.001);
        assertEquals(500, o.get("integral").getAsInt());
        assertEquals("1", sup.get("inv_type").getAsString());
        assertEquals("泳池汇科技", sup.get("vat_inv_company_name").getAsString());
        // The detail of the new order shows the invoice kind, 单位 for the organization, the company
        // and the tax number.
        shows(open(OrderDetailActivity.class, null, "order_id", o.get("order_id").getAsString()), "电子普通发票", "单位", "泳池汇科技", "91440300MA5XXXXX");
    }

    @Test
    public void pointsUncheckedAfterARefusedOrderAreNotSpent() throws Exception {
        addToCart(server, "8", 1);
        Activity a = confirm("sel_goods", recIds());
        shows(a, "清源泳池消毒片 1kg");
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_points)).setText("500");
        pay(a, "余额支付");
        // Lowering the points to 100 after 500 were entered makes the server refuse the order with
        // 积分不足.
        user().addProperty("integral", "100");                                                       // spent elsewhere meanwhile
        a.findViewById(R.id.tv_orderform_commit).performClick();
        until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(false);
        // With points unchecked the order goes through, and the 100 points are left untouched.
        a.findViewById(R.id.tv_orderform_commit).performClick();
        next(a);
        assertEquals(100, user().get("integral").getAsInt());
    }

    @Test
    public void aSavedElectronicInvoiceConfirmedUnchangedStaysElectronic() throws Exception {
        addToCart(server, "8", 1);
        Activity a = confirm("sel_goods", recIds());
        shows(a, "清源泳池消毒片 1kg");
        // A saved invoice of type 1 that is confirmed without changes must come back with the
        // personal electronic label.
        call(server, "user/insertUserinv", "user_id", "1", "inv_type", "1", "inv_company_name", "泳池汇科技", "inv_content", "商品明细");
        pick(a, InvoiceInfoActivity.class, views(a, R.id.tv_invoice).get(0), s -> {
            shows(s, "泳池汇科技", "商品明细");                                                         // the saved electronic invoice
            Taps.tap(((InvoiceInfoActivity) s).getRight_title());
        });
        shows(a, "电子普通发票（个人）");
        Taps.tap(a.findViewById(R.id.tv_invoice_info));                                            // the order's own invoice row
        // next(a) reads the intent that was started, and the row must reopen the invoice screen.
        assertEquals(InvoiceInfoActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void buyNowAndTheSpecialMallsComeWithTheirFlowType() throws Exception {
        // The cart item is added with a flow_type, and the same flow_type extra given to the
        // confirm screen must reach the order.
        call(server, "cart/addToCart", "user_id", "1", "goods", "{\"goods_id\":\"11\",\"flow_type\":\"8\"}");
        Activity a = confirm("sel_goods", recIds(), "flow_type", "8");
        shows(a, "便携浮板");
        pay(a, "余额支付");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        next(a);
        assertEquals("8", lastOrder().get("flow_type").getAsString());
        // group buy (102): the group price, and the user opens a group
        call(server, "cart/addToCart", "user_id", "1", "goods", "{\"goods_id\":\"9\",\"flow_type\":\"102\"}");
        Activity g = confirm("sel_goods", recIds(), "flow_type", "102");
        shows(g, "余氯PH检测试剂盒", "¥40.00");
        pay(g, "余额支付");
        g.findViewById(R.id.tv_orderform_commit).performClick();
        next(g);
        assertEquals("102", lastOrder().get("flow_type").getAsString());
        // Ordering in flow 102 writes a group log that contains user 1.
        assertTrue(server.state().getAsJsonArray("group_logs").toString().contains("\"1\""));
        // zero-yuan (103): no coupons, and the balance is no way to pay
        call(server, "cart/addToCart", "user_id", "1", "goods", "{\"goods_id\":\"12\",\"flow_type\":\"103\"}");
        Activity z = confirm("sel_goods", recIds(), "flow_type", "103");
        shows(z, "防水收纳袋");
        // In flow 103 the coupon row is absent, and the payment screen offers no balance option.
        assertTrue(views(z, R.id.cl_shop_discount_ticket).isEmpty());
        assertTrue(!Screens.texts(pay(z, "支付宝").getWindow().getDecorView()).contains("余额支付"));
    }

    @Test
    public void theAddressIsChosenOrAddedFirst() throws Exception {
        // A second, non-default address for 李四 is added, and the screen still opens on the default
        // address for 张三.
        call(server, "user/updateUserAddress", "user_id", "1", "consignee", "李四", "mobile", "13900139000",
                "province", "2", "city", "52", "district", "500", "address", "建国路1号", "is_default", "0");
        addToCart(server, "8", 1);
        Activity a = confirm("sel_goods", recIds());
        shows(a, "张三 13800138000");
        pick(a, ReceiveAddressActivity.class, a.findViewById(R.id.tv_receive_name_and_phone), s -> {
            // The address screen is opened in pick mode with type 1, and tapping 李四's row returns
            // that address.
            assertEquals("1", s.getIntent().getStringExtra("type"));
            shows(s, "李四 13900139000");
            for (View v : views(s, R.id.tv_name_phone)) if (((TextView) v).getText().toString().startsWith("李四")) ((View) v.getParent()).performClick();
        });
        shows(a, "李四 13900139000", "北京 北京 朝阳区 建国路1号");
        until(() -> !ShadowDialog.getLatestDialog().isShowing());                                   // reloaded for that address
        // no address at all: the address screen opens to add one, and this one closes
        JsonArray saved = server.state().getAsJsonArray("addresses");
        // With no addresses, the screen starts the address screen, toasts and finishes itself.
        server.state().add("addresses", new JsonArray());
        Activity b = confirm("sel_goods", recIds());
        assertEquals(ReceiveAddressActivity.class.getName(), next(b).getComponent().getClassName());
        assertEquals("请添加您的收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
        server.state().add("addresses", saved);
        // the first screen, ordered after its reload, sends one entry a shop
        pay(a, "余额支付");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        next(a);
        assertEquals(1, lastOrder().getAsJsonArray("supplier").size());
    }

    @Test
    public void aPointsExchangeIsOrderedWithThePoints() throws Exception {
        user().addProperty("integral", "1000");
        // The exchange goods arrive as PointsData, the server's answer to showProfile for goods
        // 12, rather than from the cart.
        Activity a = confirm("PointsData", call(server, "Exchange/showProfile", "user_id", "1", "goods_id", "12"));
        shows(a, "防水收纳袋", "张三 13800138000");
        pay(a, "余额支付");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        next(a);
        assertEquals("exchange", lastOrder().get("flow_type").getAsString());
        // The exchange order has flow_type exchange and takes 500 of the 1000 points.
        assertEquals(500, user().get("integral").getAsInt());
    }

    @Test
    public void aThirdPartyPaymentStaysUnpaidAndTheOrdersOpen() throws Exception {
        addToCart(server, "8", 1);
        Activity a = confirm("sel_goods", recIds());
        shows(a, "清源泳池消毒片 1kg");
        pay(a, "支付宝");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        // An Alipay order is created but stays at 2. The screen opens the order list on TagPage 1
        // and toasts that Alipay is unavailable.
        Intent next = started(a, MyOrderActivity.class);
        assertEquals("1", next.getBundleExtra("data").getString("TagPage"));
        assertEquals("支付宝不可用，支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("2", lastOrder().get("status").getAsString());
    }
}
