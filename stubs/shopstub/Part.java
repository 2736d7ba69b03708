package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the shop backend stand-in: the state helpers its act handlers share (tables in one
 * JsonObject, users, paging, money).
 */
abstract class Part {
    final ShopServer s;
    final JsonObject db;

    Part(ShopServer s) {
        this.s = s;
        this.db = s.db;
    }

    void on(String act, ShopServer.Act a) {
        s.on(act, a);
    }

    static ShopServer.Fail fail(String msg) {
        return new ShopServer.Fail(500, msg);
    }

    JsonArray t(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String k, String v) {
        for (JsonElement e : t(table)) if (str(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        return null;
    }

    JsonObject get(String table, String k, String v, String msg) {
        JsonObject o = v == null || v.isEmpty() ? null : find(table, k, v);
        if (o == null) throw fail(msg);
        return o;
    }

    List<JsonObject> all(String table, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : t(table)) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> mine(String table, JsonObject u) {
        return all(table, o -> is(o, "user_id", uid(u)));
    }

    String id() {
        return String.valueOf(++s.seq);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean is(JsonObject o, String k, String v) {
        return str(o, k).equals(v);
    }

    /** Whether a JSON array (or object) holds the string id. */
    static boolean in(JsonElement a, String id) {
        return a != null && a.toString().contains("\"" + id + "\"");
    }

    static String uid(JsonObject u) {
        return str(u, "user_id");
    }

    JsonObject goods(String id) {
        return get("goods", "goods_id", id, "商品不存在");
    }

    static double num(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Object from key/value pairs; String, Number, Boolean and JsonElement values, null ones left out. */
    static JsonObject o(Object... kv) {
        return set(new JsonObject(), kv);
    }

    /** Puts key/value pairs into an existing object and returns it. */
    static JsonObject set(JsonObject j, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    static void put(JsonObject j, String k, Object v) {
        if (v instanceof JsonElement) j.add(k, (JsonElement) v);
        else if (v instanceof Number) j.add(k, new JsonPrimitive((Number) v));
        else if (v != null) j.addProperty(k, String.valueOf(v));
    }

    /** Sets "" for each key the object lacks (fields the app reads without a null check). */
    static JsonObject fill(JsonObject o, String keys) {
        for (String k : keys.split(",")) if (!o.has(k)) o.addProperty(k, "");
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject j = new JsonObject();
        for (String k : keys) if (o.has(k)) j.add(k, o.get(k));
        return j;
    }

    static String fix(double d) {
        return String.format("%.2f", d + 1e-9);
    }

    static String money(double d) {
        return "¥" + fix(d);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** The user named by user_id; refused (505) when not logged in or unknown. */
    JsonObject user(ShopServer.Req q) {
        JsonObject u = user0(q);
        if (u == null) throw new ShopServer.Fail(505, "请先登录");
        return u;
    }

    JsonObject user0(ShopServer.Req q) {
        return q.has("user_id") ? find("users", "user_id", q.p("user_id")) : null;
    }

    /** One page of a list by page and page_size (or size): {key:[...], pager:{...}}. */
    static JsonObject page(ShopServer.Req q, List<? extends JsonElement> l, String key) {
        int size = q.i("page_size", q.i("size", 10)), page = Math.max(1, q.i("page", 1));
        if (size <= 0) size = 10;
        int from = Math.min(l.size(), (page - 1) * size), to = Math.min(l.size(), from + size);
        int count = (l.size() + size - 1) / size;
        return o(key, arr(l.subList(from, to)), "pager", o("page", page, "page_size", size, "page_count", count,
                "record_count", l.size()));
    }

    /** A page of the rows mapped by f, newest first. */
    static JsonObject list(ShopServer.Req q, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : rows) l.add(0, f.apply(x));
        return page(q, l, "list");
    }

    /** Adds to a user's balance (surplus) or points (integral) and writes the account log. */
    void change(JsonObject u, String field, double amount, String desc) {
        double now = num(u, field) + amount;
        if (now < -1e-9) throw fail(field.equals("surplus") ? "余额不足" : "积分不足");
        u.addProperty(field, field.equals("surplus") ? fix(now) : String.valueOf(Math.round(now)));
        t("account_log").add(o("log_id", id(), "user_id", str(u, "user_id"), "account_type", field, "change",
                field.equals("surplus") ? fix(amount) : String.valueOf(Math.round(amount)), "change_desc", desc,
                "change_time", now()));
    }
}
