package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the shop backend stand-in: accounts (SMS codes, register, log in by password, code or a
 * third party, profile, password), addresses, regions, invoices, messages, articles, feedback,
 * coupons, points, bank cards, withdrawal, VIP, affiliate figures, merchant entry.
 */
class Account extends Part {
    static final String PHONE = "1\\d{10}";

    Account(ShopServer s) {
        super(s);
        on("passport/sendMessage", q -> {
            String phone = q.p("mobile_phone"), type = q.p("send_type");
            if (!phone.matches(PHONE)) throw fail("手机号码格式不正确");
            JsonObject owner = find("users", "mobile_phone", phone);
            if (owner != null && type.matches("1|3")) throw fail("该手机号已注册");
            if (owner == null && type.equals("2")) throw fail("该手机号未注册");
            s.sms.put(phone, String.format("%06d", s.rnd.nextInt(1000000)));
            s.spent.remove(phone);
            q.msg = "验证码已发送";
            return null;
        });
        on("passport/act_register", q -> {
            String phone = q.p("mobile_phone");
            if (!q.p("agreement").equals("1")) throw fail("请阅读并同意用户协议");
            if (!phone.matches(PHONE)) throw fail("手机号码格式不正确");
            if (find("users", "mobile_phone", phone) != null) throw fail("该手机号已注册");
            if (q.p("password").length() < 6) throw fail("密码长度不能少于6位");
            code(phone, q.p("mobile_code"), true);
            q.msg = "注册成功";
            return login(newUser(phone, q.p("password"), q.p("up_uid")));
        });
        on("passport/act_login", this::passwordLogin);
        on("act_login", this::passwordLogin);
        on("passport/login_mobile_info", q -> {
            String phone = q.p("mobile_phone");
            code(phone, q.p("mobile_code"), true);
            JsonObject u = find("users", "mobile_phone", phone);
            q.msg = "登录成功";
            return login(u != null ? u : newUser(phone, "", ""));
        });
        on("Passport/one_click_login", q -> {
            // the one-key SDK's token names the device's number (the carrier's answer to it)
            String phone;
            try {
                // The phone number is read straight out of the token as URL-safe Base64 of UTF-8
                // text, with no call to any carrier. A real one-key login instead has its server
                // exchange the opaque token with the carrier. Here, a token that is not valid
                // Base64, or that does not decode to an 11-digit number starting with 1, ends as
                // the failure below.
                phone = new String(java.util.Base64.getUrlDecoder().decode(q.p("token")), "UTF-8");
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                phone = "";
            }
            if (!phone.matches(PHONE)) throw fail("一键登录失败，请使用其他方式登录");
            JsonObject u = find("users", "mobile_phone", phone);
            return login(u != null ? u : newUser(phone, "", ""));
        });
        on("passport/reset_password", q -> {
            JsonObject u = get("users", "mobile_phone", q.p("mobile_phone"), "该手机号未注册");
            if (q.p("password").length() < 6) throw fail("密码长度不能少于6位");
            code(q.p("mobile_phone"), q.p("verify_code"), true);
            set(u, "password", q.p("password"));
            q.msg = "密码已重置";
            return null;
        });
        on("passport/validate_phone", q -> {
            String phone = q.p("mobile_phone");
            code(phone, q.p("mobile_code"), false);
            JsonObject u = user0(q), other = find("users", "mobile_phone", phone);
            if (u != null && (other == null || other == u)) {
                set(u, "mobile_phone", phone);
                q.msg = "手机号已更换";
            } else q.msg = "验证成功";
            return o("mobile_phone", phone, "mobile_code", q.p("mobile_code"));
        });
        on("passport/thirdPartLogin", q -> {
            JsonObject u = third(q.p("uid"), q.p("type"));
            return o("bind", u == null ? 0 : 1, "user_id", u == null ? "" : uid(u));
        });
        on("passport/thirdPartBind", q -> {
            if (!q.p("phone").matches(PHONE)) throw fail("手机号码格式不正确");
            if (!q.has("uid")) throw fail("第三方账号无效");
            JsonObject u = find("users", "mobile_phone", q.p("phone"));
            if (u == null) {
                u = newUser(q.p("phone"), "", "");
                if (q.has("nickname")) u.addProperty("user_name", q.p("nickname"));
                if (q.has("headimg")) u.addProperty("headimg", q.p("headimg"));
            }
            if (third(q.p("uid"), q.p("type")) == null)
                t("third").add(o("uid", q.p("uid"), "type", q.p("type"), "openid", q.p("openid"), "user_id", uid(u)));
            q.msg = "绑定成功";
            return login(u);
        });
        on("passport/updateUserPWD", q -> {
            JsonObject u = user(q);
            if (!is(u, "password", q.p("old_password"))) throw fail("原密码不正确");
            if (q.p("new_password").length() < 6) throw fail("密码长度不能少于6位");
            set(u, "password", q.p("new_password"));
            q.msg = "密码修改成功，请重新登录";
            return null;
        });
        on("user/updateUserInfo", q -> {
            JsonObject u = user(q);
            if (q.p.containsKey("user_name")) {
                if (!q.has("user_name")) throw fail("昵称不能为空");
                set(u, "user_name", q.p("user_name"));
            }
            if (q.p.containsKey("sex")) {
                if (!q.p("sex").matches("[012]")) throw fail("性别不正确");
                set(u, "sex", q.p("sex"));
            }
            if (q.p.containsKey("mobile_phone")) {
                JsonObject other = find("users", "mobile_phone", q.p("mobile_phone"));
                if (!q.p("mobile_phone").matches(PHONE)) throw fail("手机号码格式不正确");
                if (other != null && other != u) throw fail("该手机号已被使用");
                set(u, "mobile_phone", q.p("mobile_phone"));
            }
            q.msg = "修改成功";
            return login(u);
        });
        on("user/updateHeadimg", q -> {
            JsonObject u = user(q);
            if (!q.files.contains("headimg")) throw fail("请选择头像图片");
            set(u, "headimg", q.p("headimg"));
            q.msg = "头像上传成功";
            return o("headimg", q.p("headimg"));
        });
        on("user/getUserInfo", q -> {
            JsonObject u = user(q);
            boolean vip = vip(u);
            return set(login(u), "sign_in", today().equals(str(u, "sign_in_date")) ? "1" : "0", "rank_name", vip ? "加盟会员" : str(u, "rank_name"),
                    "surplus", str(u, "surplus"), "integral", str(u, "integral"), "bonus_count", bonuses(u, "1").size(), "pay_count", count(u, "2"),
                    "ship_count", count(u, "3"), "shipped_count", count(u, "4"), "message_count", unread(u), "cart_count", s.orders.cartCount(u),
                    "league_status", vip ? "1" : "0", "league_info", o("text1", vip ? "加盟会员" : "开通加盟会员", "text2",
                            vip ? "有效期至" + str(u, "league_until").substring(0, 10) : "享购物返利与推广佣金", "text3", vip ? "已开通" : "立即开通",
                            "text4", str(cfg(), "league_price"), "text5", "元/年"));
        });
        on("user/insertUserinv", q -> {
            JsonObject u = user(q), inv = new JsonObject();
            for (Map.Entry<String, String> e : q.p.entrySet()) if (e.getKey().startsWith("inv_")) inv.addProperty(e.getKey(), e.getValue());
            if (!q.has("inv_company_name") && !q.p("inv_type").equals("0")) throw fail("请填写发票抬头");
            u.add("invoice", inv);
            q.msg = "保存成功";
            return inv;
        });
        on("user/getUserinv", q -> fill(user(q).has("invoice") ? user(q).getAsJsonObject("invoice").deepCopy() : new JsonObject(),
                "inv_type,inv_company_name,inv_taxpayer_id,inv_deposit_bank,inv_bank_account,inv_registration_address,inv_registration_phone,inv_content"));
        // addresses and regions
        on("user/getUserAddress", q -> list(q, mine("addresses", user(q)), this::address));
        on("user/updateUserAddress", q -> {
            JsonObject u = user(q), a = q.has("address_id") ? mineOne("addresses", "address_id", q.p("address_id"), u, "收货地址不存在") : null;
            if (!q.has("consignee")) throw fail("请填写收货人");
            if (!q.p("mobile").matches(PHONE)) throw fail("请填写正确的手机号码");
            if (region(q.p("province")) == null || region(q.p("city")) == null) throw fail("请选择所在地区");
            if (!q.has("address")) throw fail("请填写详细地址");
            if (a == null) t("addresses").add(a = o("address_id", id(), "user_id", uid(u)));
            for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) a.addProperty(k, q.p(k));
            if (q.p("is_default").equals("1") || mine("addresses", u).size() == 1) setDefault(u, a);
            q.msg = "保存成功";
            return address(a);
        });
        on("user/dropUserAddress", q -> {
            JsonObject u = user(q), a = mineOne("addresses", "address_id", q.p("address_id"), u, "收货地址不存在");
            t("addresses").remove(a);
            if (is(a, "is_default", "1") && !mine("addresses", u).isEmpty()) setDefault(u, mine("addresses", u).get(0));
            q.msg = "删除成功";
            return null;
        });
        on("user/setUserDefaultAddress", q -> {
            JsonObject u = user(q);
            setDefault(u, mineOne("addresses", "address_id", q.p("address_id"), u, "收货地址不存在"));
            q.msg = "设置成功";
            return null;
        });
        on("region/index", q -> o("list", db.get("regions")));
        // articles, messages, feedback
        on("article/getArticleList", q -> {
            Set<String> cats = new HashSet<>();
            cats.add(q.p("cat_id"));
            for (int n = 0; n < 3; n++) for (JsonObject c : all("article_cats", c -> cats.contains(str(c, "parent")))) cats.add(str(c, "id"));
            JsonArray sub = new JsonArray();
            for (JsonObject c : all("article_cats", c -> is(c, "parent", q.p("cat_id")))) sub.add(copy(c, "id", "name"));
            return set(list(q, all("articles", a -> cats.contains(str(a, "cat_id"))), a -> copy(a, "article_id", "title", "file_url", "add_time")),
                    "category", sub);
        });
        on("article/getArticleDefault", q -> article(get("articles", "article_id", q.p("id"), "文章不存在")));
        on("article/getArticleTypeDefault", q -> article(get("articles", "type_id", q.p("type_id"), "文章不存在")));
        on("article/getanswerList", q -> arr(all("articles", a -> is(a, "cat_id", q.p("cat_id")))));
        on("user/getMyNews", q -> list(q, mine("messages", user(q)), m -> copy(m, "l_id", "title", "receive_time", "readed")));
        on("user/getMyNewsDetail", q -> {
            JsonObject m = mineOne("messages", "l_id", q.p("l_id"), user(q), "消息不存在");
            set(m, "readed", "1");
            return copy(m, "l_id", "title", "receive_time", "message");
        });
        on("user/delMyNews", q -> s.shop.drop(q, "messages", "l_id", "l_id"));
        on("user/getMyNewsChange", q -> {
            for (JsonObject m : mine("messages", user(q))) m.addProperty("readed", "1");
            q.msg = "已全部标记为已读";
            return null;
        });
        on("user/getUserMessageType", q -> {
            int n = unread(user(q));
            q.msg = n > 0 ? "您有" + n + "条新消息" : "暂无新消息";
            return o("count", n);
        });
        on("user/advise", q -> {
            JsonObject u = user(q);
            if (!q.has("msg_content")) throw fail("请输入反馈内容");
            t("advise").add(o("msg_id", id(), "user_id", uid(u), "msg_type", q.p("msg_type"), "msg_title", q.p("msg_title"),
                    "msg_content", q.p("msg_content"), "add_time", now()));
            q.msg = "提交成功，感谢您的反馈";
            return null;
        });
        // coupons and points
        on("user/addBonus", q -> {
            JsonObject u = user(q), sn = get("bonus_sn", "bonus_sn", q.p("bonus_sn"), "优惠券号码无效");
            if (find("bonus", "bonus_sn", str(sn, "bonus_sn")) != null) throw fail("该优惠券已被领取");
            t("bonus").add(o("bonus_id", id(), "user_id", uid(u), "type_id", str(sn, "type_id"), "bonus_sn", str(sn, "bonus_sn"),
                    "add_time", now()));
            q.msg = "添加成功";
            return null;
        });
        on("user/getUserBonus", q -> page(q, bonuses(user(q), q.has("is_used") ? q.p("is_used") : "1"), "list"));
        on("user/UserCheckIn", q -> {
            JsonObject u = user(q);
            if (today().equals(str(u, "sign_in_date"))) throw fail("今天已经签到过了");
            int pts = (int) num(cfg(), "sign_in_points");
            change(u, "integral", pts, "每日签到");
            set(u, "sign_in_date", today());
            q.msg = "签到成功，获得" + pts + "积分";
            return o("integral", str(u, "integral"));
        });
        on("user/getUserIntegral", q -> {
            JsonObject u = user(q);
            String type = q.p("account_type").matches("user_money|surplus|money|balance") ? "surplus" : "integral", lt = q.p("log_type");
            return set(list(q, all("account_log", g -> is(g, "user_id", uid(u)) && is(g, "account_type", type)
                    && !(lt.equals("1") && num(g, "change") < 0 || lt.equals("2") && num(g, "change") > 0)), g -> set(copy(g, "change_desc",
                    "change_time"), "type", num(g, "change") >= 0 ? 1 : 0, "user_money", str(g, "change").replace("-", ""))),
                    "integral", str(u, "integral"), "surplus", str(u, "surplus"));
        });
        // bank cards and withdrawal
        on("user/getBankList", q -> o("list", db.get("banks")));
        on("user/addBankCard", q -> {
            JsonObject u = user(q), b = get("banks", "id", q.p("bank_id"), "请选择银行");
            String no = q.p("card_number").replace(" ", "");
            if (!q.has("real_name")) throw fail("请填写持卡人姓名");
            if (!no.matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
            for (JsonObject c : mine("cards", u)) if (is(c, "card_number", no)) throw fail("该银行卡已添加");
            JsonObject c = o("id", id(), "user_id", uid(u), "bank_id", str(b, "id"), "real_name", q.p("real_name"),
                    "card_number", no, "card_name", q.p("card_name"), "is_default", mine("cards", u).isEmpty() ? "1" : "0");
            t("cards").add(c);
            q.msg = "添加成功";
            return card(c);
        });
        on("user/getBankCardList", q -> list(q, mine("cards", user(q)), this::card));
        on("user/setBankCardDefault", q -> {
            JsonObject u = user(q), c = mineOne("cards", "id", q.p("card_id"), u, "银行卡不存在");
            for (JsonObject k : mine("cards", u)) k.addProperty("is_default", k == c ? "1" : "0");
            q.msg = "设置成功";
            return null;
        });
        on("user/getBankCardDefault", q -> {
            for (JsonObject c : mine("cards", user(q))) if (is(c, "is_default", "1")) return card(c);
            throw fail("请先添加银行卡");
        });
        on("user/delBankCard", q -> {
            JsonObject u = user(q), c = mineOne("cards", "id", q.p("card_id"), u, "银行卡不存在");
            t("cards").remove(c);
            if (is(c, "is_default", "1") && !mine("cards", u).isEmpty()) mine("cards", u).get(0).addProperty("is_default", "1");
            q.msg = "解绑成功";
            return null;
        });
        on("user/applyDeposit", q -> {
            JsonObject u = user(q), c = mineOne("cards", "id", q.p("card_id"), u, "请选择银行卡");
            double amount = q.d("amount");
            if (amount <= 0) throw fail("请输入正确的提现金额");
            if (amount > num(u, "surplus") + 1e-9) throw fail("提现金额超过可用余额");
            change(u, "surplus", -amount, "提现到" + str(card(c), "card_info"));
            t("withdrawals").add(o("id", id(), "user_id", uid(u), "card_id", str(c, "id"), "amount", fix(amount),
                    "user_note", q.p("user_note"), "status", "审核中", "add_time", now()));
            q.msg = "提现申请已提交";
            return o("surplus", str(u, "surplus"));
        });
        // VIP and affiliate
        on("user/get_league_info", q -> {
            JsonObject u = user(q);
            long left = vip(u) ? Math.max(0, (java.sql.Timestamp.valueOf(str(u, "league_until")).getTime() - System.currentTimeMillis()) / 86400000L) : 0;
            return o("league_info", cfg().get("league_info"), "league_price", str(cfg(), "league_price"),
                    "remaining_time", vip(u) ? "剩余" + left + "天" : "未开通", "league_status", vip(u) ? "1" : "0");
        });
        on("user/affiliateCenter", q -> {
            JsonObject u = user(q);
            double total = 0, settled = 0;
            for (JsonObject o : subOrders(u)) {
                double c = num(o, "order_amount") * num(cfg(), "commission_rate");
                total += c;
                if (str(o, "status").matches("[56]")) settled += c;
            }
            return o("commontop", o("total_money", fix(total), "settle_money", fix(settled), "cash_money", fix(settled),
                    "customer_sum", String.valueOf(subs(u).size()), "order_count", String.valueOf(subOrders(u).size())));
        });
        on("user/affiliateCustomer", q -> list(q, subs(user(q)), c -> {
            List<JsonObject> os = all("orders", o -> is(o, "user_id", uid(c)) && str(o, "status").matches("[3-6]"));
            double sum = 0;
            for (JsonObject o : os) sum += num(o, "order_amount");
            return set(copy(c, "user_name", "headimg", "reg_time"), "order_acount", money(sum), "order_sum", os.size());
        }));
        on("user/affiliateOrder", q -> list(q, subOrders(user(q)), o -> {
                JsonArray gl = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    gl.add(o("goods_name", str(g, "goods_name"), "goods_thumb", str(g, "goods_thumb"), "goods_number", str(g, "goods_number"),
                            "formated_goods_price", money(num(g, "goods_price"))));
                }
                return o("money", fix(num(o, "order_amount") * num(cfg(), "commission_rate")), "order_amount", fix(num(o, "order_amount")),
                        "consignee", str(o, "consignee"), "add_time", str(o, "add_time"), "status_name", Orders.statusName(o), "goods_list", gl);
        }));
        on("user/getMyComment", q -> list(q, mine("comments", user(q)), c -> {
                JsonArray imgs = new JsonArray();
                if (c.has("imgs")) for (JsonElement e : c.getAsJsonArray("imgs")) imgs.add(o("image", e.getAsString()));
                return o("comment_id", str(c, "comment_id"), "goods_id", str(c, "goods_id"), "goods_name", str(c, "goods_name"),
                        "goods_thumb", str(c, "goods_thumb"), "goods_attr", str(c, "goods_attr"), "content", str(c, "content"),
                        "comment_rank", str(c, "comment_rank"), "add_time", str(c, "add_time"), "shaidan_img", imgs);
        }));
        // merchant entry
        on("supplier/apply_enter", q -> enter(q, "0"));
        on("supplier/apply_enter_company", q -> enter(q, "1"));
        on("supplier/apply_enter_info", q -> {
            JsonObject e = find("entries", "user_id", str(user(q), "user_id"));
            return fill(e == null ? o("status", "0", "applynum", "0") : e.deepCopy(), "business_licence_number,company_type,type_id,"
                    + "supplier_type,tel,province,city,district,province_name,city_name,district_name,company_name,supplier_name,guimo,address,bank_account_name,"
                    + "bank_account_number,bank_code,bank_name,business_sphere,contacts_name,contacts_phone,email,truth_name,id_card_no,zhizhao,"
                    + "general_taxpayer,bank_licence_electronic,brand_authorizing,quality_detection,handheld_idcard,idcard_front,idcard_reverse");
        });
    }

    JsonObject cfg() {
        return db.getAsJsonObject("config");
    }

    JsonObject mineOne(String table, String key, String id, JsonObject u, String msg) {
        JsonObject x = get(table, key, id, msg);
        if (!uid(x).equals(uid(u))) throw fail(msg);
        return x;
    }

    Object passwordLogin(ShopServer.Req q) {
        String name = q.p("username");
        if (name.isEmpty() || !q.has("password")) throw fail("请输入账号和密码");
        JsonObject u = find("users", "mobile_phone", name);
        if (u == null) u = find("users", "user_name", name);
        if (u == null || str(u, "password").isEmpty() || !is(u, "password", q.p("password"))) throw fail("账号或密码错误");
        q.msg = "登录成功";
        return login(u);
    }

    static JsonObject login(JsonObject u) {
        return copy(u, "user_id", "user_name", "mobile_phone", "headimg", "sex");
    }

    /** Checks the last code sent to the phone; use it up when consume is set. */
    void code(String phone, String code, boolean consume) {
        if (code.isEmpty()) throw fail("请输入验证码");
        if (!code.equals(s.sms.get(phone)) || code.equals(s.spent.get(phone))) throw fail("验证码错误");
        if (consume) s.spent.put(phone, code);
    }

    JsonObject newUser(String phone, String pwd, String upUid) {
        JsonObject u = o("user_id", id(), "user_name", "ych" + phone.substring(7), "mobile_phone", phone, "password", pwd, "sex", "0",
                "headimg", "", "surplus", "0.00", "integral", "0", "rank_name", "注册用户", "reg_time", now(),
                "up_uid", find("users", "user_id", upUid) != null ? upUid : "");
        t("users").add(u);
        t("messages").add(o("l_id", id(), "user_id", uid(u), "title", "欢迎加入泳池汇", "message", "注册成功，祝您购物愉快。",
                "receive_time", now(), "readed", "0"));
        return u;
    }

    JsonObject third(String uid, String type) {
        for (JsonElement e : t("third"))
            if (str(e.getAsJsonObject(), "uid").equals(uid) && str(e.getAsJsonObject(), "type").equals(type))
                return find("users", "user_id", str(e.getAsJsonObject(), "user_id"));
        return null;
    }

    boolean vip(JsonObject u) {
        return str(u, "league_until").compareTo(now()) > 0;
    }

    int unread(JsonObject u) {
        return all("messages", m -> is(m, "user_id", uid(u)) && is(m, "readed", "0")).size();
    }

    String count(JsonObject u, String status) {
        return String.valueOf(all("orders", o -> uid(o).equals(uid(u)) && is(o, "status", status)
                && !o.has("deleted")).size());
    }

    List<JsonObject> subs(JsonObject u) {
        return all("users", x -> is(x, "up_uid", uid(u)));
    }

    List<JsonObject> subOrders(JsonObject u) {
        Set<String> ids = new HashSet<>();
        for (JsonObject c : subs(u)) ids.add(uid(c));
        return all("orders", o -> ids.contains(uid(o)) && str(o, "status").matches("[3-6]"));
    }

    JsonObject region(String id) {
        for (JsonElement p : t("regions")) {
            JsonObject po = p.getAsJsonObject();
            if (is(po, "region_id", id)) return po;
            for (JsonElement c : po.getAsJsonArray("city")) {
                JsonObject co = c.getAsJsonObject();
                if (is(co, "region_id", id)) return co;
                for (JsonElement d : co.getAsJsonArray("district"))
                    if (str(d.getAsJsonObject(), "region_id").equals(id)) return d.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject address(JsonObject a) {
        JsonObject x = copy(a, "address_id", "consignee", "mobile", "province", "city", "district", "address", "is_default");
        String full = "";
        for (String k : new String[]{"province", "city", "district"}) {
            String n = str(region(str(a, k)), "region_name");
            set(x, k + "_name", n);
            full += n;
        }
        set(x, "address_detail", full + str(a, "address"));
        return x;
    }

    void setDefault(JsonObject u, JsonObject a) {
        for (JsonObject k : mine("addresses", u)) k.addProperty("is_default", k == a ? "1" : "0");
    }

    static JsonObject article(JsonObject a) {
        return copy(a, "article_id", "title", "content", "add_time", "file_url");
    }

    /** The user's coupons: is_used 1 usable, 3 used, 2 expired (MyQuansActivity's tabs). */
    List<JsonObject> bonuses(JsonObject u, String isUsed) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : mine("bonus", u)) {
            JsonObject ty = find("bonus_types", "type_id", str(b, "type_id"));
            String from = b.has("add_time") ? str(b, "add_time").substring(0, 10) : time(s.shop.t0).substring(0, 10);
            String to = time(java.sql.Timestamp.valueOf(from + " 00:00:00").getTime() + (long) num(ty, "days") * 86400000L).substring(0, 10);
            boolean used = b.has("order_id"), expired = !used && to.compareTo(today()) < 0;
            String state = used ? "3" : expired ? "2" : "1";
            if (!state.equals(isUsed)) continue;
            l.add(o("id", str(b, "bonus_id"), "bonus_sn", str(b, "bonus_sn"), "type_name", str(ty, "type_name"),
                    "type_money", fix(num(ty, "type_money")), "min_goods_amount", fix(num(ty, "min_goods_amount")), "use_startdate", from,
                    "use_enddate", to, "can_use", state.equals("1") ? 1 : 0, "status", used ? "已使用" : expired ? "已过期" : "未使用"));
        }
        return l;
    }

    JsonObject card(JsonObject c) {
        JsonObject b = find("banks", "id", str(c, "bank_id"));
        String no = str(c, "card_number");
        return o("id", str(c, "id"), "bank_id", str(c, "bank_id"), "bank_name", str(b, "bank_name"), "bank_icon", str(b, "bank_icon"),
                "bank_color", str(b, "bank_color"), "card_name", str(c, "card_name").isEmpty() ? "储蓄卡" : str(c, "card_name"),
                "card_info", str(b, "bank_name") + "(" + no.substring(no.length() - 4) + ")", "card_number", "**** **** **** " + no.substring(no.length() - 4),
                "card_number_short", no.substring(no.length() - 4), "real_name", str(c, "real_name"), "is_default", str(c, "is_default"));
    }

    Object enter(ShopServer.Req q, String company) {
        JsonObject u = user(q);
        if (!q.has("contacts_name") || !q.p("contacts_phone").matches(PHONE)) throw fail("请填写联系人和正确的联系电话");
        if (!q.has("business_licence_number")) throw fail("请填写营业执照号");
        if (company.equals("1") && !q.has("company_name")) throw fail("请填写公司名称");
        JsonObject e = find("entries", "user_id", uid(u));
        if (e != null && is(e, "status", "0")) throw fail("您的申请正在审核中");
        if (e != null && is(e, "status", "1")) throw fail("您的申请已通过审核");
        if (e == null) t("entries").add(e = o("user_id", uid(u)));
        for (Map.Entry<String, String> k : q.p.entrySet()) if (!k.getKey().matches("api_.*|act")) e.addProperty(k.getKey(), k.getValue());
        if (company.equals("0")) e.addProperty("company_type", "");
        for (String k : new String[]{"province", "city", "district"}) e.addProperty(k + "_name", str(region(q.p(k)), "region_name"));
        set(e, "status", "0");
        set(e, "applynum", "3");
        set(e, "add_time", now());
        q.msg = "提交成功，请等待审核";
        return null;
    }
}
