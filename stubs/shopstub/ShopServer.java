package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the shop backend (商城后端替身), which can't be had here. One local HTTP server on
 * 127.0.0.1 answers every act the app sends to https://shop.example, https://api.example and
 * https://mall.example (paths /qdapi/?act=... and /ecsapi/user.php) once the system property
 * shop.backend points the app at {@link #url()}. Every answer is computed from the server's own state
 * (seeded from seed.json beside this class) and the request, in the envelope
 * {"code":200,"message":"...","data":...}; refusals carry another code and a message.
 * SMS codes are not sent anywhere: read them with {@link #lastCode(String)} or GET /sms?phone=...
 * What a payment gateway or a merchant would do (confirm a third-party payment, ship, refund) is
 * {@link #admin(String, String)} or GET /admin?do=...&id=...
 */
public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Fields put after signing (upload files), so outside api_sign. */
    static final String UNSIGNED = "headimg|back_imgs\\[\\d+]|img_srcs\\[\\d+]|zhizhao|.*_electronic|general_taxpayer"
            + "|brand_authorizing|quality_detection|handheld_idcard|idcard_front|idcard_reverse";
    static final Set<String> SIGNED = new HashSet<>(java.util.Arrays.asList("cart/getcartnumber", "user/updateheadimg",
            "user/apply_back_order", "user/addusercomment", "supplier/apply_enter", "supplier/apply_enter_company"));

    /** A refused request: code other than 200 and the message the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: act, its parameters (query and body merged) and the names of uploaded file fields. */
    static class Req {
        final String act;
        final Map<String, String> p;
        final Set<String> files;
        String msg = "操作成功";

        Req(String act, Map<String, String> p, Set<String> files) {
            this.act = act;
            this.p = p;
            this.files = files;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !p(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        String need(String k, String msg) {
            if (!has(k)) throw new Fail(500, msg);
            return p(k);
        }
    }

    interface Act {
        Object run(Req q);
    }

    final Map<String, Act> acts = new HashMap<>();
    /** Last SMS code sent to each phone (kept, like a gateway log), and the ones already used. */
    final Map<String, String> sms = new LinkedHashMap<>(), spent = new HashMap<>();
    final Random rnd = new Random();
    final JsonObject db;
    final String appKey;
    final Shop shop;
    final Account account;
    final Orders orders;
    int seq = 1000;
    private HttpServer http;

    public ShopServer() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        appKey = db.get("app_key").getAsString();
        shop = new Shop(this);
        account = new Account(this);
        orders = new Orders(this);
    }

    /** Starts a new stand-in on a free port of 127.0.0.1. */
    public static ShopServer start() {
        return new ShopServer().listen(0);
    }

    public ShopServer listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for a phone (null if none), as a gateway log would show it. */
    public synchronized String lastCode(String phone) {
        return sms.get(phone);
    }

    /** The whole state (users, cart, orders, ...), to read what earlier requests changed. */
    public synchronized JsonObject state() {
        return db;
    }

    /**
     * The gateway's and the merchant's side: what = "paid" (a third-party payment of an order,
     * recharge or VIP purchase arrived; id = order_id or the pending id), "ship" (order_id),
     * "refund" / "refuse" (back_id of an after-sale), "approve" / "reject" (user_id of a merchant entry).
     */
    public synchronized String admin(String what, String id) {
        return orders.admin(what, id);
    }

    public static void main(String[] args) {
        ShopServer s = new ShopServer().listen(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }

    void on(String act, Act a) {
        acts.put(act.toLowerCase(), a);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        String text;
        try {
            Map<String, String> p = new TreeMap<>();
            Set<String> files = new HashSet<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
            else form(new String(body, StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.equals("/sms")) text = String.valueOf(sms.get(p.get("phone")));
                else if (path.equals("/admin")) text = String.valueOf(orders.admin(p.get("do"), p.get("id")));
                else text = GSON.toJson(dispatch(p.get("act"), p, files, out));
            }
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
            text = GSON.toJson(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", 500);
            out.addProperty("message", "服务器错误：" + e);
            text = GSON.toJson(out);
        }
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private JsonObject dispatch(String act, Map<String, String> p, Set<String> files, JsonObject out) {
        Act a = act == null ? null : acts.get(act.toLowerCase());
        if (a == null) throw new Fail(404, "未知接口：" + act);
        checkSign(act.toLowerCase(), p, files);
        Req q = new Req(act, p, files);
        Object data = a.run(q);
        out.addProperty("code", 200);
        out.addProperty("message", q.msg);
        if (data != null) out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return out;
    }

    /** api_key must be the app's key; api_sign = md5("k1=v1&...&key=" + key) over the signed fields. */
    private void checkSign(String act, Map<String, String> p, Set<String> files) {
        if (p.containsKey("api_key") && !appKey.equals(p.get("api_key"))) throw new Fail(403, "api_key 无效");
        if (!SIGNED.contains(act) && !p.containsKey("api_sign")) return;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (!k.equals("api_sign") && !k.equals("act") && !files.contains(k) && !k.matches(UNSIGNED))
                sb.append(k).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(appKey);
        if (!md5(sb.toString()).equals(p.get("api_sign"))) throw new Fail(403, "签名错误");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become params; a file part's value is the stored path. */
    private void multipart(byte[] body, String boundary, Map<String, String> p, Set<String> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            if (file != null) {
                p.put(name, "data/upload/" + (++seq) + "_" + file);
                files.add(name);
            } else p.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }
}
