/*
 * Runs a JDK HttpServer on a free local port and points the backend at it through the shop.backend
 * system property. The tests then expect the path and query of any request URL to arrive there.
 * The handler stores the request URI plus body in received and answers with whatever reply holds.
 * Each callback is checked to run on the main thread and is logged into got, and await drives the
 * main looper until something has been logged.
 */
package com.bradano.httpapi.http;

import android.os.Looper;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MineUpLoadPcBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the HTTP layer that its callers rely on, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    /**
     * A new server for each test, stopped in stop().
     */
    private HttpServer server;
    /**
     * Set by each test before it sends a request; the handler reads it when the request arrives.
     */
    private String reply;
    /**
     * Written on the server's handler thread and read by the test only after await.
     */
    private String received;
    private final StringBuilder got = new StringBuilder();

    @Before
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] b = new byte[4096];
                // The whole body is read before replying, so received holds the complete request.
                for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            }
            received = exchange.getRequestURI() + "\n" + body.toString("UTF-8");
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, which matters for
            // replies in Chinese.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The base URL uses the port actually bound.
        System.setProperty("shop.backend", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        // Cleared so that later tests are not sent to a stopped server.
        System.clearProperty("shop.backend");
    }

    private HttpUtil.GetResultListener recorder() {
        return new HttpUtil.GetResultListener() {
            public void Result(String result) { record("Result:" + result); }
            public void Error(String error) { record("Error:" + error); }
            // Only the code is logged, so tests can compare against HttpUtil.NET_ERROR.
            public void Failure(int code, String msg) { record("Failure:" + code); }
        };
    }

    private void record(String s) {
        // A callback delivered on any other thread fails this assertion before anything is logged.
        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
        got.append(s);
    }

    private String await() throws InterruptedException {
        // Up to 100 rounds of 50ms, about 5s. Callbacks posted to the main looper run only when
        // idle() is called here.
        for (int i = 0; i < 100 && got.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.toString();
    }

    private void post(String url) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id", "7");
        HttpUtil.getInstance().RequestPost(url, map, null, "test", recorder());
    }

    @Test
    public void a200ReplyReachesResultOnTheMainThreadAfterTheCallReturns() throws Exception {
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{\"n\":1}}";
        post("https://api.example/qdapi/?act=cart/getCartnumber");
        // Nothing is logged right after RequestPost returns, so the result is never delivered
        // inside the call itself.
        assertEquals("", got.toString());
        assertEquals("Result:" + reply, await());
        // The body is form-encoded and begins with user_id=7; startsWith allows further parameters
        // after it.
        assertTrue(received, received.startsWith("/qdapi/?act=cart/getCartnumber\nuser_id=7"));
    }

    @Test
    public void anotherCodeReachesErrorWithTheServersMessage() throws Exception {
        reply = "{\"code\":4003,\"message\":\"密码错误\"}";
        post("https://shop.example/qdapi/?act=user/login");
        assertEquals("Error:密码错误", await());
    }

    @Test
    public void anUnreachableServerEndsInFailure() throws Exception {
        // Stopping the server before the request makes the connection fail.
        server.stop(0);
        post("https://mall.example/qdapi/?act=index/getCustomerPhone");
        assertEquals("Failure:" + HttpUtil.NET_ERROR, await());
    }

    @Test
    public void anAvatarUploadSendsTheFileAsAPartOutsideTheSignature() throws Exception {
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{}}";
        File img = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write("PNGDATA".getBytes(StandardCharsets.UTF_8));
        }
        ActivityController<android.app.Activity> activity = Robolectric.buildActivity(android.app.Activity.class);
        final Object[] result = new Object[1];
        new MineInfoActionImpl(activity.get(), "7").act_upLoad_pc("7", img.getPath(), "t", new ActionCallbackListener() {
            public void onSuccess(Object data) { result[0] = data; got.append("ok"); }
            public void onError(String message) { got.append(message); }
        });
        assertEquals("ok", await());
        assertTrue(result[0] instanceof MineUpLoadPcBean);
        // The multipart body must carry the file's name and its contents.
        assertTrue(received, received.contains("filename=\"" + img.getName() + "\"") && received.contains("PNGDATA"));
        // Recomputes the signature from the constant params plus user_id only; finding it in the
        // body shows the file was left out of the signed map.
        TreeMap<String, String> signed = new TreeMap<>();
        ContactUtil.putConstantParams(signed);
        signed.put("user_id", "7");
        assertTrue(received.contains(HttpUtil.Md5_Sign(signed)));
    }
}
