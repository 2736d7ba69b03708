package com.bradano.yongchihui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.pay.PaymentActivity;
import com.bradano.yongchihui.activity.pay.PaymentSucceedActivity;
import com.bradano.yongchihui.activity.userinfo.ReceiveAddressActivity;
import com.bradano.yongchihui.uitls.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order: from the cart, buy-now, a special mall and points; address, shipping, pickup, coupon, payment, invoice, points, message; submit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OrderConfirmShopActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startBackend() {
        server = Screens.backend();
    }

    /** Lets ButterKnife re-enable taps (its debounce posts to the main looper) before the next test. */
    @org.junit.After
    public void runQueuedTaps() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void loggedIn() throws Exception {
        server.state().add("cart", new JsonArray());
        Shopper.login();
    }

    /** Opens the screen as the cart does, with the rec_ids of the cart's goods. */
    private Activity confirm(String extraKey, String extraValue, String... more) throws Exception {
        Bundle b = new Bundle();
        b.putSerializable(extraKey, extraValue);
        for (int i = 0; i < more.length; i += 2) b.putSerializable(more[i], more[i + 1]);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.application, OrderConfirmShopActivity.class).putExtras(b);
        return Robolectric.buildActivity(OrderConfirmShopActivity.class, intent).setup().get();
    }

    private static String recIds() {
        StringBuilder ids = new StringBuilder();
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray("cart")) ids.append(',').append(e.getAsJsonObject().get("rec_id").getAsString());
        return ids.substring(1);
    }

    /** Picks a payment way on PaymentActivity, started as the screen starts it, and hands the result back. */
    private static void pay(Activity a, String payName) throws Exception {
        a.findViewById(R.id.cl_payment_type).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        Shopper.shows(p, payName);
        for (android.view.View v : Shopper.all(p.getWindow().getDecorView(), R.id.tv_payment_name)) {
            if (((android.widget.TextView) v).getText().toString().equals(payName)) ((android.view.View) v.getParent()).performClick();
        }
        p.findViewById(R.id.btn_submit).performClick();
        assertEquals(AppConfig.RequestCode_UpdataPayWay, shadowOf(p).getResultCode());
        shadowOf(a).receiveResult(next, AppConfig.RequestCode_UpdataPayWay, shadowOf(p).getResultIntent());
    }

    private static JsonObject lastOrder() {
        JsonArray l = server.state().getAsJsonArray("orders");
        return l.get(l.size() - 1).getAsJsonObject();
    }

    private static double surplus() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("surplus").getAsDouble();
    }

    @Test
    public void fromTheCartAnOrderIsShownAndPaidFromTheBalance() throws Exception {
        Shopper.addToCart(server, "8", 1);
        Activity a = confirm("sel_goods", recIds());
        Shopper.shows(a, "张三 13800138000", "广东 广州 天河区 体育西路100号", "清源泳池消毒片 1kg", "¥78.00");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        assertEquals(a.getString(R.string.please_choose_pay_way), ShadowToast.getTextOfLatestToast());
        ((EditText) Shopper.all(a.getWindow().getDecorView(), R.id.et_note).get(0)).setText("周末送货");
        double before = surplus();
        pay(a, "余额支付");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Shopper.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentSucceedActivity.class.getName(), next.getComponent().getClassName());
        JsonObject o = lastOrder();
        assertEquals(o.get("order_id").getAsString(), next.getBundleExtra("data").getString("order_id"));
        assertEquals("3", o.get("status").getAsString());
        assertEquals("周末送货", o.get("message").getAsString());
        assertEquals(before - 78, surplus(), 0.001);
        assertEquals(0, server.state().getAsJsonArray("cart").size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickupPointCouponPointsAndInvoiceReachTheOrder() throws Exception {
        Shopper.addToCart(server, "2", 1);   // 960, free shipping
        Activity a = confirm("sel_goods", recIds());
        Shopper.shows(a, "清源砂缸过滤器 500型", "¥960.00");
        // self pickup, then a point
        RadioButton pickup = null;
        android.widget.RadioGroup rg = (android.widget.RadioGroup) Shopper.all(a.getWindow().getDecorView(), R.id.rg_shipping_type).get(0);
        for (int i = 0; i < rg.getChildCount(); i++)
            if (((RadioButton) rg.getChildAt(i)).getText().toString().equals("门店自提")) pickup = (RadioButton) rg.getChildAt(i);
        pickup.performClick();
        Shopper.all(a.getWindow().getDecorView(), R.id.cl_pick_up_point).get(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChoosePicklUpPointActivity.class.getName(), next.getComponent().getClassName());
        Activity points = Robolectric.buildActivity(ChoosePicklUpPointActivity.class, next).setup().get();
        Shopper.shows(points, "南山自提点");
        ((android.view.View) Shopper.all(points.getWindow().getDecorView(), R.id.tv_shop_name).get(1).getParent()).performClick();
        shadowOf(a).receiveResult(next, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        Shopper.shows(a, "深圳市南山区海岸城2号南山自提点");
        // a coupon of the shop (满100减10)
        Shopper.all(a.getWindow().getDecorView(), R.id.cl_shop_discount_ticket).get(0).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderQuansActivity.class.getName(), next.getComponent().getClassName());
        Activity quans = Robolectric.buildActivity(OrderQuansActivity.class, next).setup().get();
        Shopper.shows(quans, "10");
        Shopper.all(quans.getWindow().getDecorView(), R.id.quans_cardview).get(0).performClick();
        shadowOf(a).receiveResult(next, shadowOf(quans).getResultCode(), shadowOf(quans).getResultIntent());
        Shopper.shows(a, "¥950.00");
        // 500 points = 5 yuan
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_points)).setText("500");
        Shopper.shows(a, "¥945.00");
        // an invoice: only its label changes on the order
        Shopper.all(a.getWindow().getDecorView(), R.id.cl_invoice).get(0).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(InvoiceInfoActivity.class.getName(), next.getComponent().getClassName());
        InvoiceInfoActivity invoice = Robolectric.buildActivity(InvoiceInfoActivity.class, next).setup().get();
        invoice.findViewById(R.id.rb_paper_invoice).performClick();
        invoice.findViewById(R.id.rb_personal).performClick();
        ((EditText) invoice.findViewById(R.id.et_invoice_content)).setText("商品明细");
        invoice.getRight_title().performClick();
        assertEquals(AppConfig.RequestCode_UpdataInfo, shadowOf(invoice).getResultCode());
        shadowOf(a).receiveResult(next, AppConfig.RequestCode_UpdataInfo, shadowOf(invoice).getResultIntent());
        Shopper.shows(a, "纸质普通发票（个人）");
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("surplus", "100.00");
        pay(a, "余额支付");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Shopper.until(() -> "账户余额不足，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("surplus", "5000.00");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Shopper.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject o = lastOrder(), sup = o.getAsJsonArray("supplier").get(0).getAsJsonObject();
        assertEquals("2", sup.get("shipping_id").getAsString());
        assertEquals("2", sup.get("pickup_point").getAsString());
        assertEquals(945.0, o.get("order_amount").getAsDouble(), 0.001);
        assertEquals(500, o.get("integral").getAsInt());
    }

    @Test
    public void buyNowAndASpecialMallComeWithTheirFlowType() throws Exception {
        JsonObject added = JsonParser.parseString(Shopper.call(server, "cart/addToCart", "user_id", "1", "goods",
                "{\"goods_id\":\"11\",\"number\":\"1\",\"flow_type\":\"8\"}")).getAsJsonObject();
        assertEquals(200, added.get("code").getAsInt());
        Activity a = confirm("sel_goods", recIds(), "flow_type", "8");
        Shopper.shows(a, "便携浮板");
        pay(a, "余额支付");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Shopper.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("8", lastOrder().get("flow_type").getAsString());
    }

    @Test
    public void theAddressIsChosenOrAddedFirst() throws Exception {
        Shopper.call(server, "user/updateUserAddress", "user_id", "1", "consignee", "李四", "mobile", "13900139000",
                "province", "2", "city", "52", "district", "500", "address", "建国路1号", "is_default", "0");
        Shopper.addToCart(server, "8", 1);
        Activity a = confirm("sel_goods", recIds());
        Shopper.shows(a, "张三 13800138000");
        a.findViewById(R.id.cl_receive_info).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceiveAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        Activity list = Robolectric.buildActivity(ReceiveAddressActivity.class, next).setup().get();
        Shopper.shows(list, "李四 13900139000");
        for (android.view.View v : Shopper.all(list.getWindow().getDecorView(), R.id.tv_name_phone))
            if (((android.widget.TextView) v).getText().toString().startsWith("李四")) ((android.view.View) v.getParent()).performClick();
        shadowOf(a).receiveResult(next, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Shopper.shows(a, "李四 13900139000", "北京 北京 朝阳区 建国路1号");
        // no address at all: the address screen opens to add one
        JsonArray saved = server.state().getAsJsonArray("addresses");
        server.state().add("addresses", new JsonArray());
        Activity b = confirm("sel_goods", recIds());
        Shopper.until(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(ReceiveAddressActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请添加您的收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
        server.state().add("addresses", saved);
    }

    @Test
    public void aPointsExchangeIsOrderedWithThePoints() throws Exception {
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("integral", "1000");
        String points = Shopper.call(server, "Exchange/showProfile", "user_id", "1", "goods_id", "12");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.application, OrderConfirmShopActivity.class).putExtra("PointsData", points);
        Activity a = Robolectric.buildActivity(OrderConfirmShopActivity.class, intent).setup().get();
        Shopper.shows(a, "防水收纳袋", "张三 13800138000");
        pay(a, "余额支付");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Shopper.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("exchange", lastOrder().get("flow_type").getAsString());
        assertEquals(500, user.get("integral").getAsInt());
    }

    @Test
    public void aThirdPartyPaymentStaysUnpaidAndTheOrdersOpen() throws Exception {
        Shopper.addToCart(server, "8", 1);
        Activity a = confirm("sel_goods", recIds());
        Shopper.shows(a, "清源泳池消毒片 1kg");
        pay(a, "支付宝");
        a.findViewById(R.id.tv_orderform_commit).performClick();
        Shopper.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getBundleExtra("data").getString("TagPage"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未"));
        assertEquals("2", lastOrder().get("status").getAsString());
    }
}
