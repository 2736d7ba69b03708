/*
 * Runs the order list and order detail screens against the seeded shop backend, on a tall screen
 * so that rows fit. Each test starts with no orders and a balance of 5000.00, creates orders
 * through the order helper, and reads their status back from the server after taps. In these
 * flows, paying by balance moves an order to 3, cancelling to 7, confirming receipt to 5 and
 * reviewing to 6. Shipping and arrival are driven by admin and direct server calls, and screens
 * started for result get their results handed back by hand.
 */
package com.bradano.yongchihui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RatingBar;

import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.activity.order.aftersale.ApplyAfterSaleActivity;
import com.bradano.yongchihui.activity.pay.PaymentActivity;
import com.bradano.yongchihui.activity.pay.PaymentSucceedActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status, the order detail and what it does (cancel, delete, pay, confirm receipt, review, tracking). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MyOrdersTest extends Shopper {
    @Before
    public void loggedIn() throws Exception {
        // Putting in an empty orders array keeps orders from earlier tests out of the lists and
        // the page counts.
        server.state().add("orders", new JsonArray());
        // A large balance lets the balance payment succeed in the tests that use it.
        user().addProperty("surplus", "5000.00");
        Logins.demo();
    }

    /**
     * Reads the status from the server state, so the checks see server-side changes rather than
     * what a screen shows.
     */
    private static String status(String orderId) {
        return order(server, orderId).get("status").getAsString();
    }

    /**
     * order_sn is what the screens display, so the tests find orders on screen by it.
     */
    private static String sn(String orderId) {
        return order(server, orderId).get("order_sn").getAsString();
    }

    @Test
    public void theOrdersAreListedByStatusAndPaged() throws Exception {
        // Twelve orders are made, the unpaid one first. The list shows them newest first in pages
        // of 10, so the unpaid one sits at position 11 after one loadMore, and a second loadMore
        // toasts no_more_content.
        String unpaid = order(server, "8", "1"), paid = order(server, "9", "0");
        for (int i = 0; i < 10; i++) order(server, "11", "1");
        Activity a = open(MyOrderActivity.class, null);
        shows(a, "便携浮板");
        assertTrue(!Screens.texts(a.getWindow().getDecorView()).contains(sn(unpaid)));   // page 1 holds the 10 newest
        ViewPager pager = a.findViewById(R.id.viewpager_order_list);
        pager.setCurrentItem(2);                                                          // 待发货
        shows(a, sn(paid));
        // Fragments are taken straight from the pager's adapter to inspect one tab's view; the 待发货
        // tab must not list the unpaid order.
        MyOrderFragment toShip = (MyOrderFragment) ((com.bradano.common.adapter.ViewPagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(!Screens.texts(toShip.getView()).contains(sn(unpaid)));
        MyOrderFragment all = (MyOrderFragment) ((com.bradano.common.adapter.ViewPagerAdapter) pager.getAdapter()).getItem(0);
        android.support.v7.widget.RecyclerView rows = all.getView().findViewById(R.id.pull_RecyclerView);
        assertEquals(10, rows.getAdapter().getItemCount());
        all.loadMore();
        until(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals(sn(unpaid), ((com.bradano.action.bean.OrdersBean) ((com.bradano.common.adapter.PullRecylerBaseAdapter) rows.getAdapter())
                .getDatas().get(11)).getOrder_sn());
        all.loadMore();
        assertEquals(a.getString(R.string.no_more_content), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidOrderIsShownCancelledOrPaid() throws Exception {
        String id = order(server, "8", "1");
        Activity d = open(OrderDetailActivity.class, null, "order_id", id);
        shows(d, sn(id), "张三", "待付款", "清源泳池消毒片 1kg", "¥78.00", "|无|无|无|");   // ordered with no invoice
        // pay: a third-party way stays unpaid and says so; the balance pays
        d.findViewById(R.id.commit2).performClick();
        // On an unpaid order, commit2 opens the payment screen.
        Intent next = started(d, PaymentActivity.class);
        Activity p = open(PaymentActivity.class, next);
        shows(p, "支付宝", "余额支付");
        // Alipay does not complete here: the toast contains 未 and the status stays 2.
        tapPayWay(p, "支付宝");
        p.findViewById(R.id.btn_submit).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("未"));
        assertEquals("2", status(id));
        p.findViewById(R.id.btn_submit2).performClick();                         // PayPal: no payment here either
        // The PayPal screen is built and its result code returned to the payment screen, which
        // then toasts that PayPal did not complete.
        Intent payPal = started(p, com.paypal.android.sdk.payments.PaymentActivity.class);
        Activity pp = open(com.paypal.android.sdk.payments.PaymentActivity.class, payPal);
        shadowOf(p).receiveResult(payPal, shadowOf(pp).getResultCode(), null);
        assertEquals("PayPal 支付未完成", ShadowToast.getTextOfLatestToast());
        runQueuedTaps();
        tapPayWay(p, "余额支付");
        p.findViewById(R.id.btn_submit).performClick();
        // The balance payment opens the success screen and moves the order to 3.
        started(p, PaymentSucceedActivity.class);
        assertEquals("3", status(id));
        // cancel another one
        String other = order(server, "9", "1");
        Activity d2 = open(OrderDetailActivity.class, null, "order_id", other);
        shows(d2, sn(other));
        // Here commit is cancel, and it asks for confirmation first; once confirmed, the server
        // moves the order to 7.
        d2.findViewById(R.id.commit).performClick();
        confirmDialog();
        until(() -> "7".equals(status(other)));
        // the cancelled order, opened again, is deleted
        Activity d3 = open(OrderDetailActivity.class, null, "order_id", other);
        shows(d3, sn(other), "已取消", "删除订单");
        // For the cancelled order, commit2 is delete, and the server then gives the order a
        // deleted field.
        d3.findViewById(R.id.commit2).performClick();
        confirmDialog();
        until(() -> order(server, other).has("deleted"));
    }


    @Test
    public void aVatInvoiceShowsItsBank() throws Exception {
        String id = order(server, "8", "1");
        synchronized (server) {
            // inv_type 2 with a company name and a deposit bank makes the detail show 增值税专用发票 and
            // the bank's name.
            order(server, id).add("supplier", com.google.gson.JsonParser.parseString("[{\"supplier_id\":\"1\",\"inv_type\":\"2\","
                    + "\"inv_payee_type\":\"unit\",\"inv_company_name\":\"泳池汇科技\",\"inv_deposit_bank\":\"工商银行天河支行\"}]"));
        }
        shows(open(OrderDetailActivity.class, null, "order_id", id), "增值税专用发票", "工商银行天河支行");
    }

    @Test
    public void aShippedOrderIsTrackedReceivedAndReviewed() throws Exception {
        String id = order(server, "5", "0");
        Activity d = open(OrderDetailActivity.class, null, "order_id", id);
        shows(d, sn(id));
        d.findViewById(R.id.commit2).performClick();                 // nothing to confirm before shipping
        assertEquals("3", status(id));
        // The admin ship call returns the tracking number, which the shipping status screen must
        // show along with the carrier and the first tracking state.
        String no = server.admin("ship", id);
        // The detail is reopened so that it loads the shipped state.
        d = open(OrderDetailActivity.class, null, "order_id", id);
        shows(d, "待收货");
        Taps.tap(d.findViewById(R.id.wuliu_layout));
        Intent track = started(d, ShippingStatusActivity.class);
        Activity s = open(ShippingStatusActivity.class, track);
        shows(s, no, "圆通速递", "已揽收");
        // Confirming receipt needs the dialog. The order then moves to 5, and the same screen
        // shows 待评论, where commit2 opens the review.
        d.findViewById(R.id.commit2).performClick();
        confirmDialog();
        until(() -> "5".equals(status(id)));
        shows(d, "待评论");
        d.findViewById(R.id.commit2).performClick();
        Intent review = started(d, OrderCommentActivity.class);
        Activity c = open(OrderCommentActivity.class, review);
        // Submitting a review with no text only toasts a prompt.
        c.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((RatingBar) c.findViewById(R.id.rb_goods)).setRating(4);
        ((EditText) c.findViewById(R.id.et_content)).setText("很清晰，不起雾");
        ((View) views(c, R.id.iv_photo).get(0).getParent()).performClick();
        // Tapping the first photo slot starts a gallery pick for result, and a temp file's URI is
        // returned as the picked image.
        Intent gallery = shadowOf(c).getNextStartedActivityForResult().intent;
        File img = File.createTempFile("review", ".jpg");
        shadowOf(c).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // Once the image is added, the photo grid holds two iv_photo views.
        until(() -> views(c, R.id.iv_photo).size() == 2);
        c.findViewById(R.id.btn_submit).performClick();
        // The stored comment holds the text and an upload path, and the order has moved to 6.
        until(() -> server.state().getAsJsonArray("comments").toString().contains("很清晰，不起雾"));
        assertTrue(server.state().getAsJsonArray("comments").toString().contains("data/upload/"));
        assertEquals("6", status(id));
    }

    @Test
    public void aReceivedOrderIsReviewedFromTheList() throws Exception {
        String id = order(server, "5", "0");
        // Shipping plus the arrival call brings the order to the state that the TagPage 4 tab
        // lists with an evaluation button, without going through the detail.
        server.admin("ship", id);
        call(server, "user/arrivedUserOrder", "user_id", "1", "order_id", id);
        Activity a = open(MyOrderActivity.class, null, "TagPage", "4");
        shows(a, sn(id), "评价");
        // Only the button whose text is the evaluation string is tapped, since other buttons on
        // the rows share the btn_confirm id.
        for (View v : views(a, R.id.btn_confirm))
            if (((TextView) v).getText().toString().equals(a.getString(R.string.evaluation))) v.performClick();
        // The evaluation opens a single-choice dialog of the order's goods. Picking its one item
        // starts the review with goods_id 5, the first argument the order was created with.
        android.widget.ListView goods = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv_single_choose);
        until(() -> goods.getChildCount() == 1);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Intent review = started(a, OrderCommentActivity.class);
        assertEquals("5", review.getBundleExtra("data").getString("goods_id"));
        Activity c = open(OrderCommentActivity.class, review);
        ((EditText) c.findViewById(R.id.et_content)).setText("不错");
        c.findViewById(R.id.btn_submit).performClick();
        until(() -> server.state().getAsJsonArray("comments").toString().contains("不错"));
    }

    /** The row of the order list that shows this order number (its view holder's root). */
    private static View row(Activity a, String orderSn) {
        // The first TextView whose text contains the number wins, and its parent is returned; no
        // match fails the test with an AssertionError.
        for (View v : views(a, R.id.tv_order_sn)) if (((TextView) v).getText().toString().contains(orderSn)) return (View) v.getParent();
        throw new AssertionError("no row " + orderSn);
    }

    @Test
    public void theListRowsCancelPayConfirmAndApply() throws Exception {
        // One order is made for each tab the test visits: the unpaid one on TagPage 1, the paid
        // one on tab 2 and the shipped one on tab 3.
        String unpaid = order(server, "8", "1"), paid = order(server, "9", "0"), shipped = order(server, "4", "0");
        server.admin("ship", shipped);
        Activity a = open(MyOrderActivity.class, null, "TagPage", "1");
        ViewPager pager = a.findViewById(R.id.viewpager_order_list);
        shows(a, sn(unpaid));
        // On an unpaid row, btn_confirm is pay: it starts the payment screen with type 2 and the
        // order id.
        row(a, sn(unpaid)).findViewById(R.id.btn_confirm).performClick();
        Intent pay = started(a, PaymentActivity.class);
        assertEquals("2", pay.getBundleExtra("data").getString("type"));
        assertEquals(unpaid, pay.getBundleExtra("data").getString("order_id"));
        pager.setCurrentItem(2);
        shows(a, sn(paid));
        // On a paid row, btn_applyback starts the after-sale screen with the order id.
        row(a, sn(paid)).findViewById(R.id.btn_applyback).performClick();
        Intent apply = started(a, ApplyAfterSaleActivity.class);
        assertEquals(paid, apply.getBundleExtra("data").getString("order_id"));
        pager.setCurrentItem(3);
        shows(a, sn(shipped));
        // On a shipped row, btn_confirm confirms receipt, which moves the order to 5 once the
        // dialog is confirmed.
        row(a, sn(shipped)).findViewById(R.id.btn_confirm).performClick();
        confirmDialog();
        until(() -> "5".equals(status(shipped)));
        // The unpaid row is still found after moving to tab 3, and its cancel moves the order to
        // 7.
        row(a, sn(unpaid)).findViewById(R.id.btn_cancel).performClick();
        confirmDialog();
        until(() -> "7".equals(status(unpaid)));
    }
}
