package com.health.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.app.AppHost;
import com.health.stub.server.StubServer;
import com.pridenia.core.http.core.HttpDataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine screens' side of the tests: a freshly seeded stand-in per test, the demo account, taps,
 * and where the app navigated.
 */
abstract class MineTestSupport {

    static final String PHONE = "13800000000";

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        restartServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    @Before
    public void setUp() {
        AppHost.setUp();
        // logged out
        HttpDataSource.getInstance().setToken("");
    }

    @After
    public void tearDown() throws Exception {
        AppHost.resetRouter();
        restartServer();
    }

    /** Per test: a fresh seed for the next test's app. */
    static void restartServer() throws IOException {
        if (server != null) {
            AppHost.stopServer();
        }
        server = AppHost.startServer();
    }

    /** Logs the demo account in as the login screens leave it: the token in preferences and in the HTTP layer. */
    static String login() throws IOException {
        String token = api("login", null, "phone", PHONE, "password", "123456").getAsJsonObject("data").get("t").getAsString();
        SPUtils.getInstance().put(HttpDataSource.SP_TOKEN, token);
        HttpDataSource.getInstance().setToken(token);
        return token;
    }

    /** One request to the backend stand-in, as form fields; returns its {code, msg, data} answer. */
    static JsonObject api(String path, String token, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    /** Starts the app and taps the fourth bottom tab, 我的. */
    static Activity openMineTab() throws Exception {
        Activity home = AppHost.launch();
        ViewGroup bar = home.findViewById(com.health.home.R.id.bottombar_tab);
        click(bar.getChildAt(3));
        return home;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForText(Activity activity, int id, String expected) throws InterruptedException {
        AppHost.waitFor(() -> expected.equals(text(activity, id)));
    }

    static void waitForToast(String expected) throws InterruptedException {
        AppHost.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets requests and pay threads answer when nothing on screen tells they have. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Takes the activity of this type the app started (skipping others) and runs it to resumed. */
    static <T extends Activity> T opened(Class<T> type) {
        T activity = Robolectric.buildActivity(type, AppHost.startedActivity(type)).setup().get();
        idle();
        return activity;
    }

    /** Asserts the app started no activity of this type since the last check. */
    static void assertNotOpened(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()));
        }
    }

    /** Asserts the app navigated to this route: it started the activity the route names. */
    static void assertNavigated(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        AppHost.startedActivity(postcard.getDestination().asSubclass(Activity.class));
    }

    /** The row at this position of a list on screen, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
