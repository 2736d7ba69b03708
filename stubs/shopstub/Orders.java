package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop backend stand-in: cart, gifts and packages, checkout, orders (submit, pay from
 * balance, cancel, confirm receipt, delete), payments, recharge, VIP purchase, after-sale, reviews,
 * tracking, and the merchant's and gateway's side (paid, ship, refund, review of a merchant entry).
 * Order status: 2 unpaid, 3 paid, 4 shipped, 5 received, 6 reviewed, 7 cancelled (as the app's
 * MyOrderFramgentAdapter.checkCando maps it).
 */
class Orders extends Part {
    static final String[] STATUS = {"", "", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};

    Orders(ShopServer s) {
        super(s);
        on("cart/get_cart_goods", q -> cart(user(q)));
        on("cart/getCartnumber", q -> o("number", cartCount(user(q))));
        on("cart/addToCart", q -> {
            JsonObject u = user(q), in;
            try {
                in = JsonParser.parseString(q.need("goods", "请选择商品")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("商品参数错误");
            }
            JsonObject g = goods(str(in, "goods_id"));
            int n = str(in, "number").isEmpty() ? 1 : (int) num(in, "number");
            String flow = str(in, "flow_type").isEmpty() ? "0" : str(in, "flow_type");
            List<String> attrs = s.shop.attrIds(g, in.has("spec") ? in.get("spec").toString() : "");
            if (n < 1) throw fail("购买数量不正确");
            if (n > num(g, "goods_number")) throw fail("库存不足");
            boolean quick = is(in, "quick", "1");
            JsonObject rec = rec(u, g, attrs, n, flow, quick), same = null;
            special(u, g, rec, str(in, "group_log_id"));
            for (JsonObject r : mine("cart", u)) {
                if (quick && is(r, "quick", "1")) t("cart").remove(r);
                else if (!quick && plain(r) && is(r, "goods_id", str(g, "goods_id")) && is(r, "attr", str(rec, "attr"))) same = r;
            }
            if (same != null) {
                if (num(same, "number") + n > num(g, "goods_number")) throw fail("库存不足");
                set(rec = same, "number", (int) num(same, "number") + n);
            } else t("cart").add(rec);
            q.msg = quick ? "请确认订单" : "加入购物车成功";
            return added(Arrays.asList(rec));
        });
        on("cart/updateCart", q -> {
            JsonObject u = user(q), r = rec(u, q.p("rec_id")), g = goods(str(r, "goods_id"));
            int n = q.i("number", 0);
            if (n < 1) throw fail("购买数量不能小于1");
            if (n > num(g, "goods_number")) throw fail("库存不足，最多可购买" + str(g, "goods_number") + "件");
            if (!plain(r)) throw fail("该商品不能修改数量");
            set(r, "number", n);
            return cart(u);
        });
        on("cart/dropCart", q -> {
            JsonObject u = user(q);
            List<String> ids = Arrays.asList(q.need("rec_id", "请选择要删除的商品").split(","));
            List<JsonObject> l = all("cart", r -> is(r, "user_id", uid(u)) && (ids.contains(str(r, "rec_id")) || ids.contains(str(r, "parent"))));
            if (l.isEmpty()) throw fail("购物车商品不存在");
            for (JsonObject r : l) t("cart").remove(r);
            q.msg = "删除成功";
            return cart(u);
        });
        on("cart/getGift", q -> o("favourable_info", gifts(q.p("goods_id"), true)));
        on("cart/addGiftToCart", q -> {
            JsonObject u = user(q), act = get("gifts", "act_id", q.p("act_id"), "赠品活动不存在"), parent = null;
            for (JsonObject r : mine("cart", u)) if (plain(r) && in(act.get("goods"), str(r, "goods_id"))) parent = r;
            if (parent == null) throw fail("请先购买活动商品");
            String pid = str(parent, "rec_id");
            List<JsonObject> added = new ArrayList<>();
            for (String gid : q.need("sel_goods", "请选择赠品").split(",")) {
                if (gid.isEmpty() || !all("cart", r -> is(r, "parent", pid) && is(r, "goods_id", gid)).isEmpty()) continue;
                if (!in(act.get("gift"), gid)) throw fail("赠品不存在");
                JsonObject g = goods(gid);
                added.add(add(set(rec(u, g, s.shop.defaultAttrs(g), 1, "0", false), "is_gift", "1", "price", 0, "parent", pid)));
            }
            q.msg = "赠品已加入购物车";
            return added(added);
        });
        on("cart/add_package_to_cart", q -> {
            JsonObject u = user(q), p = get("packages", "act_id", q.p("package_id"), "礼包不存在");
            double sum = 0;
            for (JsonElement e : p.getAsJsonArray("goods")) sum += num(goods(e.getAsString()), "shop_price");
            List<JsonObject> added = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("goods")) {
                JsonObject g = goods(e.getAsString());
                if (num(g, "goods_number") < 1) throw fail(str(g, "goods_name") + " 库存不足");
                added.add(add(set(rec(u, g, s.shop.defaultAttrs(g), 1, "0", false), "package_id", str(p, "act_id"),
                        "price", fix(num(g, "shop_price") * num(p, "package_price") / sum))));
            }
            q.msg = "礼包已加入购物车";
            return added(added);
        });
        on("checkout/showProfile", q -> checkout(user(q), recs(user(q), q.p("sel_goods")), q.p("address_id")));
        on("Exchange/showProfile", q -> {
            JsonObject u = user(q), x = get("exchange", "goods_id", q.p("goods_id"), "积分商品不存在"), g = goods(str(x, "goods_id"));
            if (num(u, "integral") < num(x, "exchange_integral")) throw fail("积分不足");
            for (JsonObject r : mine("cart", u)) if (is(r, "quick", "1")) t("cart").remove(r);
            JsonObject r = add(set(rec(u, g, s.shop.defaultAttrs(g), 1, "exchange", true), "price", 0, "integral", str(x, "exchange_integral")));
            return set(checkout(u, Arrays.asList(r), ""), "sel_goods", str(r, "rec_id"));
        });
        on("checkout/addOrder", this::addOrder);
        on("user/getUserOrder", q -> {
            String st = q.has("status") ? q.p("status") : q.p("composite_status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : mine("orders", user(q)))
                if (!o.has("deleted") && (st.matches("0?") || is(o, "status", st) || st.equals("5") && is(o, "status", "6"))) l.add(0, order(o));
            return page(q, l, "order_list");
        });
        on("user/getUserOrderDetail", q -> {
            JsonObject o = mineOrder(q), pay = find("payments", "pay_id", str(o, "pay_id"));
            JsonObject x = set(copy(o, "add_time", "consignee", "mobile", "address", "message"), "payment", o("pay_id", str(o, "pay_id"),
                    "pay_desc", str(pay, "pay_name"), "icon", str(pay, "icon")), "invoice", invoice(o),
                    "formated_goods_amount", money(num(o, "goods_amount")), "formated_shipping_fee", money(num(o, "shipping_fee")),
                    "formated_bonus", money(num(o, "bonus") + num(o, "integral_money")), "formated_total",
                    money(num(o, "goods_amount") + num(o, "shipping_fee")), "formated_order_amount", money(num(o, "order_amount")));
            for (Map.Entry<String, JsonElement> e : order(o).entrySet()) x.add(e.getKey(), e.getValue());
            return o("order_info", x, "goods_list", x.get("goods_list"));
        });
        on("user/cancelUserOrder", q -> {
            JsonObject o = mineOrder(q);
            if (!is(o, "status", "2")) throw fail("订单当前状态不能取消");
            set(o, "status", "7");
            for (JsonElement e : o.getAsJsonArray("goods")) stock(e.getAsJsonObject(), 1);
            for (JsonObject b : all("bonus", b -> is(b, "order_id", str(o, "order_id")))) b.remove("order_id");
            if (num(o, "integral") > 0) change(user(q), "integral", num(o, "integral"), "取消订单" + str(o, "order_sn") + "退还积分");
            q.msg = "订单已取消";
            return null;
        });
        on("user/arrivedUserOrder", q -> {
            JsonObject o = mineOrder(q), u = user(q);
            if (!is(o, "status", "4")) throw fail("订单还未发货，不能确认收货");
            set(o, "status", "5", "confirm_time", now());
            if (!is(o, "flow_type", "exchange")) change(u, "integral", Math.floor(num(o, "goods_amount")), "订单" + str(o, "order_sn") + "赠送积分");
            if (is(o, "flow_type", "103") && num(o, "order_amount") > 0)
                change(u, "surplus", num(o, "order_amount"), "0元购订单" + str(o, "order_sn") + "全额返还");
            q.msg = "已确认收货";
            return null;
        });
        on("user/delUserOrder", q -> {
            JsonObject o = mineOrder(q);
            if (!str(o, "status").matches("[567]")) throw fail("该订单不能删除");
            set(o, "deleted", "1");
            q.msg = "订单已删除";
            return null;
        });
        // The trace list is built from the order's own pay, shipping and confirm times, with the
        // signed-for entry first when the status is 5 or 6, and no courier is asked, whereas a
        // real parcel trace comes from the carrier's own scan records.
        on("index/kuaidi", q -> {
            JsonObject o = q.has("typeNu") ? find("orders", "invoice_no", q.p("typeNu")) : null;
            if (o == null) throw fail("暂无物流信息");
            JsonArray l = new JsonArray();
            if (str(o, "status").matches("[56]")) l.add(o("time", str(o, "confirm_time"), "context", "已签收，感谢使用"));
            l.add(o("time", str(o, "shipping_time"), "context", "【" + str(o, "shipping_name") + "】已揽收，运单号 " + str(o, "invoice_no")));
            l.add(o("time", str(o, "pay_time"), "context", "商家已接单，正在备货"));
            return o("com", str(o, "shipping_name"), "nu", str(o, "invoice_no"), "list", l);
        });
        // after-sale and reviews
        on("user/ToCreateUserBackOrder", q -> {
            JsonObject o = backable(q);
            JsonArray gl = new JsonArray();
            for (JsonObject g : backGoods(o, q.p("goods_id"))) gl.add(set(copy(g, "goods_id", "goods_name", "goods_attr", "goods_number",
                    "goods_thumb"), "format_goods_price", money(num(g, "goods_price"))));
            return o("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "order_all", q.has("goods_id") ? "0" : "1", "goods_list", gl,
                    "format_order_amount", money(num(o, "order_amount")));
        });
        on("user/apply_back_order", q -> {
            JsonObject o = backable(q);
            if (!q.has("back_reason") && !q.has("reason_id")) throw fail("请选择退款原因");
            List<JsonObject> gl = backGoods(o, q.p("goods_id"));
            double sum = 0;
            JsonArray items = new JsonArray(), imgs = new JsonArray();
            for (JsonObject g : gl) {
                if (is(g, "is_back", "1")) throw fail("该商品已申请售后");
                sum += num(g, "goods_price") * num(g, "goods_number");
            }
            for (JsonObject g : gl) items.add(set(copy(set(g, "is_back", "1"), "goods_id", "goods_name", "goods_attr", "goods_thumb"),
                    "back_goods_number", gl.size() == 1 && q.has("tui_goods_number") ? q.p("tui_goods_number") : str(g, "goods_number"),
                    "format_back_goods_price", money(num(g, "goods_price"))));
            for (String k : q.p.keySet()) if (k.startsWith("back_imgs[")) imgs.add(q.p(k));
            double amount = Math.min(Math.min(sum, num(o, "order_amount")), q.has("tui_goods_price") ? Math.max(0, q.d("tui_goods_price")) : sum);
            String id = id();
            t("backs").add(o("back_id", id, "back_sn", "T" + today().replace("-", "") + id, "user_id", uid(o), "order_id", str(o, "order_id"),
                    "order_sn", str(o, "order_sn"), "order_amount", str(o, "order_amount"), "refund_amount", fix(amount), "back_type",
                    q.p("back_type"), "back_reason", q.has("back_reason") ? q.p("back_reason") : q.p("reason_id"), "back_postscript",
                    q.p("back_postscript"), "imgs", imgs, "goods", items, "status", "1", "add_time", now()));
            q.msg = "售后申请已提交，请等待审核";
            return o("back_id", id);
        });
        on("user/refundList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : mine("backs", user(q))) if (q.p("status").matches("0?") || is(b, "status", q.p("status"))) l.add(0, back(b));
            return page(q, l, "list");
        });
        on("user/refundDetails", q -> {
            JsonObject b = get("backs", "back_id", q.p("back_id"), "售后记录不存在");
            if (!is(b, "user_id", uid(user(q)))) throw fail("售后记录不存在");
            return set(back(b), "back_status", backStatus(b), "add_time", str(b, "add_time"), "order_sn", str(b, "order_sn"),
                    "format_order_amount", money(num(b, "order_amount")), "refund_reason", str(b, "back_reason"),
                    "refund_type", is(b, "back_type", "4") ? "仅退款" : "退货退款", "back_postscript", str(b, "back_postscript"));
        });
        on("user/addUserComment", q -> {
            JsonObject o = mineOrder(q), u = user(q), og = null;
            if (!is(o, "status", "5")) throw fail("订单确认收货后才能评价");
            for (JsonElement e : o.getAsJsonArray("goods"))
                if (q.has("rec_id") ? is(e.getAsJsonObject(), "rec_id", q.p("rec_id")) : is(e.getAsJsonObject(), "goods_id", q.p("goods_id")))
                    og = e.getAsJsonObject();
            if (og == null) throw fail("订单中没有该商品");
            if (is(og, "comment_state", "1")) throw fail("该商品已评价");
            if (!q.has("content")) throw fail("请填写评价内容");
            int rank = q.i("comment_rank", 5);
            if (rank < 1 || rank > 5) throw fail("评分不正确");
            JsonArray imgs = new JsonArray();
            for (String k : q.p.keySet()) if (k.startsWith("img_srcs[")) imgs.add(q.p(k));
            t("comments").add(set(copy(og, "goods_id", "goods_attr", "goods_name", "goods_thumb"), "comment_id", id(), "user_id", uid(u),
                    "order_id", str(o, "order_id"), "user_name", q.p("hide_username").equals("1") ? "匿名用户" : str(u, "user_name"),
                    "headimg", str(u, "headimg"), "comment_rank", rank, "content", q.p("content"), "add_time", now(), "imgs", imgs));
            set(og, "comment_state", "1");
            if (!in(o.get("goods"), "comment_state\":\"0")) set(o, "status", "6");
            q.msg = "评价成功";
            return null;
        });
        // payments
        on("payment/pay_list", q -> payments(user0(q)));
        on("payment/change_pay", q -> pay(q, q.p("pay_id")));
        on("payment/prepay", q -> pay(q, q.has("payment") ? q.p("payment") : str(mineOrder(q), "pay_id")));
        on("payment/repay", q -> pay(q, str(mineOrder(q), "pay_id")));
        on("payment/recharge", q -> {
            JsonObject u = user(q);
            if (q.d("amount") <= 0) throw fail("请输入正确的充值金额");
            if (q.p("pay_id").matches("0?") || find("payments", "pay_id", q.p("pay_id")) == null) throw fail("请选择支付方式");
            JsonObject r = pending(u, "R", "recharge", fix(q.d("amount")), q.p("pay_id"));
            q.msg = "请完成支付";
            return o("order_id", str(r, "id"), "payment", prepay(r));
        });
        on("payment/do_league_members", q -> {
            JsonObject u = user(q), pay = get("payments", "pay_id", q.p("pay_id"), "请选择支付方式");
            double price = num(db.getAsJsonObject("config"), "league_price");
            if (is(pay, "pay_id", "0")) change(u, "surplus", -price, "开通加盟会员");
            JsonObject r = pending(u, "V", "league", fix(price), str(pay, "pay_id"));
            if (!is(pay, "pay_id", "0")) {
                q.msg = "请完成支付";
                return o("payment", prepay(r));
            }
            paid(str(r, "id"));
            q.msg = "开通成功";
            return o("payment", o("prepay_id", ""));
        });
    }

