/*
 * Registers handlers for catalogue, promotion-mall, shop-following and collection requests; each
 * reads and changes the shared JSON database through the inherited helpers and answers with
 * objects built by copy and set. Goods lists pass through the query or mall filters, then sort
 * (which takes the field and the direction from either of the order and sort parameters) and page,
 * while every non-empty query keyword bumps a counter in searches that getHotSearch ranks. Seckill
 * slots and act end times count from t0, the server's start hour, so whether a slot is open, and
 * so whether price returns its seckill price, depends on the clock at each call. Bargain cuts
 * change the user's open kans record, and the last allowed cut takes its price down to low_price.
 */
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the shop backend stand-in: the catalogue (home page, categories, goods, comments, specs
 * and prices, the seckill, bargain, group, zero-yuan, new-customer and points malls), shops and
 * following, collections. Act times (seckill slots, act ends) count from the hour the server started.
 */
class Shop extends Part {
    final long t0 = System.currentTimeMillis() / 3600000 * 3600000;

    Shop(ShopServer s) {
        super(s);
        JsonObject home = db.getAsJsonObject("home");
        for (String k : new String[]{"banner", "icon", "ad1", "ad2", "seckill_banner"})
            for (JsonElement e : home.getAsJsonArray(k)) fill(e.getAsJsonObject(), "ad_code,type,ad_link,cat_id,menu_name,ad_name,menu_img,menu_url");
        for (JsonElement e : t("articles")) fill(e.getAsJsonObject(), "file_url,type_id");
        for (JsonElement e : t("goods")) set(e.getAsJsonObject(), "img", "images/goods/" + str(e.getAsJsonObject(), "goods_id") + ".jpg");
        on("index/all", q -> set(head(), "ad1", home.get("ad1"), "ad2", home.get("ad2"), "product", floors(), "seckill_banner",
                home.get("seckill_banner")));
        on("index/head", q -> head().get("head"));
        on("index/ad", q -> home.get(q.p("position_id").matches("[12]") ? "ad" + q.p("position_id") : "banner"));
        on("index/getConfig", q -> db.get("config"));
        on("index/getCustomerPhone", q -> o("service_phone", str(cfg(), "service_phone"), "test", "客服热线 " + str(cfg(), "service_phone")));
        on("user/getServiceList", q -> o("qq_list", cfg().get("kefu")));
        on("index/get_seckill", q -> seckill("0"));
        on("seckill/query", q -> seckill(q.has("act_cat") ? q.p("act_cat") : "0"));
        on("category/query", q -> o("category_list", categories(q.p("cat_id")), "brand_list", db.get("brands")));
        on("supplier/getSupplierCategory", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : sup(q.p("supplier_id")).getAsJsonArray("cats")) {
                JsonArray tree = new JsonArray();
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("children")) tree.add(set(k.getAsJsonObject().deepCopy(), "cat_pic_url", ""));
                l.add(set(copy(e.getAsJsonObject(), "cat_id", "name"), "cat_tree", tree));
            }
            return l;
        });
        on("goods/query", this::query);
        on("supplier/getSupplierGoods", this::query);
        on("goods/getGoodsInfo", this::info);
        on("goods/getGoodsComment", q -> {
            String gid = q.p("goods_id");
            List<JsonObject> l = comments(gid, q.p("type"));
            if (q.p("c_tag").equals("1")) l.removeIf(c -> c.getAsJsonArray("shaidan_imgs").size() == 0);
            return set(page(q, l, "comment_list"), "rank_num", o("rank_total", comments(gid, "0").size(), "rank_a", comments(gid, "1").size(),
                    "rank_b", comments(gid, "2").size(), "rank_c", comments(gid, "3").size()));
        });
        on("goods/getHotSearch", q -> {
            JsonObject h = searches();
            List<String> l = new ArrayList<>(h.keySet());
            l.sort((x, y) -> Double.compare(num(h, y), num(h, x)));
            for (JsonElement e : t("hot_search")) if (!l.contains(e.getAsString())) l.add(e.getAsString());
            JsonArray r = new JsonArray();
            for (String k : l.subList(0, Math.min(10, l.size()))) r.add(k);
            return r;
        });
        on("goods/getGoodsPrice", q -> {
            // priced as the cart prices a record of the flow type sent
            JsonObject g = goods(q.p("goods_id")), u = user0(q), r = s.orders.rec(u, g, attrIds(g, q.p("attr_id")), 1, q.has("flow_type") ? q.p("flow_type") : "0", true);
            try {
                s.orders.special(u, g, r, "");
            } catch (ShopServer.Fail e) {
                // the cart would refuse this flow (no bargain started, not a new customer): the goods' own price
            }
            double price = s.orders.price(r);
            return o("qty", str(g, "goods_number"), "attr_num", str(g, "goods_number"), "result", money(price * Math.max(1, q.i("number", 1))),
                    "result1", money(price), "result_jf", 0, "attr_img", gallery(g).get(0));
        });
        on("goods/getPackageGoodsList", q -> {
            JsonArray l = new JsonArray();
            for (JsonObject p : all("packages", p -> !q.has("goods_id") || in(p.get("goods"), q.p("goods_id")))) {
                JsonArray gl = new JsonArray();
                double sum = 0;
                for (JsonElement id : p.getAsJsonArray("goods")) {
                    JsonObject g = goods(id.getAsString());
                    sum += num(g, "shop_price");
                    gl.add(set(copy(g, "goods_id", "goods_name"), "goods_thumb", str(g, "img"), "format_rank_price", money(num(g, "shop_price"))));
                }
                l.add(set(copy(p, "act_id", "package_name"), "format_package_price", money(num(p, "package_price")), "subtotal", money(sum),
                        "saving", money(sum - num(p, "package_price")), "goods_list", gl));
            }
            return o("package_goods", l);
        });
        on("bargain/query", q -> mall(q, "bargain"));
        on("group/query", q -> mall(q, "group"));
        on("bargain/doBargain", this::doBargain);
        on("bargain/details", q -> {
            JsonObject b = get("bargain", "id", q.p("bargain_id"), "砍价活动不存在"), g = goods(str(b, "goods_id"));
            JsonObject k = kan(q.has("help_user_id") ? q.p("help_user_id") : uid(user(q)), b, false);
            double shop = num(g, "shop_price"), now = k == null ? shop : num(k, "now_price");
            return set(copy(g, "goods_id", "goods_name", "goods_number"), "goods_gallery", gallery(g), "format_shop_price", money(shop),
                    "format_low_price", money(num(b, "low_price")), "format_now_price", money(now), "percentum",
                    Math.round((shop - now) / (shop - num(b, "low_price")) * 100), "format_end_time", end(b), "attr_id",
                    String.join(",", defaultAttrs(g)), "share_img", str(g, "img"), "share_title", "帮我砍一刀：" + str(g, "goods_name"),
                    "share_url", "https://mall.example/goods/details/bargain_id/" + str(b, "id") + "/goods_id/" + str(g, "goods_id"));
        });
        on("bargain/bargainLog", q -> {
            JsonObject k = kan(uid(user(q)), get("bargain", "id", q.p("bargain_id"), "砍价活动不存在"), false);
            List<JsonObject> l = new ArrayList<>();
            if (k != null) for (JsonElement e : k.getAsJsonArray("cuts")) l.add(e.getAsJsonObject());
            return list(q, l, c -> c);
        });
        on("user/getBargain", q -> list(q, mine("kans", user(q)), k -> {
            JsonObject b = find("bargain", "id", str(k, "bargain_id")), g = goods(str(b, "goods_id"));
            return set(copy(g, "goods_id", "goods_name"), "bargain_id", str(b, "id"), "goods_thumb", str(g, "img"), "format_shop_price",
                    money(num(g, "shop_price")), "format_low_price", money(num(b, "low_price")), "format_now_price", money(num(k, "now_price")),
                    "status_name", k.has("ordered") ? "已下单" : "砍价中");
        }));
        on("free/index_query", q -> o("banner_info", o("ad_code", str(cfg(), "free_banner")), "list", arr(promoGoods("free"))));
        on("free/query", q -> promo(q, "free"));
        on("NewPeople/query", q -> promo(q, "new_people"));
        on("Exchange/query", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : t("exchange")) {
                JsonObject g = goods(str(e.getAsJsonObject(), "goods_id"));
                l.add(set(copy(g, "goods_id", "goods_name"), "product_id", "0", "goods_thumb", str(g, "img"), "exchange_integral",
                        str(e.getAsJsonObject(), "exchange_integral"), "market_price", money(num(g, "market_price")),
                        "last_update", str(g, "add_time"), "click_count", str(g, "sales")));
            }
            sort(q, l, "goods_id");
            return page(q, l, "goods_list");
        });
        on("Exchange/getExchangeInfo", q -> {
            JsonObject x = get("exchange", "goods_id", q.p("goods_id"), "积分商品不存在"), g = goods(str(x, "goods_id"));
            return set(copy(g, "goods_id", "goods_name", "goods_number"), "product_id", "0", "goods_img", str(g, "img"), "img_list",
                    gallery(g), "exchange_integral", str(x, "exchange_integral"), "goods_desc", desc(g), "is_collected", collected(user0(q), g),
                    "properties_pro", g.has("params") ? g.get("params") : new JsonArray());
        });
        // shops, following and collections
        on("supplier/getSupplierDetails", q -> shop(sup(q.p("supplier_id")), user0(q)));
        on("supplier/getGuanzhu", q -> {
            JsonObject u = user(q), sp = sup(q.p("supplier_id")), f = follow(u, str(sp, "supplier_id"));
            if (f != null) t("follows").remove(f);
            else t("follows").add(o("id", id(), "user_id", uid(u), "supplier_id", str(sp, "supplier_id"), "add_time", now()));
            return o("is_add", f == null ? 1 : 0, "message", f == null ? "关注成功" : "已取消关注");
        });
        on("user/getShopCollect", q -> list(q, mine("follows", user(q)), f -> {
            JsonObject sp = sup(str(f, "supplier_id"));
            return set(copy(sp, "supplier_name", "haoping"), "id", str(f, "id"), "supplierid", str(sp, "supplier_id"), "fensi", fans(sp),
                    "shop_logo", str(sp, "logo"));
        }));
        on("user/dropShopCollect", q -> drop(q, "follows", "id", "collection_id"));
        on("supplier/getSupplierStreet", q -> o("list", db.get("streets")));
        on("user/addCollect", q -> {
            JsonObject u = user(q), g = goods(q.p("goods_id")), c = collect(u, str(g, "goods_id"));
            if (c != null) t("collects").remove(c);
            else t("collects").add(o("rec_id", id(), "user_id", uid(u), "goods_id", str(g, "goods_id"), "add_time", now()));
            q.msg = c == null ? "收藏成功" : "已取消收藏";
            return o("is_collected", c == null ? "1" : "0");
        });
        on("user/getUserCollect", q -> list(q, mine("collects", user(q)), c -> {
            JsonObject g = goods(str(c, "goods_id"));
            return set(copy(c, "rec_id", "goods_id", "add_time"), "goods_name", str(g, "goods_name"), "shop_price",
                    fix(num(g, "shop_price")), "thumb", str(g, "img"));
        }));
        on("user/dropUserCollect", q -> drop(q, "collects", "rec_id", "collection_id"));
    }

    JsonObject cfg() {
        return db.getAsJsonObject("config");
    }

    JsonObject searches() {
        if (!db.has("searches")) db.add("searches", new JsonObject());
        return db.getAsJsonObject("searches");
    }

    /** Deletes the user's rows whose key is in the comma list of the named parameter. */
    Object drop(ShopServer.Req q, String table, String key, String param) {
        Set<String> ids = new HashSet<>(Arrays.asList(q.need(param, "请选择要删除的记录").split(",")));
        List<JsonObject> l = all(table, x -> is(x, "user_id", uid(user(q))) && ids.contains(str(x, key)));
        if (l.isEmpty()) throw fail("记录不存在");
        for (JsonObject x : l) t(table).remove(x);
        q.msg = "删除成功";
        return null;
    }

    JsonObject sup(String id) {
        return get("suppliers", "supplier_id", id, "店铺不存在");
    }

    JsonObject collect(JsonObject u, String gid) {
        for (JsonObject c : mine("collects", u)) if (is(c, "goods_id", gid)) return c;
        return null;
    }

    JsonObject follow(JsonObject u, String sid) {
        for (JsonObject f : mine("follows", u)) if (is(f, "supplier_id", sid)) return f;
        return null;
    }

    String collected(JsonObject u, JsonObject g) {
        return u != null && collect(u, str(g, "goods_id")) != null ? "1" : "0";
    }

    String fans(JsonObject sp) {
        return String.valueOf((int) num(sp, "fensi") + all("follows", f -> is(f, "supplier_id", str(sp, "supplier_id"))).size());
    }

    JsonObject shop(JsonObject sp, JsonObject u) {
        String id = str(sp, "supplier_id");
        return set(copy(sp, "supplier_id", "supplier_name", "logo", "shop_notice", "rank", "rank_name", "haoping", "address", "phone"),
                "logopath", str(sp, "logo"), "shop_logo", str(sp, "logo"), "fensi", fans(sp), "supplier_qq", str(sp, "qq"),
                "is_guanzhu", u != null && follow(u, id) != null ? "1" : "0", "sell_num", all("goods", g -> is(g, "supplier_id", id)).size());
    }

    JsonObject head() {
        JsonObject home = db.getAsJsonObject("home");
        return o("head", o("icon", home.get("icon"), "banner", home.get("banner")));
    }

    JsonArray floors() {
        JsonArray l = new JsonArray();
        for (JsonElement e : db.getAsJsonObject("home").getAsJsonArray("floors")) {
            JsonObject f = e.getAsJsonObject();
            JsonArray gl = new JsonArray();
            for (JsonObject g : all("goods", g -> num(g, str(f, "type")) > 0))
                gl.add(set(copy(g, "goods_id", "goods_name"), "goods_thumb", str(g, "img"), "format_shop_price", money(num(g, "shop_price"))));
            l.add(set(copy(f, "title", "type"), "list", gl, "ad", new JsonArray()));
        }
        return l;
    }

    /** Top categories (or the children of cat_id), each with its two lower levels under cat_id. */
    JsonArray categories(String catId) {
        JsonObject top = catId.matches("0?") ? null : cat(db.getAsJsonArray("categories"), catId);
        JsonArray l = new JsonArray();
        for (JsonElement e : catId.matches("0?") ? db.getAsJsonArray("categories") : kids(top)) {
            JsonObject c = e.getAsJsonObject();
            JsonArray mid = new JsonArray();
            for (JsonElement m : kids(c)) {
                JsonArray leaf = new JsonArray();
                for (JsonElement k : kids(m.getAsJsonObject()))
                    leaf.add(set(copy(k.getAsJsonObject(), "id", "name"), "cat_nameimg", img(k)));
                mid.add(set(copy(m.getAsJsonObject(), "id", "name"), "cat_nameimg", img(m), "cat_id", leaf));
            }
            l.add(set(copy(c, "id", "name"), "cat_id", mid, "cat_ad", arr(Arrays.asList(o("img_url", img(c))))));
        }
        return l;
    }

    static String img(JsonElement c) {
        return "images/cat/" + str(c.getAsJsonObject(), "id") + ".jpg";
    }

    static JsonArray kids(JsonObject c) {
        return c != null && c.has("children") ? c.getAsJsonArray("children") : new JsonArray();
    }

    static JsonObject cat(JsonArray l, String id) {
        for (JsonElement e : l) {
            JsonObject c = e.getAsJsonObject(), k = is(c, "id", id) || is(c, "cat_id", id) ? c : cat(kids(c), id);
            if (k != null) return k;
        }
        return null;
    }

    static void ids(JsonObject c, Set<String> out) {
        if (c == null) return;
        out.add(c.has("id") ? str(c, "id") : str(c, "cat_id"));
        for (JsonElement e : kids(c)) ids(e.getAsJsonObject(), out);
    }

    /** goods/query and supplier/getSupplierGoods: filters (platform or shop category, shop, brand, price, keywords, floor flag, real), sort, paging. */
    Object query(ShopServer.Req q) {
        Set<String> cats = new HashSet<>();
        if (!q.p("cat_id").matches("0?")) {
            cats.add(q.p("cat_id"));
            ids(cat(db.getAsJsonArray("categories"), q.p("cat_id")), cats);
            for (JsonElement sp : t("suppliers")) ids(cat(sp.getAsJsonObject().getAsJsonArray("cats"), q.p("cat_id")), cats);
        }
        String sup = q.p("supplier_id"), kw = q.p("keywords").toLowerCase();
        Set<String> brands = new HashSet<>(Arrays.asList(q.p("brand").split(",")));
        if (!kw.isEmpty()) searches().addProperty(kw, (int) num(searches(), kw) + 1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : all("goods", g -> (cats.isEmpty() || cats.contains(str(g, "cat_id")) || cats.contains(str(g, "scat")))
                && (sup.matches("|0|-1") || is(g, "supplier_id", sup)) && (!q.has("brand") || brands.contains(str(g, "brand_id")))
                && (!q.has("min") || num(g, "shop_price") >= q.d("min")) && (!q.has("max") || num(g, "shop_price") <= q.d("max"))
                && (str(g, "goods_name") + str(g, "brief")).toLowerCase().contains(kw) && (!q.has("filter") || num(g, q.p("filter")) > 0)
                && (!q.has("is_real") || q.p("is_real").equals(real(g)))))
            l.add(out(g, user0(q), false));
        sort(q, l, "");
        return page(q, l, "list");
    }

    static String real(JsonObject g) {
        return g.has("is_real") ? str(g, "is_real") : "1";
    }

    /** Sorts by the order/sort params: one names the field, the other asc or desc (callers differ in which is which). */
    static void sort(ShopServer.Req q, List<JsonObject> l, String def) {
        String a = q.p("order"), b = q.p("sort");
        boolean aDir = a.matches("(?i)asc|desc");
        String field = aDir ? b : a, dir = aDir ? a : b;
        String f = field.isEmpty() ? def : field.matches("price|cost_price_ratio") ? "shop_price"
                : field.matches("sold_count|bonus|sales") ? "selled_count" : field.equals("number") ? "goods_number" : field;
        if (f.isEmpty()) return;
        Comparator<JsonObject> c = (x, y) -> {
            String vx = str(x, f).replace("¥", ""), vy = str(y, f).replace("¥", "");
            try {
                return Double.compare(Double.parseDouble(vx), Double.parseDouble(vy));
            } catch (NumberFormatException e) {
                return vx.compareTo(vy);
            }
        };
        l.sort(dir.equalsIgnoreCase("asc") ? c : c.reversed());
    }

    static JsonArray gallery(JsonObject g) {
        String i = str(g, "img");
        return arr(Arrays.asList(o("img_url", i, "thumb_url", i, "img_original", i)));
    }

    static String desc(JsonObject g) {
        return "<p>" + str(g, "goods_name") + "</p><p>" + str(g, "brief") + "</p>";
    }

    /** Goods as the GoodsBean getters read it; full adds the detail page fields. */
    JsonObject out(JsonObject g, JsonObject u, boolean full) {
        JsonObject sp = sup(str(g, "supplier_id")), sk = seckillOf(g);
        String id = str(g, "goods_id"), img = str(g, "img");
        double price = price(g), rate = num(cfg(), "commission_rate");
        JsonObject x = set(copy(g, "goods_id", "goods_name", "cat_id", "supplier_id", "add_time", "promotion", "goods_number"),
                "goods_sn", "YCH" + (10000 + Integer.parseInt(id)), "shop_price", fix(price), "market_price", fix(num(g, "market_price")),
                "format_shop_price", money(price), "format_market_price", money(num(g, "market_price")), "selled_count", str(g, "sales"),
                "salenum", str(g, "sales"), "goods_thumb", img, "goods_img", img, "original_img", img, "goods_brief", str(g, "brief"),
                "format_add_time", str(g, "add_time"), "cat_name", str(cat(db.getAsJsonArray("categories"), str(g, "cat_id")), "name"),
                "goods_brand", str(find("brands", "brand_id", str(g, "brand_id")), "brand_name"), "supplier_name", str(sp, "supplier_name"),
                "is_on_sale", "1", "is_real", real(g), "is_shipping", "0", "shipping_str", "满99元包邮", "give_integral", (int) price,
                "comment_count", all("comments", k -> is(k, "goods_id", id)).size(), "is_collected", collected(u, g),
                "share_url", "https://shop.example/goods/details/goods_id/" + id, "is_new_price", "0",
                "user_get_price", fix(price * rate), "max_get_price", fix(2 * price * rate));   // commission_info's rebates: one's own, both
        if (g.has("valid_days")) {
            String d = time(System.currentTimeMillis() + (long) num(g, "valid_days") * 86400000L).substring(0, 10);
            set(x, "valid_date", d, "format_valid_date", today() + " 至 " + d);
        }
        if (sk != null) set(x, "is_seckill", "1", "format_end_time", str(sk, "format_end_time"));
        if (!full) return x;
        List<JsonObject> cm = comments(id, "0");
        JsonArray pk = new JsonArray(), qq = new JsonArray();
        for (JsonObject p : all("packages", p -> in(p.get("goods"), id)))
            pk.add(set(copy(p, "act_id", "package_name"), "format_package_price", money(num(p, "package_price"))));
        qq.add(str(sp, "qq"));
        return set(x, "goods_desc", desc(g), "goods_gallery", gallery(g), "buymax", "0", "is_only_one", "0",
                "properties", g.has("props") ? g.get("props") : new JsonArray(), "properties_pro", g.has("params") ? g.get("params") : new JsonArray(),
                "supplier", shop(sp, u),
                "supplier_qq", qq, "supplier_phone", str(sp, "phone"), "comment", arr(cm.subList(0, Math.min(2, cm.size()))), "package_goods", pk,
                "commission_info", arr(Arrays.asList(o("title", "消费返利", "content", money(price * rate)), o("title", "推广返利", "content",
                        money(price * rate)))), "commission_desc", "<p>加盟会员购买本商品可返利" + money(price * rate) + "，推广好友购买同样可得。</p>");
    }

    /** goods/getGoodsInfo, with the bargain, group or new-customer act when its id is sent. */
    Object info(ShopServer.Req q) {
        JsonObject u = user0(q), g = goods(q.p("goods_id")), x = out(g, u, true);
        if (q.has("bargain_id")) {
            JsonObject b = get("bargain", "id", q.p("bargain_id"), "砍价活动不存在"), k = u == null ? null : kan(uid(u), b, false);
            String low = money(num(b, "low_price"));
            set(x, "is_bargain", "1", "low_price", fix(num(b, "low_price")), "format_low_price", low, "format_end_time", end(b), "bargain_info",
                    o("guanzhu_num", all("collects", c -> is(c, "goods_id", str(g, "goods_id"))).size(), "bargain_num",
                            k == null ? 0 : k.getAsJsonArray("cuts").size(), "join_num", joined("kans", "bargain_id", b), "format_low_price", low,
                            "format_shop_price", money(num(g, "shop_price")), "format_end_time", end(b)));
        }
        if (q.has("group_id")) {
            JsonObject gr = get("group", "id", q.p("group_id"), "拼团活动不存在");
            JsonArray logs = new JsonArray();
            for (JsonObject l : all("group_logs", l -> is(l, "group_id", str(gr, "id"))))
                if (differ(l) > 0) logs.add(set(copy(l, "id", "headimg", "user_name"), "differ_num", differ(l), "format_end_time", str(l, "end_time")));
            String gp = money(num(gr, "group_price"));
            set(x, "is_group", "1", "group_num", str(gr, "group_num"), "group_price", fix(num(gr, "group_price")), "format_group_price", gp,
                    "format_end_time", end(gr), "group_log", logs, "group_info", o("join_num", joined("group_logs", "group_id", gr),
                            "format_start_time", time(t0), "format_end_time", end(gr), "format_shop_price", money(num(g, "shop_price")),
                            "format_group_price", gp));
        }
        JsonObject np = find("new_people", "goods_id", str(g, "goods_id"));
        if (np != null && !q.p("free_id").matches("0?"))
            set(x, "is_new_price", u != null && isNew(u) ? "1" : "0", "org_price", fix(num(np, "new_price")));
        return x;
    }

    boolean isNew(JsonObject u) {
        return all("orders", o -> is(o, "user_id", uid(u)) && !is(o, "status", "7")).isEmpty();
    }

    int differ(JsonObject log) {
        return (int) num(find("group", "id", str(log, "group_id")), "group_num") - log.getAsJsonArray("members").size();
    }

    int joined(String table, String key, JsonObject act) {
        return all(table, x -> is(x, key, str(act, "id"))).size();
    }

    String end(JsonObject act) {
        return time(t0 + (long) (num(act, "days") * 86400000L));
    }

    /** Comments of a goods, newest first; type 1 good (4-5), 2 middle (3), 3 bad (1-2). */
    List<JsonObject> comments(String gid, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("comments", c -> is(c, "goods_id", gid))) {
            double r = num(c, "comment_rank");
            if (type.equals("1") && r < 4 || type.equals("2") && r != 3 || type.equals("3") && r > 2) continue;
            JsonArray imgs = new JsonArray();
            if (c.has("imgs")) for (JsonElement e : c.getAsJsonArray("imgs")) imgs.add(o("image", e.getAsString()));
            l.add(0, set(fill(copy(c, "comment_id", "headimg", "user_name", "comment_rank", "content", "goods_attr"), "headimg"),
                    "add_time_str", str(c, "add_time"), "shaidan_imgs", imgs, "comment_reps", new JsonArray()));
        }
        return l;
    }

    // ---- specs and prices

    /** The spec value ids sent ("101,201" or a JSON list), checked against the goods' properties. */
    List<String> attrIds(JsonObject g, String sent) {
        List<String> ids = new ArrayList<>();
        for (String a : sent.replaceAll("[\\[\\]\" ]", "").split("[,_]")) if (!a.matches("0?")) ids.add(a);
        if (ids.size() != (g.has("props") ? g.getAsJsonArray("props").size() : 0)) throw fail("请选择商品规格");
        for (String a : ids) if (value(g, a) == null) throw fail("商品规格不存在");
        return ids;
    }

    JsonObject value(JsonObject g, String id) {
        if (g.has("props")) for (JsonElement p : g.getAsJsonArray("props"))
            for (JsonElement v : p.getAsJsonObject().getAsJsonArray("values")) if (is(v.getAsJsonObject(), "id", id)) return v.getAsJsonObject();
        return null;
    }

    /** Unit price before specs: the seckill price while the goods is in an open slot. */
    double price(JsonObject g) {
        JsonObject sl = seckillOf(g);
        if (sl != null) for (JsonElement e : sl.getAsJsonArray("goods"))
            if (is(e.getAsJsonObject(), "goods_id", str(g, "goods_id"))) return num(e.getAsJsonObject(), "price");
        return num(g, "shop_price");
    }

    double attrPrice(JsonObject g, List<String> ids) {
        double d = 0;
        for (String a : ids) d += num(value(g, a), "price");
        return d;
    }

    String attrText(JsonObject g, List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String a : ids) sb.append(sb.length() > 0 ? " " : "").append(str(value(g, a), "label"));
        return sb.toString();
    }

    List<String> defaultAttrs(JsonObject g) {
        List<String> l = new ArrayList<>();
        if (g.has("props")) for (JsonElement p : g.getAsJsonArray("props"))
            l.add(str(p.getAsJsonObject().getAsJsonArray("values").get(0).getAsJsonObject(), "id"));
        return l;
    }

    // ---- seckill: a slot runs from_h hours after the start hour, for hours

    List<JsonObject> slots(String actCat) {
        List<JsonObject> l = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject sl : all("seckill", x -> is(x, "act_cat", actCat))) {
            long from = t0 + (long) num(sl, "from_h") * 3600000L, to = from + (long) num(sl, "hours") * 3600000L;
            set(sl, "format_start_time", time(from), "format_end_time", time(to), "time_open", now >= from && now < to ? "1" : "0");
            if (now < to) l.add(sl);
        }
        return l;
    }

    JsonObject seckillOf(JsonObject g) {
        for (String c : new String[]{"0", "1", "2"})
            for (JsonObject sl : slots(c)) if (is(sl, "time_open", "1") && in(sl.get("goods"), str(g, "goods_id"))) return sl;
        return null;
    }

    JsonObject seckill(String actCat) {
        JsonArray l = new JsonArray();
        String banner = "";
        for (JsonObject sl : slots(actCat)) {
            JsonArray gl = new JsonArray();
            for (JsonElement e : sl.getAsJsonArray("goods")) {
                JsonObject g = goods(str(e.getAsJsonObject(), "goods_id"));
                double p = num(e.getAsJsonObject(), "price");
                int sold = (int) num(g, "sales");
                List<String> attrs = defaultAttrs(g);
                gl.add(set(copy(g, "goods_id", "goods_name"), "goods_thumb", str(g, "img"), "goods_price", fix(p), "format_goods_price", money(p),
                        "format_market_price", money(num(g, "shop_price")), "attr_name", attrText(g, attrs), "attr_value", String.join(",", attrs),
                        "sell_percent", sold * 100 / Math.max(1, sold + (int) num(g, "goods_number"))));
            }
            if (banner.isEmpty()) banner = str(sl, "banner");
            l.add(set(copy(sl, "seckill_id", "time_open", "format_start_time", "format_end_time"), "time_h", str(sl, "format_start_time").substring(11, 16),
                    "time_name", is(sl, "time_open", "1") ? "抢购中" : "即将开始", "end_time", str(sl, "format_end_time"), "goods_list", gl));
        }
        return o("banner_info", o("ad_code", banner), "list", l);
    }

    // ---- bargain, group, zero-yuan, new customers

    Object mall(ShopServer.Req q, String table) {
        List<JsonObject> l = new ArrayList<>();
        boolean bargain = table.equals("bargain");
        for (JsonElement e : t(table)) {
            JsonObject a = e.getAsJsonObject(), g = goods(str(a, "goods_id"));
            if (str(g, "goods_name").contains(q.p("keywords")) && (!q.has("filter") || num(g, q.p("filter")) > 0)) l.add(set(out(g, user0(q), false), "id", str(a, "id"), "format_end_time", end(a),
                    "join_num", joined(bargain ? "kans" : "group_logs", bargain ? "bargain_id" : "group_id", a), "low_price", fix(num(a, "low_price")),
                    "format_low_price", money(num(a, "low_price")), "group_price", fix(num(a, "group_price")),
                    "format_group_price", money(num(a, "group_price")), "group_num", str(a, "group_num")));
        }
        sort(q, l, "");
        return page(q, l, "list");
    }

    /** The user's open bargain on an act (made when create is set). */
    JsonObject kan(String uid, JsonObject b, boolean create) {
        for (JsonObject k : all("kans", k -> is(k, "user_id", uid) && is(k, "bargain_id", str(b, "id")) && !k.has("ordered"))) return k;
        if (!create) return null;
        JsonObject k = o("kan_id", id(), "user_id", uid, "bargain_id", str(b, "id"), "now_price", fix(num(goods(str(b, "goods_id")), "shop_price")),
                "add_time", now(), "cuts", new JsonArray());
        t("kans").add(k);
        return k;
    }

    /** One cut: by the starter (which opens the bargain) or by a helper (help_user_id = the starter). */
    Object doBargain(ShopServer.Req q) {
        JsonObject u = user(q), b = get("bargain", "id", q.p("bargain_id"), "砍价活动不存在");
        String owner = q.has("help_user_id") ? q.p("help_user_id") : uid(u);
        JsonObject k = kan(owner, b, owner.equals(uid(u)));
        if (k == null) throw fail("该用户还没有发起砍价");
        JsonArray cuts = k.getAsJsonArray("cuts");
        if (in(cuts, uid(u))) throw fail("您已经砍过一刀了");
        double now = num(k, "now_price"), low = num(b, "low_price");
        int left = (int) num(b, "times") - cuts.size();
        if (now <= low + 1e-9) throw fail("已经砍到最低价了");
        double cut = left <= 1 ? now - low : Math.round((now - low) / left * (0.6 + 0.8 * s.rnd.nextDouble()) * 100) / 100.0;
        cut = Math.max(0.01, Math.min(cut, now - low));
        set(k, "now_price", fix(now - cut));
        cuts.add(set(copy(u, "user_id", "user_name", "headimg"), "format_bargain_price", money(cut), "format_now_price", money(now - cut),
                "format_add_time", now()));
        q.msg = "砍价成功";
        return o("bargain_str", "成功砍掉" + money(cut), "bargain_price", fix(cut), "headimg", str(u, "headimg"), "now_price", fix(now - cut));
    }

    List<JsonObject> promoGoods(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : t(table)) {
            JsonObject a = e.getAsJsonObject(), g = goods(str(a, "goods_id"));
            JsonArray heads = new JsonArray();
            for (JsonObject o : all("orders", o -> is(o, "flow_type", table.equals("free") ? "103" : "8") && in(o.get("goods"), "goods_id\":\"" + str(g, "goods_id"))))
                heads.add(str(find("users", "user_id", uid(o)), "headimg"));
            double price = table.equals("free") ? num(g, "shop_price") : num(a, "new_price");
            l.add(set(copy(g, "goods_id", "goods_name"), "id", str(a, "id"), "goods_thumb", "https://shop.example/" + str(g, "img"), "shop_price",
                    fix(num(g, "shop_price")), "market_price", fix(num(g, "market_price")), "new_price", fix(price), "format_shop_price", money(price),
                    "format_market_price", money(num(g, "market_price")), "btn_info", table.equals("free") ? "购买全额返" : "新客价购买",
                    "join_num", (int) num(a, "join_num") + heads.size(), "head_arr", heads));
        }
        return l;
    }

    /** free/query and NewPeople/query: invite progress, banner, rules, recent orders and the goods. */
    Object promo(ShopServer.Req q, String table) {
        JsonObject u = user0(q);
        int sons = u == null ? 0 : all("users", x -> is(x, "up_uid", uid(u))).size(), th = (int) num(cfg(), "threshold");
        JsonArray recent = new JsonArray();
        for (JsonObject o : all("orders", o -> !is(o, "status", "7"))) recent.add(set(copy(find("users", "user_id", uid(o)), "user_name", "headimg"),
                "goods_name", str(o.getAsJsonArray("goods").get(0).getAsJsonObject(), "goods_name")));
        return set(page(q, promoGoods(table), "list"), "threshold_info", o("threshold", th, "son_user_count", sons, "ratio",
                Math.min(100, sons * 100 / th), "user_msg", u == null ? "您尚未登录,请登录后查看" : "已邀请" + sons + "位好友，邀请" + th + "位可获得参与资格"),
                "banner_info", o("ad_code", str(cfg(), table + "_banner")), "rule_info", o("content", str(cfg(), table.equals("free") ? "free_rule" : "new_rule")),
                "recent_order", recent);
    }
}
