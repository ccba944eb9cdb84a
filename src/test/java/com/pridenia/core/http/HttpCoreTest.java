/*
 * Sends GetGlobalTimeStamp requests through the core HTTP stack to a JDK HttpServer on a free
 * local port. That server replies with whatever status and body the test last set. setUp points
 * CoreConfig at the server and installs an error listener that records each reported failure in
 * arrival order. request() runs one call with an ApiSubscriber and spins the main looper until
 * onNext or onError fills in the outcome. The tests then check the parsed response, the headers
 * the server received, and which exception type each failing reply turns into.
 */
package com.pridenia.core.http;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridenia.core.CoreConfig;
import com.pridenia.core.http.api.ApiErrorConsumer;
import com.pridenia.core.http.api.ApiSubscriber;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.api.GetGlobalTimeStamp;
import com.pridenia.core.http.core.HttpCore;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.core.http.core.exception.ApiException;
import com.pridenia.core.http.core.exception.ConnectionException;
import com.pridenia.core.http.core.exception.StatusCodeException;
import com.pridenia.core.http.core.exception.UnhandledApiException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Requests through BaseApi and HttpCore against a local server, as the app's modules make them. */
@RunWith(RobolectricTestRunner.class)
public class HttpCoreTest {

    /**
     * Recreated for each test on port 0, so the system picks a free port.
     */
    private HttpServer server;
    /**
     * Written by the test and read on the server's thread, hence volatile; the default 200 gives a
     * normal reply until a test sets otherwise.
     */
    private volatile int status = 200;
    private volatile String body;
    /**
     * Headers of the latest request, captured on the server's thread for tokenAndHeaderMapAreSent.
     */
    private volatile com.sun.net.httpserver.Headers seenHeaders;
    /**
     * Filled by the error listener in the order errors are reported.
     */
    private final List<Throwable> reported = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenHeaders = exchange.getRequestHeaders();
            // Each test must set body before its first request, because the handler encodes it for
            // every request.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Sends the length in advance; the status chosen here decides the outcome, so 404
            // makes request() return a StatusCodeException.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Consumer<Object> ignore = o -> { };
        // The base URL ends in a slash and uses the port actually bound; "7" passed here shows up
        // as appVersion in headerMap and in the User-Agent.
        CoreConfig.getInstance().onInit((Application) RuntimeEnvironment.getApplication(), false, ignore, ignore,
                "7", "1.0.7", "stg1", "http://127.0.0.1:" + server.getAddress().getPort() + "/", HttpDataSource.PHONE);
        CoreConfig.getInstance().initNonMainProcess();
        // Every listener callback adds to reported, which lets failedResultsBecomeErrors check
        // both the count and the order of reported errors.
        ApiErrorConsumer.getInstance().setListener(new ApiErrorConsumer.OnErrorListener() {
            public void onConnectionException(ConnectionException e) { reported.add(e); }
            public void onSocketTimeoutException(SocketTimeoutException e) { reported.add(e); }
            public void onStatusCodeException(StatusCodeException e) { reported.add(e); }
            public void onApiException(ApiException e) { reported.add(e); }
            public void onUnhandledApiException(UnhandledApiException e) { reported.add(e); }
            public void onIOException(IOException e) { reported.add(e); }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The listener is set on a singleton, so it is removed to stop later tests from writing
        // into this test's list.
        ApiErrorConsumer.getInstance().setListener(null);
    }

    /** Runs the request the way the app does and waits on the main looper for its outcome. */
    private Object request() {
        // Holds either the response or the Throwable, whichever callback fires first.
        final AtomicReference<Object> outcome = new AtomicReference<>();
        new GetGlobalTimeStamp().execute(new ApiSubscriber<GenericResp<GetGlobalTimeStamp.Entity>>() {
            @Override
            public void onNext(GenericResp<GetGlobalTimeStamp.Entity> resp) { outcome.set(resp); }

            @Override
            public void onError(Throwable t) { outcome.set(t); }
        });
        // Gives up after 10 s; idle runs the callbacks posted to the main looper, and yield lets
        // the request's own threads move on.
        long end = System.currentTimeMillis() + 10000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // A timeout fails here with "no answer" instead of a null cast below.
        assertNotNull("no answer", outcome.get());
        return outcome.get();
    }

    @Test
    public void requestComesBackParsedAndSetsServerTime() {
        // Code "200" counts as success, and data.dateTime is parsed into the Entity.
        body = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"dateTime\":4102444800000}}";
        GenericResp<GetGlobalTimeStamp.Entity> resp = (GenericResp<GetGlobalTimeStamp.Entity>) request();
        assertTrue(resp.isSuccess());
        assertEquals(4102444800000L, resp.getBody().dateTime);

        // updateTimeStamp makes a request of its own to the same server, which still replies with
        // the body above; the loop waits until the stored timestamp passes 4000000000000, a value
        // just below the served 4102444800000.
        HttpCore.getInstance().updateTimeStamp();
        long end = System.currentTimeMillis() + 10000;
        while (Long.parseLong(HttpDataSource.getInstance().getTimeStamp()) < 4000000000000L
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Long.parseLong(HttpDataSource.getInstance().getTimeStamp()) >= 4102444800000L);
    }

    @Test
    public void tokenAndHeaderMapAreSent() {
        body = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"dateTime\":1}}";
        HttpDataSource.getInstance().setToken("tok-123");
        request();
        assertEquals("tok-123", seenHeaders.getFirst("token"));
        // headerMap arrives as a JSON string header; its sign has 32 characters.
        JsonObject headerMap = new JsonParser().parse(seenHeaders.getFirst("headerMap")).getAsJsonObject();
        assertEquals("android", headerMap.get("appDevicePlatform").getAsString());
        assertEquals("7", headerMap.get("appVersion").getAsString());
        assertEquals(32, headerMap.get("sign").getAsString().length());
        assertTrue(seenHeaders.getFirst("User-Agent").startsWith("education_teacher_7_android_phone_"));
    }

    @Test
    public void failedResultsBecomeErrors() {
        // Code "500" is not registered, so it comes back as UnhandledApiException, with msg as its
        // message.
        body = "{\"code\":\"500\",\"msg\":\"服务器开小差\"}";
        UnhandledApiException unhandled = (UnhandledApiException) request();
        assertEquals("服务器开小差", unhandled.getMessage());

        // Registering "401" before the request turns that code into an ApiException that carries
        // the code.
        ApiErrorConsumer.getInstance().registerApiErrorCode("401");
        body = "{\"code\":\"401\",\"msg\":\"请重新登录\"}";
        ApiException apiException = (ApiException) request();
        assertEquals("401", apiException.getCode());

        // The body still holds the 401 reply, but the 404 status wins and a StatusCodeException is
        // produced instead.
        status = 404;
        StatusCodeException statusCode = (StatusCodeException) request();
        assertEquals(404, statusCode.getStatusCode());

        // Each of the three failures reached the listener exactly once, in request order.
        assertEquals(3, reported.size());
        assertTrue(reported.get(0) instanceof UnhandledApiException);
        assertTrue(reported.get(1) instanceof ApiException);
        assertTrue(reported.get(2) instanceof StatusCodeException);
    }
}