    /** A recharge or VIP purchase waiting for its payment. */
    JsonObject pending(JsonObject u, String prefix, String kind, String amount, String payId) {
        JsonObject r = o("id", prefix + id(), "kind", kind, "user_id", uid(u), "amount", amount, "pay_id", payId, "status", "0", "add_time", now());
        t("pending").add(r);
        return r;
    }

    JsonObject add(JsonObject rec) {
        t("cart").add(rec);
        return rec;
    }

    JsonObject rec(JsonObject u, JsonObject g, List<String> attrs, int n, String flow, boolean quick) {
        return o("rec_id", id(), "user_id", uid(u), "goods_id", str(g, "goods_id"), "attr", String.join(",", attrs), "goods_attr",
                s.shop.attrText(g, attrs), "number", n, "flow_type", flow, "quick", quick ? "1" : "0");
    }

    static boolean plain(JsonObject r) {
        return is(r, "quick", "0") && !r.has("is_gift") && !r.has("package_id");
    }

    String cartCount(JsonObject u) {
        int n = 0;
        for (JsonObject r : mine("cart", u)) if (is(r, "quick", "0")) n += (int) num(r, "number");
        return String.valueOf(n);
    }

    JsonObject rec(JsonObject u, String id) {
        JsonObject r = find("cart", "rec_id", id);
        if (r == null || !is(r, "user_id", uid(u))) throw fail("购物车商品不存在");
        return r;
    }

