/*
 * Drives EWebViewImpl's JavaScript bridge without a real page. console() feeds the messages a page
 * would log into the WebChromeClient, and the test reads the last URL loaded into the shadow
 * WebView to see what the bridge sent back. A call makes the bridge's full round trip: the page
 * signals a queued message, the bridge loads JS_FETCH_QUEUE, the page hands back the URL-encoded
 * queue, and the handler's answer arrives as a javascript: URL carrying a JSON response. A local
 * HttpServer echoes the method, the X-Page header and the body so httpProxy requests can be
 * checked. hostCalls records what the handlers asked of the attached BaseView and the logout
 * handle.
 */
package com.pridenia.webview.core;

import android.app.Application;
import android.os.Looper;
import android.webkit.ConsoleMessage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridenia.core.CoreConfig;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.ui.mvp.BaseView;
import com.pridenia.webview.EWebViewEngine;
import com.sun.net.httpserver.HttpServer;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the bridge with the console messages an H5 page logs and reads what is loaded back into the page. */
@RunWith(RobolectricTestRunner.class)
public class EWebViewImplTest {

    /**
     * An echo server recreated for each test; /fail answers 500 and every other path answers 200.
     */
    private HttpServer server;
    private String host;
    private EWebViewImpl bridge;
    /**
     * The shadow exposes the last loaded URL and the WebChromeClient that console() calls into.
     */
    private ShadowWebView page;
    /**
     * Filled by RecordingView and the logout handle in call order.
     */
    private final List<String> hostCalls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Reads the whole request body so that httpProxy's POST body can be echoed back.
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) sent.write(b);
            // Double quotes in the received body become single quotes so it fits inside the
            // answer's string: the posted {"q":1} comes back as sent "{'q':1}".
            String answer = "{\"method\":\"" + exchange.getRequestMethod() + "\",\"page\":\""
                    + exchange.getRequestHeaders().getFirst("X-Page") + "\",\"sent\":\"" + sent.toString("UTF-8").replace("\"", "'") + "\"}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The same base URL goes to CoreConfig, and fetchUserInfo reports it back as host.
        host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Consumer<Object> ignore = o -> { };
        CoreConfig.getInstance().onInit((Application) RuntimeEnvironment.getApplication(), false, ignore, ignore,
                "7", "1.0.7", "stg1", host, HttpDataSource.PHONE);
        CoreConfig.getInstance().initNonMainProcess();
        // The token that fetchUserInfo is expected to hand to the page.
        HttpDataSource.getInstance().setToken("tok-1");
        bridge = new EWebViewImpl(RuntimeEnvironment.getApplication());
        page = shadowOf(bridge.getWebView());
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The logout handle is static on EWebViewEngine, so it is cleared to keep one test's
        // handler out of the next.
        EWebViewEngine.setLogoutHandle(null);
    }

    @Test
    public void pageTasksComeBackWithTheirAnswers() throws Exception {
        // Logging JS_BRIDGE_LOADED makes the bridge inject its script, which is seen as a loaded
        // javascript:(function URL.
        console(EWebViewConstants.JS_BRIDGE_LOADED);
        assertTrue("bridge script injected", page.getLastLoadedUrl().startsWith("javascript:(function () {"));

        // Success answers carry the successCallbackId as responseId and state 0.
        JsonObject user = call("{\"handlerName\":\"fetchUserInfo\",\"data\":{},\"successCallbackId\":\"s1\",\"failCallbackId\":\"f1\"}");
        assertEquals("s1", user.get("responseId").getAsString());
        assertEquals(0, user.get("state").getAsInt());
        assertEquals("tok-1", user.getAsJsonObject("responseData").get("token").getAsString());
        assertEquals(host, user.getAsJsonObject("responseData").get("host").getAsString());

        // type 1 makes a GET, the given headers are passed on (X-Page p1 is echoed), and the reply
        // body is handed to the page as parsed JSON, not as a string.
        JsonObject get = call("{\"handlerName\":\"httpProxy\",\"data\":{\"type\":1,\"url\":\"" + host + "items\","
                + "\"headers\":{\"X-Page\":\"p1\"}},\"successCallbackId\":\"s2\",\"failCallbackId\":\"f2\"}");
        assertEquals(200, get.getAsJsonObject("responseData").get("statusCode").getAsInt());
        assertEquals(new JsonParser().parse("{\"method\":\"GET\",\"page\":\"p1\",\"sent\":\"\"}"),
                get.getAsJsonObject("responseData").get("body"));

        // With no type and with a body, the request goes out as a POST whose body is the JSON
        // {"q":1}.
        JsonObject post = call("{\"handlerName\":\"httpProxy\",\"data\":{\"url\":\"" + host + "items\",\"body\":{\"q\":1}},"
                + "\"successCallbackId\":\"s3\",\"failCallbackId\":\"f3\"}");
        JsonObject posted = post.getAsJsonObject("responseData").getAsJsonObject("body");
        assertEquals("POST", posted.get("method").getAsString());
        assertEquals("{'q':1}", posted.get("sent").getAsString());

        JsonObject device = call("{\"handlerName\":\"getDeviceInfo\",\"data\":{},\"successCallbackId\":\"s4\",\"failCallbackId\":\"f4\"}");
        // Under Robolectric the device reports itself connected; trackData answers on its success
        // id.
        assertTrue(device.getAsJsonObject("responseData").get("isConnected").getAsBoolean());
        assertEquals("s5", call("{\"handlerName\":\"trackData\",\"data\":{\"eventId\":\"e1\"},\"successCallbackId\":\"s5\",\"failCallbackId\":\"f5\"}")
                .get("responseId").getAsString());
    }

    @Test
    public void hostTasksAnswerOnlyOnceTheHostIsAttached() throws Exception {
        String toast = "{\"handlerName\":\"toast\",\"data\":{\"text\":\"hi\",\"timeout\":1},\"successCallbackId\":\"s1\",\"failCallbackId\":\"f1\"}";
        // With no BaseView attached, the toast task gets no answer, so the last loaded URL is
        // still the JS_FETCH_QUEUE that send left there.
        send(toast);
        idle();
        assertEquals("a task nobody registered gets no answer", EWebViewConstants.JS_FETCH_QUEUE, page.getLastLoadedUrl());

        // Once a BaseView is attached, the same toast message is answered, and the view records
        // the text and timeout as "toast hi 1".
        bridge.attachBaseView(new RecordingView());
        assertEquals("s1", call(toast).get("responseId").getAsString());
        call("{\"handlerName\":\"showLoading\",\"data\":{},\"successCallbackId\":\"s2\",\"failCallbackId\":\"f2\"}");
        call("{\"handlerName\":\"hideLoading\",\"data\":{},\"successCallbackId\":\"s3\",\"failCallbackId\":\"f3\"}");
        // forceLogout calls the static logout handle, so the handle must be set before the call.
        EWebViewEngine.setLogoutHandle(() -> hostCalls.add("logout"));
        call("{\"handlerName\":\"forceLogout\",\"data\":{},\"successCallbackId\":\"s4\",\"failCallbackId\":\"f4\"}");
        assertEquals(Arrays.asList("toast hi 1", "showLoading", "hideLoading", "logout"), hostCalls);
    }

    @Test
    public void failingProxyRequestComesBackOnTheFailCallback() throws Exception {
        // /fail answers 500, so the answer goes to failCallbackId with state 1, and the HTTP
        // status is passed back as errorCode.
        JsonObject failed = call("{\"handlerName\":\"httpProxy\",\"data\":{\"type\":1,\"url\":\"" + host + "fail\"},"
                + "\"successCallbackId\":\"s1\",\"failCallbackId\":\"f1\"}");
        assertEquals("f1", failed.get("responseId").getAsString());
        assertEquals(1, failed.get("state").getAsInt());
        assertEquals(500, failed.getAsJsonObject("responseData").get("errorCode").getAsInt());
    }

    /** The page queues a message and, asked for its queue, hands it over. */
    private void send(String message) throws Exception {
        // The bridge answers the queue signal by loading JS_FETCH_QUEUE; the page then returns its
        // queue as a URL-encoded JSON array holding the one message.
        console(EWebViewConstants.URL_SCHEME + "__QUEUE_MESSAGE__");
        assertEquals(EWebViewConstants.JS_FETCH_QUEUE, page.getLastLoadedUrl());
        console(EWebViewConstants.JS_RETURN_FETCH_QUEUE + URLEncoder.encode("[" + message + "]", "UTF-8"));
    }

    private JsonObject call(String message) throws Exception {
        // call only suits tasks that answer; a task with no answer makes reply fail its prefix
        // check once 10 s have passed.
        send(message);
        return reply();
    }

    /** Waits for the answer loaded into the page: javascript:WebViewJavascriptBridge._handleMessageFromNative({...}); */
    private JsonObject reply() {
        long end = System.currentTimeMillis() + 10000;
        // Loops while the bridge has loaded nothing since JS_FETCH_QUEUE; httpProxy answers only
        // after its network request, which posts back to the main looper.
        while (EWebViewConstants.JS_FETCH_QUEUE.equals(page.getLastLoadedUrl()) && System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
        String url = page.getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(url, url.startsWith(prefix) && url.endsWith(");"));
        // Removes the prefix and the two-character ");" suffix, leaving the response JSON.
        return new JsonParser().parse(url.substring(prefix.length(), url.length() - 2)).getAsJsonObject();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void console(String message) {
        page.getWebChromeClient().onConsoleMessage(new ConsoleMessage(message, "", 1, ConsoleMessage.MessageLevel.LOG));
    }

    /**
     * Records only the host calls the tested tasks make; bindUntilDestroy binds to an Observable
     * that never emits, so no request is ever cut off by lifecycle.
     */
    private class RecordingView implements BaseView {
        public void toastMessage(String msg, int toastLength) { hostCalls.add("toast " + msg + " " + toastLength); }
        public void toastMessage(int resId, int toastLength) { }
        public void showLoading() { hostCalls.add("showLoading"); }
        public void hideLoading() { hostCalls.add("hideLoading"); }
        public void showLoading(int resourceId) { }
        public void showFailed() { }
        public void showEmpty() { }
        public void hideEmptyAndFailed() { }
        public <T> LifecycleTransformer<T> bindUntilDestroy() { return RxLifecycle.bind(Observable.never()); }
    }
}
