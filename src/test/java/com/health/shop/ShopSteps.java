package com.health.shop;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.health.app.AppHost;
import com.health.shop.home.ShopHomeFragment;
import com.pridenia.core.http.core.HttpDataSource;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the shop tests share: the shop tab, following the screens the app opens, the session. */
final class ShopSteps {

    static String sBaseUrl;

    private ShopSteps() {
    }

    /** Launches the app and opens the shop tab, once its lists are loaded. */
    static View shopTab() throws Exception {
        Activity home = AppHost.launch();
        ((ViewGroup) home.findViewById(R.id.bottombar_tab)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View shop = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopHomeFragment) shop = f.getView();
        }
        assertNotNull(shop);
        RecyclerView recommend = shop.findViewById(R.id.recycler_recommend);
        AppHost.waitFor(() -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() > 0);
        return shop;
    }

    /** The screen the app started last, created and resumed as the system would. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, AppHost.startedActivity(type)).setup().get();
    }

    /** Lays the list out in full and returns the text of view id in each row that has one. */
    static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Waits until the list's rows show the expected texts (its requests answer on other threads). */
    static void expectRows(RecyclerView list, int id, List<String> expected) throws InterruptedException {
        try {
            AppHost.waitFor(() -> list.getAdapter() != null && rows(list, id).equals(expected));
        } catch (AssertionError timedOut) {
            assertEquals(expected, rows(list, id));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs the demo account in at the stand-in and keeps its token as the login screen does; null logs out. */
    static void session(String phone) throws Exception {
        String token = "";
        if (phone != null) {
            Request login = new Request.Builder().url(sBaseUrl + "login")
                    .post(new FormBody.Builder().add("phone", phone).add("password", "123456").build()).build();
            try (Response response = new OkHttpClient().newCall(login).execute()) {
                token = new com.google.gson.JsonParser().parse(response.body().string())
                        .getAsJsonObject().getAsJsonObject("data").get("t").getAsString();
            }
        }
        SPUtils.getInstance().put("token", token);
        HttpDataSource.getInstance().setToken(token);
    }

    /** A GET to the stand-in with the current token, as JSON text. */
    static String get(String path) throws Exception {
        Request request = new Request.Builder().url(sBaseUrl + path)
                .header("token", HttpDataSource.getInstance().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