    List<JsonObject> recs(JsonObject u, String sel) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : sel.split(",")) if (!id.isEmpty()) l.add(rec(u, id));
        if (l.isEmpty()) throw fail("请选择要结算的商品");
        return l;
    }

    /** Checks and prices a special-mall cart record: bargain 101, group 102, zero-yuan 103, new customer 8. */
    void special(JsonObject u, JsonObject g, JsonObject rec, String groupLog) {
        String flow = str(rec, "flow_type"), gid = str(g, "goods_id");
        if (flow.equals("101")) {
            JsonObject b = get("bargain", "goods_id", gid, "该商品没有砍价活动");
            if (is(rec, "quick", "0")) return;   // 原价购买 adds to the cart at the spec's own price; buying now takes the bargained one
            JsonObject k = s.shop.kan(uid(u), b, false);
            if (k == null) throw fail("请先发起砍价");
            set(rec, "kan_id", str(k, "kan_id"), "price", str(k, "now_price"));
        } else if (flow.equals("102")) {
            JsonObject gr = get("group", "goods_id", gid, "该商品没有拼团活动");
            if (!groupLog.matches("0?")) {
                JsonObject log = get("group_logs", "id", groupLog, "拼团不存在");
                if (s.shop.differ(log) <= 0) throw fail("该团已满员");
                if (in(log.get("members"), uid(u))) throw fail("您已参加该拼团");
                set(rec, "group_log_id", groupLog);
            }
            set(rec, "group_id", str(gr, "id"), "price", fix(num(gr, "group_price")));
        } else if (flow.equals("103")) get("free", "goods_id", gid, "该商品不参与0元购");
        else if (flow.equals("8")) {
            JsonObject np = get("new_people", "goods_id", gid, "该商品不参与新客专享");
            if (!s.shop.isNew(u)) throw fail("新客价仅限首单使用");
            set(rec, "price", fix(num(np, "new_price")));
        }
    }

    double price(JsonObject r) {
        if (r.has("price")) return num(r, "price");
        JsonObject g = goods(str(r, "goods_id"));
        return s.shop.price(g) + s.shop.attrPrice(g, Arrays.asList(str(r, "attr").split(",")));
    }

    JsonObject item(JsonObject r) {
        JsonObject g = goods(str(r, "goods_id"));
        double p = price(r), n = num(r, "number");
        return o("rec_id", str(r, "rec_id"), "goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_thumb", str(g, "img"),
                "goods_attr", str(r, "goods_attr"), "goods_attr_id", str(r, "attr"), "goods_number", str(r, "number"), "goods_price", fix(p),
                "format_goods_price", money(p), "formated_goods_price", money(p), "subtotal", fix(p * n), "formated_subtotal", money(p * n),
                "is_gift", r.has("is_gift") ? "1" : "0", "product_id", "0", "is_real", g.has("is_real") ? str(g, "is_real") : "1",
                "favourable_info", r.has("is_gift") ? new JsonArray() : gifts(str(g, "goods_id"), false));
    }

    JsonArray gifts(String gid, boolean withGoods) {
        JsonArray l = new JsonArray();
        for (JsonObject a : all("gifts", a -> in(a.get("goods"), gid))) {
            JsonArray gl = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("gift")) {
                JsonObject g = goods(e.getAsString());
                gl.add(o("id", str(g, "goods_id"), "name", str(g, "goods_name"), "formated_price", money(0), "goods_thumb", str(g, "img")));
            }
            l.add(o("act_id", str(a, "act_id"), "act_name", str(a, "act_name"), "gift", withGoods ? gl : null));
        }
        return l;
    }

    /** Cart records by shop, each as {supplier_id, supplier_name, goods_list}. */
    Map<String, JsonObject> bySupplier(List<JsonObject> recs) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject r : recs) {
            String sid = str(goods(str(r, "goods_id")), "supplier_id");
            m.computeIfAbsent(sid, k -> o("supplier_id", k, "supplier_name", str(s.shop.sup(k), "supplier_name"), "goods_list", new JsonArray()))
                    .getAsJsonArray("goods_list").add(item(r));
        }
        return m;
    }

    JsonObject cart(JsonObject u) {
        int count = 0;
        double sum = 0;
        List<JsonObject> recs = all("cart", r -> is(r, "user_id", uid(u)) && is(r, "quick", "0"));
        for (JsonObject r : recs) {
            count += (int) num(r, "number");
            sum += price(r) * num(r, "number");
        }
        return o("supplier_list", arr(bySupplier(recs).values()), "total", o("real_goods_count", count, "goods_price", fix(sum),
                "formated_goods_price", money(sum)));
    }

    JsonObject added(List<JsonObject> recs) {
        return o("supplier_list", arr(bySupplier(recs).values()));
    }

    /** Shipping fee of a shop's part: free for virtual goods and points exchange, or above free_over. */
    static double fee(JsonObject sh, double amount, boolean real) {
        return !real || sh.has("free_over") && amount >= num(sh, "free_over") ? 0 : num(sh, "fee");
    }

    static boolean real(JsonObject shopPart, String flow) {
        return !flow.equals("exchange") && in(shopPart.get("goods_list"), "is_real\":\"1");
    }

    JsonObject address(JsonObject u, String id) {
        List<JsonObject> l = mine("addresses", u);
        for (JsonObject a : l) if (id.isEmpty() ? is(a, "is_default", "1") : is(a, "address_id", id)) return s.account.address(a);
        if (!id.isEmpty()) throw fail("收货地址不存在");
        if (l.isEmpty()) throw new ShopServer.Fail(4001, "请先添加收货地址");
        return s.account.address(l.get(0));
    }

    JsonArray payments(JsonObject u) {
        JsonArray l = new JsonArray();
        for (JsonElement p : t("payments"))
            l.add(set(p.getAsJsonObject().deepCopy(), "pay_balance", u != null && is(p.getAsJsonObject(), "pay_id", "0") ? str(u, "surplus") : null));
        return l;
    }

    /** checkout/showProfile: the order to be, per shop, with shipping, coupons, points and payment ways. */
    JsonObject checkout(JsonObject u, List<JsonObject> recs, String addressId) {
        JsonObject addr = address(u, addressId);
        String flow = str(recs.get(0), "flow_type");
        double total = 0, ship = 0;
        JsonArray sl = new JsonArray();
        for (JsonObject sp : bySupplier(recs).values()) {
            double amount = 0;
            int n = 0;
            for (JsonElement e : sp.getAsJsonArray("goods_list")) {
                amount += num(e.getAsJsonObject(), "subtotal");
                n += (int) num(e.getAsJsonObject(), "goods_number");
            }
            JsonArray shl = new JsonArray(), bl = new JsonArray();
            for (JsonElement e : t("shippings")) {
                double f = fee(e.getAsJsonObject(), amount, real(sp, flow));
                shl.add(set(copy(e.getAsJsonObject(), "shipping_id", "shipping_name"), "supplier_id", str(sp, "supplier_id"),
                        "shipping_fee", fix(f), "format_shipping_fee", money(f)));
            }
            for (JsonObject b : s.account.bonuses(u, "1"))
                bl.add(set(b, "can_use", amount >= num(b, "min_goods_amount") && !flow.equals("exchange") ? 1 : 0));
            double f = num(shl.get(0).getAsJsonObject(), "shipping_fee");
            ship += f;
            total += amount;
            sl.add(set(sp, "shipping_list", shl, "shipping_ziti", db.get("ziti"), "bonus_list", bl, "supplier_total", o("shipping_fee_formated",
                    money(f), "real_goods_count", n, "formated_goods_price", money(amount), "goods_price", fix(amount))));
        }
        List<JsonObject> addrs = new ArrayList<>();
        for (JsonObject a : mine("addresses", u)) addrs.add(s.account.address(a));
        return o("def_addr", addr, "address_list", arr(addrs), "supplier_list", sl, "payment_list", payments(u),
                "order_info", o("flow_type", flow, "extension_code", flow.equals("103") ? "free" : flow.equals("exchange") ? flow : "",
                        "can_invoice", "1", "max_use_integral", flow.equals("exchange") ? 0 : maxPoints(u, total), "integral", str(u, "integral"),
                        "exchange_integral", str(recs.get(0), "integral")),
                "order_total", o("goods_price", fix(total), "goods_price_formated", money(total), "shipping_fee", fix(ship),
                        "amount", fix(total + ship), "amount_formated", money(total + ship)));
    }

    /** Points usable on an order: at most a tenth of the goods amount. */
    long maxPoints(JsonObject u, double amount) {
        return Math.min((long) num(u, "integral"), (long) (amount * 0.1) * (long) num(db.getAsJsonObject("config"), "points_per_yuan"));
    }

    Object addOrder(ShopServer.Req q) {
        JsonObject u = user(q);
        StringBuilder sel = new StringBuilder(q.p("sel_goods"));
        // a points exchange (no sel_goods) orders the record Exchange/showProfile made
        if (sel.length() == 0) for (JsonObject r : mine("cart", u)) if (is(r, "flow_type", "exchange")) sel.append(str(r, "rec_id"));
        List<JsonObject> recs = recs(u, sel.toString());
        if (!q.has("address_id")) throw fail("请选择收货地址");
        JsonObject addr = address(u, q.p("address_id")), pay = get("payments", "pay_id", q.p("pay_id"), "请选择支付方式");
        Map<String, JsonObject> choice = new LinkedHashMap<>();
        try {
            JsonElement sup = q.has("supplier") ? JsonParser.parseString(q.p("supplier")) : new JsonArray();
            for (JsonElement e : sup.isJsonArray() ? sup.getAsJsonArray() : sup.getAsJsonObject().getAsJsonArray("supplier"))
                choice.put(str(e.getAsJsonObject(), "supplier_id"), e.getAsJsonObject());
        } catch (RuntimeException e) {
            throw fail("店铺信息格式不正确");
        }
        String flow = str(recs.get(0), "flow_type");
        double goodsAmount = 0, shipFee = 0, bonus = 0;
        List<JsonObject> usedBonus = new ArrayList<>();
        JsonArray goods = new JsonArray();
        StringBuilder msg = new StringBuilder();
        for (JsonObject sp : bySupplier(recs).values()) {
            JsonObject c = choice.containsKey(str(sp, "supplier_id")) ? choice.get(str(sp, "supplier_id")) : new JsonObject();
            double amount = 0;
            for (JsonElement e : sp.getAsJsonArray("goods_list")) {
                JsonObject it = e.getAsJsonObject(), g = goods(str(it, "goods_id"));
                if (num(it, "goods_number") > num(g, "goods_number")) throw fail(str(g, "goods_name") + " 库存不足");
                amount += num(it, "subtotal");
                it.remove("favourable_info");
                goods.add(set(it, "supplier_id", str(sp, "supplier_id"), "rec_id", id(), "comment_state", "0", "is_back", "0"));
            }
            String shId = str(c, "shipping_id").isEmpty() ? "1" : str(c, "shipping_id"), bid = str(c, "bonus_id");
            shipFee += fee(get("shippings", "shipping_id", shId, "配送方式不存在"), amount, real(sp, flow));
            if (!bid.matches("0?")) {
                JsonObject b = null;
                for (JsonObject x : s.account.bonuses(u, "1")) if (is(x, "id", bid)) b = x;
                if (b == null || usedBonus.contains(find("bonus", "bonus_id", bid)) || flow.equals("exchange")) throw fail("优惠券不可用");
                if (amount < num(b, "min_goods_amount")) throw fail("未达到优惠券使用门槛");
                bonus += num(b, "type_money");
                usedBonus.add(find("bonus", "bonus_id", bid));
            }
            msg.append(str(c, "message")).append(' ');
            goodsAmount += amount;
        }
        long pts = flow.equals("exchange") ? (long) num(recs.get(0), "integral") : Math.max(0, q.i("integral", 0));
        if (pts > num(u, "integral")) throw fail("积分不足");
        if (!flow.equals("exchange") && pts > maxPoints(u, goodsAmount)) throw fail("使用积分超过上限");
        double pointMoney = flow.equals("exchange") ? 0 : pts / num(db.getAsJsonObject("config"), "points_per_yuan");
        double amount = Math.max(0, goodsAmount + shipFee - bonus - pointMoney);
        boolean balance = is(pay, "pay_id", "0");
        if (balance && amount > num(u, "surplus") + 1e-9) throw fail("账户余额不足，请选择其他支付方式");
        String id = id(), sn = today().replace("-", "") + id;
        JsonObject o = o("order_id", id, "order_sn", sn, "user_id", uid(u), "flow_type", flow, "status", "2", "add_time", now(),
                "consignee", str(addr, "consignee"), "mobile", str(addr, "mobile"), "address", str(addr, "address_detail"),
                "pay_id", str(pay, "pay_id"), "goods", goods, "goods_amount", fix(goodsAmount), "shipping_fee", fix(shipFee),
                "bonus", fix(bonus), "integral", pts, "integral_money", fix(pointMoney), "order_amount", fix(amount),
                "message", msg.toString().trim(), "supplier", arr(choice.values()), "invoice_id", q.has("invoice") ? q.p("invoice") : null);
        t("orders").add(o);
        for (JsonElement e : goods) stock(e.getAsJsonObject(), -1);
        for (JsonObject b : usedBonus) set(b, "order_id", id);
        if (pts > 0) change(u, "integral", -pts, (flow.equals("exchange") ? "积分兑换" : "积分抵扣") + "，订单" + sn);
        for (JsonObject r : recs) {
            t("cart").remove(r);
            if (r.has("kan_id")) set(find("kans", "kan_id", str(r, "kan_id")), "ordered", id);
            if (r.has("group_id")) group(u, r);
        }
        q.msg = "订单提交成功";
        if (balance && amount > 0) change(u, "surplus", -amount, "支付订单" + sn);
        if (balance || amount == 0) paid(id);
        return o("order_id", id, "order_sn", sn, "order_amount", fix(amount), "payment", balance || amount == 0 ? null : prepay(o));
    }

    void group(JsonObject u, JsonObject r) {
        JsonObject log = r.has("group_log_id") ? find("group_logs", "id", str(r, "group_log_id")) : null;
        if (log == null) t("group_logs").add(log = o("id", id(), "group_id", str(r, "group_id"), "user_id", uid(u), "user_name",
                str(u, "user_name"), "headimg", str(u, "headimg"), "end_time", time(System.currentTimeMillis() + 86400000L), "members", new JsonArray()));
        log.getAsJsonArray("members").add(uid(u));
    }

    void stock(JsonObject item, int sign) {
        JsonObject g = goods(str(item, "goods_id"));
        int n = (int) num(item, "goods_number");
        set(g, "goods_number", (int) num(g, "goods_number") + sign * n, "sales", (int) num(g, "sales") - sign * n);
    }

    /** What a payment SDK is handed; the SDK stand-ins answer unpaid, the gateway notice marks it paid. */
    static JsonObject prepay(JsonObject o) {
        String id = o.has("order_id") ? str(o, "order_id") : str(o, "id");
        // The prepay is composed here from the order (or pending) id and its pay_id, and noncestr
        // is the first 16 characters of ShopServer.md5 of that id, so the same order always gets
        // the same values; with a real payment provider the prepay id is issued by the provider,
        // not put together by the shop.
        return o("prepay_id", "PRE" + id + "_" + str(o, "pay_id"), "prepay", o("order_id", id, "pay_id", str(o, "pay_id"),
                "amount", o.has("order_amount") ? str(o, "order_amount") : str(o, "amount"), "noncestr", ShopServer.md5(id).substring(0, 16)));
    }

    /** change_pay / prepay / repay: pays an unpaid order from the balance (pay_id 0), else hands out a prepay. */
    Object pay(ShopServer.Req q, String payId) {
        JsonObject o = mineOrder(q), p = get("payments", "pay_id", payId, "请选择支付方式");
        if (!is(o, "status", "2")) throw fail("订单当前状态不能支付");
        set(o, "pay_id", str(p, "pay_id"));
        JsonObject r = o("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"));
        if (!payId.equals("0")) return set(r, "payment", prepay(o));
        change(user(q), "surplus", -num(o, "order_amount"), "支付订单" + str(o, "order_sn"));
        paid(str(o, "order_id"));
        q.msg = "支付成功";
        return r;
    }

    JsonObject mineOrder(ShopServer.Req q) {
        JsonObject o = find("orders", "order_id", q.p("order_id"));
        if (o == null || o.has("deleted") || !is(o, "user_id", uid(user(q)))) throw fail("订单不存在");
        return o;
    }

    JsonObject backable(ShopServer.Req q) {
        JsonObject o = mineOrder(q);
        if (!str(o, "status").matches("[345]")) throw fail("该订单不能申请售后");
        return o;
    }

    /** The invoice asked for with the order (the shop chosen for on the confirm page, else its first shop's default), or null. */
    static JsonObject invoice(JsonObject o) {
        JsonArray sup = o.getAsJsonArray("supplier");
        if (sup.size() == 0 || str(sup.get(0).getAsJsonObject(), "inv_type").isEmpty()) return null;
        JsonObject c = sup.get(0).getAsJsonObject();
        for (JsonElement e : sup) if (str(e.getAsJsonObject(), "inv_type").matches("[012]")) c = e.getAsJsonObject();
        String type = str(c, "inv_type"), payee = str(c, "inv_payee_type").isEmpty() ? "individual" : str(c, "inv_payee_type");
        boolean person = payee.equals("individual");
        return o("inv_type", type.equals("2") ? "email_invoice" : "normal_invoice", "inv_type_name", type.equals("0") ? "纸质普通发票"
                        : type.equals("1") ? "电子普通发票" : type.equals("2") ? "增值税专用发票" : "普通发票", "inv_payee_type", payee,
                "inv_payee_type_name", person ? "个人" : "单位", "inv_payee", person ? "个人" : str(c, "inv_company_name"),
                "inv_content", str(c, "inv_content"), "vat_inv_taxpayer_id", str(c, "vat_inv_taxpayer_id"),
                "vat_inv_company_name", str(c, "vat_inv_company_name").isEmpty() ? str(c, "inv_company_name") : str(c, "vat_inv_company_name"),
                "vat_inv_bank_account", str(c, "inv_bank_account"), "vat_inv_deposit_bank", str(c, "inv_deposit_bank"),
                "vat_inv_registration_address", str(c, "inv_registration_address"),
                "vat_inv_registration_phone", str(c, "inv_registration_phone"));
    }

    static String statusName(JsonObject o) {
        return STATUS[Integer.parseInt(str(o, "status"))];
    }

    List<JsonObject> backGoods(JsonObject o, String gid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("goods")) if (gid.isEmpty() || is(e.getAsJsonObject(), "goods_id", gid)) l.add(e.getAsJsonObject());
        if (l.isEmpty()) throw fail("订单中没有该商品");
        return l;
    }

    static String backStatus(JsonObject b) {
        return is(b, "status", "2") ? "退款成功" : is(b, "status", "3") ? "已拒绝" : "审核中";
    }

    static JsonObject back(JsonObject b) {
        return o("back_id", str(b, "back_id"), "back_sn", str(b, "back_sn"), "refund_time", str(b, b.has("refund_time") ? "refund_time" : "add_time"),
                "status_back", backStatus(b), "refund_status", backStatus(b), "format_refund_amount", money(num(b, "refund_amount")),
                "goods_list", b.get("goods"));
    }

    /** An order as the order list and detail read it (OrdersBean / OrderInfoBean). */
    JsonObject order(JsonObject o) {
        String st = str(o, "status");
        boolean backing = !all("backs", b -> is(b, "order_id", str(o, "order_id")) && is(b, "status", "1")).isEmpty(), review = false;
        JsonArray gl = new JsonArray();
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            boolean eval = st.equals("5") && !is(g, "comment_state", "1");
            review |= eval;
            count += (int) num(g, "goods_number");
            gl.add(set(g.deepCopy(), "order_id", str(o, "order_id"), "can_evaluate", eval ? "1" : "0", "back_can",
                    st.matches("[345]") && !is(g, "is_back", "1") ? "1" : "0", "shouhou", is(g, "is_back", "1") ? "售后中" : ""));
        }
        return o("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "order_time", str(o, "add_time"), "status", Integer.parseInt(st),
                "status_name", statusName(o), "order_handle", st.equals("2") ? "1" : st.equals("3") ? "2" : st.equals("4") ? "4" : review ? "5" : "0",
                "goods_list", gl, "goods_count", String.valueOf(count), "format_total_fee", money(num(o, "order_amount")),
                "order_amount", str(o, "order_amount"), "invoice_no", str(o, "invoice_no"), "shipping_name", str(o, "shipping_name"),
                "shouhou", backing ? "售后中" : "", "back_can", st.matches("[345]") ? "1" : "0", "can_evaluate", review ? "1" : "0",
                "flow_type", str(o, "flow_type"));
    }

    /** Marks an order, a recharge or a VIP purchase paid (balance payment, or a gateway notice). */
    String paid(String id) {
        JsonObject o = find("orders", "order_id", id), r = o != null ? o : get("pending", "id", id, "支付单不存在");
        if (!is(r, "status", o != null ? "2" : "0")) throw fail("该单不是待支付状态");
        set(r, "status", o != null ? "3" : "1", "pay_time", now());
        t("pay_log").add(o("id", id(), "user_id", uid(r), "order_id", id, "pay_id", str(r, "pay_id"),
                "amount", str(r, o != null ? "order_amount" : "amount"), "pay_time", now()));
        JsonObject u = find("users", "user_id", uid(r));
        if (is(r, "kind", "recharge")) change(u, "surplus", num(r, "amount"), "在线充值");
        if (is(r, "kind", "league")) {
            long from = Math.max(System.currentTimeMillis(), u.has("league_until") ? java.sql.Timestamp.valueOf(str(u, "league_until")).getTime() : 0);
            set(u, "league_until", time(from + (long) num(db.getAsJsonObject("config"), "league_days") * 86400000L));
        }
        return "paid";
    }

    /** The gateway's and the merchant's side: do = paid (id), ship (order_id), refund / refuse (back_id), approve / reject (user_id). */
    String admin(String what, String id) {
        if ("paid".equals(what)) return paid(id);
        if ("ship".equals(what)) {
            JsonObject o = get("orders", "order_id", id, "订单不存在");
            if (!is(o, "status", "3")) throw fail("订单不是待发货状态");
            set(o, "status", "4", "shipping_name", "圆通速递", "invoice_no", "YT" + str(o, "order_sn"), "shipping_time", now());
            return str(o, "invoice_no");
        }
        if ("refund".equals(what) || "refuse".equals(what)) {
            JsonObject b = get("backs", "back_id", id, "售后记录不存在");
            if (!is(b, "status", "1")) throw fail("售后记录已处理");
            set(b, "status", "refund".equals(what) ? "2" : "3", "refund_time", now());
            if ("refund".equals(what)) change(find("users", "user_id", uid(b)), "surplus", num(b, "refund_amount"), "售后退款" + str(b, "back_sn"));
            return backStatus(b);
        }
        if (!"approve".equals(what) && !"reject".equals(what)) throw fail("未知操作：" + what);
        return str(set(get("entries", "user_id", id, "入驻申请不存在"), "status", "approve".equals(what) ? "1" : "-1"), "status");
    }
}
