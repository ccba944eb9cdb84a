package com.health.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.health.app.AppHost;
import com.health.home.homepage.HomePageActivity;
import com.health.shop.order.confirmorder.ConfirmOrderActivity;
import com.health.shop.shop.shopdetail.ShopDetailActivity;
import com.health.stub.server.StubServer;
import com.pridenia.ModuleManager;
import com.pridenia.core.http.core.HttpDataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's pages from the app's start against the backend stand-in, logged in as the demo
 * account. Every test gets a freshly seeded server.
 */
public abstract class ShopPages {

    static StubServer sServer;
    /** Servers of earlier tests, left running so that late requests of their app don't fail. */
    private static final List<StubServer> sUsed = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
        for (StubServer used : sUsed) {
            used.stop();
        }
        sUsed.clear();
    }

    @Before
    public void logIn() throws Exception {
        AppHost.setUp();
        String body = post("login", "phone=13800000000&password=123456");
        String token = body.replaceAll(".*\"t\":\"([^\"]+)\".*", "$1");
        // what the login page does with the token it gets
        SPUtils.getInstance().put("token", token);
        HttpDataSource.getInstance().setToken(token);
    }

    @After
    public void reseed() throws Exception {
        HttpDataSource.getInstance().setToken("");
        AppHost.resetRouter();
        sUsed.add(sServer);
        sServer = AppHost.startServer();
    }

    /** A form POST to the stand-in as the logged-in user; the envelope as text. */
    static String post(String route, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(sServer.baseUrl() + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String token = HttpDataSource.getInstance().getToken();
        c.setRequestProperty("token", token == null ? "" : token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    static String read(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Starts the app and taps a tab of the bottom bar. */
    static HomePageActivity tab(int index) throws Exception {
        HomePageActivity home = (HomePageActivity) AppHost.launch();
        click(((ViewGroup) home.findViewById(R.id.bottombar_tab)).getChildAt(index));
        return home;
    }

    /** The next page the app starts, which must be of the given class, run to resumed. */
    static <T extends Activity> T next(Class<T> page) throws InterruptedException {
        Intent intent = nextIntent();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        idle();
        return activity;
    }

    /** The next page the app starts; the system's permission requests are passed over. */
    static Intent nextIntent() throws InterruptedException {
        final Intent[] started = new Intent[1];
        AppHost.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        return started[0];
    }

    /**
     * The next pages the app starts, by class name. ARouter resolves each on its own thread, so
     * their order is not fixed.
     */
    static Map<String, Intent> nextPages(int count) throws InterruptedException {
        Map<String, Intent> pages = new HashMap<>();
        while (pages.size() < count) {
            Intent intent = nextIntent();
            pages.put(intent.getComponent().getClassName(), intent);
        }
        return pages;
    }

    /** A page the app has started and the test has not yet followed, or null. */
    static Intent startedPage() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays the list out so its rows exist, and returns the row's view. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    static void waitForToast(String text) throws InterruptedException {
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the positive button of the confirm dialog on top. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(com.pridenia.ui.R.id.tv_positive));
    }

    /** The product's page, opened as the app's pages open it. */
    static ShopDetailActivity detail(long productId) throws Exception {
        ModuleManager.getShopApi().openShopDetailPageActivity(productId);
        ShopDetailActivity detail = next(ShopDetailActivity.class);
        AppHost.waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.tv_price).isEmpty());
        return detail;
    }

    /** Picks the SKU at index in the open SKU dialog and confirms it. */
    static void pickSku(int index, String price, String stock) {
        Dialog sku = ShadowDialog.getLatestDialog();
        ((RadioGroup) sku.findViewById(R.id.rg_view)).check(index);
        assertEquals(price, text(sku.getWindow().getDecorView(), R.id.tv_price));
        assertEquals(stock, text(sku.getWindow().getDecorView(), R.id.tv_sku));
        click(sku.findViewById(R.id.tv_commit));
    }

    /** Buy now: the SKU at skuIndex from the product's page, to the confirm page. */
    static ConfirmOrderActivity buyNow(long productId, int skuIndex, String price, String stock) throws Exception {
        ShopDetailActivity detail = detail(productId);
        click(detail.findViewById(R.id.tv_shop_buy));
        pickSku(skuIndex, price, stock);
        return next(ConfirmOrderActivity.class);
    }

    /** Types the password into the pay-password dialog on top. */
    static void typePayPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(password);
        idle();
    }

    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
