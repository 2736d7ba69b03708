/*
 * Drives the action classes through real requests to the server provided by WithBackend, one
 * scenario per test. Each step waits on a recorder object until a success or an error arrives,
 * then checks either the returned bean or the error text. Later steps in a test rely on state
 * changed by earlier ones, so the order of calls inside each test matters.
 */
package com.bradano.action.impl;

import android.app.Activity;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.BankList;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.bean.MyCollectionList;
import com.bradano.action.bean.ShopBean;
import com.bradano.action.bean.ShoppingCartBean;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The project's action classes against the backend stand-in, one group of requests at a time: a
 * change made by one request is seen by the next, and a refused request reaches the caller's
 * error path with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionsAgainstBackendTest extends WithBackend {
    /**
     * A bare Activity, built again before each test, that the action classes take as their
     * context.
     */
    private Activity context;

    @Before
    public void setUp() {
        context = Robolectric.buildActivity(Activity.class).get();
    }

    /** Records one answer of an action. */
    private static class Answer implements ActionCallbackListener, IActionCallbackListener, RequestBean.IRequestListener {
        /**
         * One recorder serves all three listener styles, so any action can report into it.
         * Whichever callback fires writes data or error; each instance is meant for a single
         * request.
         */
        Object data;
        String error;

        public void onSuccess(Object data) { this.data = data; }
        public void onError(String msg) { error = msg; }
        /**
         * The key argument is ignored; only the payload is kept.
         */
        public void onSuccess(String key, Object data) { this.data = data; }
        public void onFailure(int code, String msg) { error = msg; }

        /**
         * Returns this once either field is set, so calls can chain as in a.await().data. A
         * success that delivers null data would not end the wait.
         */
        Answer await() throws Exception {
            Screens.waitFor(() -> data != null || error != null);
            return this;
        }
    }

    /**
     * A refused login leaves data null, so getData() throws there and the test fails at the login
     * step.
     */
    private String login(String user, String password) throws Exception {
        Answer a = new Answer();
        new LoginActionImpl(context).loginAccount(user, password, "t", a);
        return ((LoginAccount) a.await().data).getData().getUser_id();
    }

    @Test
    public void account_aRegisteredUserLogsIn_aWrongPasswordIsRefused() throws Exception {
        LoginActionImpl login = new LoginActionImpl(context);
        Answer sent = new Answer();
        // The SMS code is requested first so the server has a code for this phone; registration
        // then reads it back through server.lastCode.
        login.sendMessages("", "13900001111", "1", "t", sent);
        sent.await();
        Answer registered = new Answer();
        login.registerAccount("1", server.lastCode("13900001111"), "13900001111", "abc123", "", "t", registered);
        assertEquals(null, registered.await().error);
        // The new credentials must now log in and yield a non-empty user id.
        assertTrue(!login("13900001111", "abc123").isEmpty());

        Answer refused = new Answer();
        login.loginAccount("13900001111", "wrong", "t", refused);
        // The error text doubles as the assertion message, so a mismatch shows what the server
        // actually said.
        assertTrue(refused.await().error, refused.error.contains("密码"));
    }

    @Test
    public void goods_aCollectedGoodsIsListed_anUnknownUserIsRefused() throws Exception {
        String user = login("13800138000", "123456");
        Answer collected = new Answer();
        // Unlike the callback-argument actions, addCollect returns a request on which the listener
        // is set after the call.
        new GoodsActionImpl(context).addCollect(user, "3").setiRequestListener(collected);
        collected.await();
        Answer list = new Answer();
        new PersonalInformationActionImpl(context).myCollectionList(user, "1", "10", "t", list);
        // Expects goods 3 as the first row of page 1, which holds up to 10 entries.
        assertEquals("3", ((MyCollectionList) list.await().data).getData().getList().get(0).getGoods_id());

        Answer refused = new Answer();
        new GoodsActionImpl(context).addCollect("999", "3").setiRequestListener(refused);
        // Only a non-empty error is required for the unknown user id, not a particular text.
        assertTrue(refused.await().error != null && !refused.error.isEmpty());
    }

    @Test
    public void cart_anAddedItemIsInTheCartUntilDropped() throws Exception {
        String user = login("13800138000", "123456");
        Answer added = new Answer();
        // The cart item is JSON text: goods 2, quantity 2, no spec.
        new GoodsActionImpl(context).submit_product_post(user, "{\"goods_id\":\"2\",\"number\":\"2\",\"spec\":[]}", added);
        assertEquals(null, added.await().error);
        Answer cart = new Answer();
        ShoppingCartActionImpl carts = new ShoppingCartActionImpl(context);
        carts.shoppingcart_list_post(user, cart);
        String rec = null;
        // Cart rows are grouped by supplier, so every group is searched for goods 2's rec_id; the
        // last match wins.
        for (com.bradano.action.bean.CartListBean shop : ((ShoppingCartBean) cart.await().data).getData().getSupplier_list()) {
            for (com.bradano.action.bean.CartListBean2 item : shop.getGoods_list()) {
                if ("2".equals(item.getGoods_id())) rec = item.getRec_id();
            }
        }
        assertTrue(rec != null);
        Answer dropped = new Answer();
        carts.cart_dropCart(user, rec).setiRequestListener(dropped);
        dropped.await();
        Answer again = new Answer();
        // Dropping the same rec_id a second time shows the first drop removed it, because the
        // server now refuses with its message.
        carts.cart_dropCart(user, rec).setiRequestListener(again);
        assertEquals("购物车商品不存在", again.await().error);
    }

    @Test
    public void member_anAddedBankCardIsListed_aBadNumberIsRefused() throws Exception {
        String user = login("13800138000", "123456");
        PersonalInformationActionImpl member = new PersonalInformationActionImpl(context);
        Answer added = new Answer();
        member.addBank(user, "张三", "1", "6222020200112233445", "储蓄卡", "t", added);
        assertEquals(null, added.await().error);
        Answer cards = new Answer();
        member.bankList(user, "1", "10", "t", cards);
        // The count of 1 assumes the demo user had no card before this test.
        assertEquals(1, ((BankList) cards.await().data).getData().getList().size());

        Answer refused = new Answer();
        // A two-digit card number is refused with the server's message.
        member.addBank(user, "张三", "1", "12", "储蓄卡", "t", refused);
        assertEquals("请输入正确的银行卡号", refused.await().error);
    }

    @Test
    public void shops_followingAShopShowsOnItsPage() throws Exception {
        String user = login("13800138000", "123456");
        ShopApiAction shops = new ShopApiAction(context);
        Answer followed = new Answer();
        // Follows shop 1, then reloads its details; is_guanzhu "1" shows that the follow was
        // stored.
        shops.getSupplierGuanzhu("1", user).setiRequestListener(followed);
        followed.await();
        Answer page = new Answer();
        shops.getSupplierDetails("1", user).setiRequestListener(page);
        assertEquals("1", ((ShopBean) page.await().data).getIs_guanzhu());
    }
}
