/*
 * Builds GET, form POST and multipart POST requests from a parameter map, skipping null values,
 * and hands each one to send. send enqueues the request on the shared OkHttp client and classifies
 * the reply for the listener on the main thread. The client's interceptor passes every URL through
 * backendUrl before the request leaves, and Md5_Sign is a separate static helper that signs a
 * parameter map.
 */
package com.bradano.httpapi.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具：请求在 OkHttp 的线程上发出，结果总是 post 到主线程回调（调用方法返回之后才到）。
 * 返回 code==200 → Result(整个 JSON)；其他 code → Error(message)；
 * 网络失败、HTTP 错误、无法解析的返回 → Failure(code, msg)。
 * 值为 null 的参数不发送。
 */
public class HttpUtil {
    /** 网络连接失败 */
    public static final int NET_ERROR = -1;
    /** 返回内容无法解析 */
    public static final int JSON_ERROR = -2;

    /**
     * The hosts that backendUrl redirects; only URLs beginning with one of these prefixes are
     * rewritten.
     */
    private static final String[] HOSTS = {"https://shop.example", "https://api.example", "https://mall.example"};
    /**
     * Created lazily by getInstance, which is synchronized so that two threads cannot create two
     * instances.
     */
    private static HttpUtil instance;

    /** 所有请求的地址按 backendUrl 改写；RetrofitUtils 共用这个 client */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain ->
            chain.proceed(chain.request().newBuilder().url(backendUrl(chain.request().url().toString())).build())).build();
    /**
     * Bound to the main looper, so each listener callback posted from OkHttp's threads runs on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public interface GetResultListener {
        void Result(String result);

        void Error(String error);

        void Failure(int errorEnum, String strMsg);
    }

    /**
     * 需要业务错误码的监听：非 200 的 code 交给 Failure(code, message)，而不是 Error(message)。
     */
    public interface GetCodeResultListener extends GetResultListener {
    }

    /**
     * 服务器地址：设置了系统属性 shop.backend（如 http://127.0.0.1:8123）时，
     * 以 https://shop.example / https://api.example / https://mall.example 开头的地址改发到它（保留路径和参数）；
     * 未设置时原样返回。
     */
    public static String backendUrl(String url) {
        String base = System.getProperty("shop.backend");
        // With no override set, or with a null URL, the URL passes through unchanged.
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        for (String host : HOSTS) {
            // The character after the host must be the end of the string or a slash, so a longer
            // host name that only shares the prefix is left alone. With an override ending in a
            // slash, that slash is dropped and the path keeps its own single leading slash.
            if (url.startsWith(host) && (url.length() == host.length() || url.charAt(host.length()) == '/')) {
                return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + url.substring(host.length());
            }
        }
        return url;
    }

    /**
     * 签名格式（服务端按同样方法校验）：
     * 取 map 中 key 不是 "api_sign" 且值不为 null 的字段，按 key 升序（String.compareTo，即 TreeMap 顺序），
     * 拼成 "k1=v1&k2=v2&...&kn=vn&key=" + ContactUtil.App_key（值原样拼接，不做 URL 编码；map 为空时就是 "key=" + App_key），
     * 对其 UTF-8 字节取 MD5，结果为 32 位小写十六进制字符串。
     * 例：{api_key=K, user_id=5} → md5("api_key=K&user_id=5&key=K")
     * 签名之后才放入的字段（图片等上传文件）不参与签名。
     */
    public static String Md5_Sign(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts keys in natural String order, so the caller's map order
        // never changes the signature; a null key would throw here.
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (e.getValue() != null && !"api_sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(ContactUtil.App_key);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as positive, and %032x pads it with zeros,
            // so a digest starting with a zero byte still gives 32 hex characters.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this branch only turns the
            // checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * GET：参数拼在地址后面（地址里已有 ?act=...，所以用 & 连接）
     */
    public void RequestGet(String url, Map<String, String> params, Context context, String tag, GetResultListener listener) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL before anything is
        // queued, so that error reaches the caller instead of the listener. addQueryParameter
        // encodes each value and appends it to any query already in the URL.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).tag(tag).build(), listener);
    }

    /**
     * POST 表单
     */
    public void RequestPost(String url, Map<String, String> params, Context context, String tag, GetResultListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(url).tag(tag).post(body.build()).build(), listener);
    }

    /**
     * POST multipart：值是本地已存在文件路径的字段作为文件上传，其余作为普通字段。
     */
    public void RequestPostFile(String url, Map<String, String> params, Context context, String tag, GetResultListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            String value = e.getValue();
            if (value == null) {
                continue;
            }
            File file = new File(value);
            // A value counts as a file only if it starts with a slash and names an existing
            // regular file; any other string, including a relative path, is sent as a plain text
            // field.
            if (value.startsWith("/") && file.isFile()) {
                // The part takes the file's own name as its filename and a generic binary type,
                // whatever the file contains.
                body.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
            } else {
                body.addFormDataPart(e.getKey(), value);
            }
        }
        send(new Request.Builder().url(url).tag(tag).post(body.build()).build(), listener);
    }

    private void send(Request request, final GetResultListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.Failure(NET_ERROR, "网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // The body is read fully into memory on OkHttp's thread, and the finally block
                    // closes the response whether reading succeeds or fails.
                    body = response.body().string();
                } catch (IOException e) {
                    handler.post(() -> listener.Failure(NET_ERROR, "网络连接失败，请稍后重试"));
                    return;
                } finally {
                    response.close();
                }
                // A status outside 200 to 299 is reported as Failure with the HTTP code and reason
                // phrase, even though the body was read.
                if (!response.isSuccessful()) {
                    handler.post(() -> listener.Failure(response.code(), response.message()));
                    return;
                }
                final int code;
                final String message;
                try {
                    // A body that is not a JSON object, has no code, or has a non-numeric code
                    // throws a runtime exception and becomes JSON_ERROR; a missing or JSON-null
                    // message becomes empty text.
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    code = json.get("code").getAsInt();
                    JsonElement msg = json.get("message");
                    message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                } catch (RuntimeException e) {
                    handler.post(() -> listener.Failure(JSON_ERROR, "数据解析失败"));
                    return;
                }
                // Classification runs on the main thread. Code 200 passes the whole body to
                // Result. A body with code 401 goes to Failure(401, message) for a
                // GetCodeResultListener and to Error(message) for any other listener.
                handler.post(() -> {
                    if (code == 200) {
                        listener.Result(body);
                    } else if (listener instanceof GetCodeResultListener) {
                        listener.Failure(code, message);
                    } else {
                        listener.Error(message);
                    }
                });
            }
        });
    }
}
