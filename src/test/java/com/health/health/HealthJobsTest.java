/*
 * Robolectric tests of the health module's first group of user jobs: the knowledge list and its
 * search, article pages, the expert list, detail, search and questions, expert replies, the e-card
 * and blank searches. Each test reaches a page by tapping an entry on the launched home screen or
 * by calling ModuleManager's health API. nextIntent then takes the intent the app started, and
 * next builds that activity, because Robolectric only records starts. Logins post straight to the
 * local server's login endpoint, and AppHost.offline wraps the actions whose requests should fail.
 */
package com.health.health;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.health.app.AppHost;
import com.health.health.ecard.ECardActivity;
import com.health.health.expertdetail.ExpertDetailActivity;
import com.health.health.expertfeedback.ExpertFeedBackActivity;
import com.health.health.expertlist.ExpertListActivity;
import com.health.health.expertsearch.ExpertSearResultActivity;
import com.health.health.healthdetail.HealthDetailActivity;
import com.health.health.healthknowledge.HealthKnowledgeActivity;
import com.health.health.search.SearchActivity;
import com.health.health.searchresult.SearchResultActivity;
import com.health.stub.server.StubServer;
import com.pridenia.ModuleManager;
import com.pridenia.core.http.core.HttpDataSource;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health part 1 jobs, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    /**
     * Set once before the class runs; logIn and root take the server's base URL and port from it.
     */
    private static StubServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @After
    public void tearDown() {
        AppHost.resetRouter();
    }

    @Test
    public void browseKnowledge_bannerHeaderRefreshLoadMoreAndRead() throws Exception {
        Activity home = AppHost.launch();
        // This is the knowledge entry on the home tab; next checks that the started page is
        // HealthKnowledgeActivity and builds it.
        home.findViewById(R.id.tv_knoledge).performClick();
        HealthKnowledgeActivity page = next(HealthKnowledgeActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_health_knowledge);
        // 10 articles of page 1, plus the banner header once the banners arrive
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
        ViewGroup header = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        // The banner pager sits as the first child of the header's first child.
        ViewPager banners = (ViewPager) ((ViewGroup) header.getChildAt(0)).getChildAt(0);
        // Kept so the refresh below can be shown to replace the banners with a new adapter.
        PagerAdapter firstBanners = banners.getAdapter();
        assertEquals(2, firstBanners.getCount());

        // page 2 fails to come, and the next pull asks for it again
        AppHost.offline(() -> list.scrollBy(0, 100000));
        // While the count stays at 11, scrolling away and back triggers the load-more again;
        // reaching 12 means the one item of page 2 was appended after the failure.
        AppHost.waitFor(() -> {
            if (list.getAdapter().getItemCount() == 11) {
                list.scrollBy(0, -100000);
                list.scrollBy(0, 100000);
            }
            return list.getAdapter().getItemCount() == 12;
        });

        ((SmartRefreshLayout) page.findViewById(R.id.sl_health_knowledge)).autoRefresh();
        // The refresh reloads page 1, so the count returns to 11 and the banners arrive as a new
        // adapter. The header still has one child, so the banner view was not added a second time.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 11 && banners.getAdapter() != firstBanners);
        assertEquals(1, header.getChildCount());

        // Row 1 is the first article; scrolling to it and idling lays its holder out so it can be
        // found.
        list.scrollToPosition(1);
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_health_item_content).performClick();
        // nextIntent is used instead of next because the article opens a web page; its title and
        // URL come as extras, and the URL is the server's page for article 1.
        Intent web = nextIntent();
        assertEquals("健康常识", web.getStringExtra("title"));
        assertEquals(root() + "h5/health/1", web.getStringExtra("url"));
    }

    @Test
    public void searchKnowledge_newKeywordReplacesList() throws Exception {
        // Opened straight through the health API, without launching the home screen first.
        ModuleManager.getHealthApi().openHealthKnowledgeActivity();
        next(HealthKnowledgeActivity.class).findViewById(R.id.tv_health_knowledge).performClick();
        SearchActivity search = next(SearchActivity.class);
        imeSearch(search.findViewById(R.id.et_health_search), "高血压");
        // Searching with the IME key finishes the search page as it starts the result page.
        assertTrue(search.isFinishing());

        SearchResultActivity result = next(SearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.rv_health_search_result);
        // The adapter is set only when the first results arrive, hence the null check.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("高血压患者的饮食原则", titleAt(list, 0, R.id.tv_item_search_result_title));
        // a load-more that fails ends, so the next pull asks again
        View layout = result.findViewById(R.id.sl_health_search_result);
        // A pull-up while offline starts a load-more that fails; the loading dialog closing shows
        // that it has ended.
        AppHost.offline(() -> pullUp(layout));
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pullUp(layout);
        // A second pull shows the loading dialog again, so the failed load-more did not block the
        // next one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A new keyword typed in the result page's own box replaces the list instead of adding to
        // it, so one row remains.
        imeSearch(result.findViewById(R.id.et_health_search_result), "睡眠");
        AppHost.waitFor(() -> "科学睡眠的七个习惯".equals(titleAt(list, 0, R.id.tv_item_search_result_title)));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void readArticleFromBanner_loadsItsPage() throws Exception {
        // what a home or shop banner of resource_type 2 calls
        ModuleManager.getHealthApi().openHealthDetailPageActivity(3);
        // The page for id 3 is expected at the server's h5/health/3 path; the URL is polled
        // because it is loaded some time after the page opens.
        HealthDetailActivity page = next(HealthDetailActivity.class);
        WebView web = page.findViewById(R.id.wb_content);
        AppHost.waitFor(() -> (root() + "h5/health/3").equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void experts_listAndDetail() throws Exception {
        ExpertListActivity experts = openExperts();
        RecyclerView list = experts.findViewById(R.id.recycler_view);
        // The first expert's status label.
        assertEquals("在线", titleAt(list, 0, R.id.tv_status));

        // Row 1 opens the second expert's detail, whose name and hospital come from the server.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ExpertDetailActivity detail = next(ExpertDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name);
        AppHost.waitFor(() -> "李芳".equals(name.getText().toString()));
        assertEquals("十堰市人民医院", ((TextView) detail.findViewById(R.id.tv_company)).getText().toString());
        // AppHost.failedRefreshEnds is given the list page's refresh layout after the detail page
        // has shown its data.
        AppHost.failedRefreshEnds(experts.findViewById(R.id.refresh_layout));
    }

    @Test
    public void searchExperts_hitOpensDetail() throws Exception {
        // The expert search uses the same SearchActivity as the knowledge search; the keyword
        // leads to a result page with one hit.
        openExperts().findViewById(R.id.ll_search).performClick();
        imeSearch(next(SearchActivity.class).findViewById(R.id.et_health_search), "糖尿病");

        ExpertSearResultActivity result = next(ExpertSearResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppHost.failedRefreshEnds(result.findViewById(R.id.refresh_layout));
        // The single hit opens its detail page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView name = next(ExpertDetailActivity.class).findViewById(R.id.tv_name);
        AppHost.waitFor(() -> "陈明".equals(name.getText().toString()));
    }

    @Test
    public void leaveQuestion_emptyWarnsTextIsSentAndCleared() throws Exception {
        ExpertListActivity experts = openExperts();
        // Sending with an empty box only warns, at once and without a request; the idle runs what
        // the tap queued before the real send.
        experts.findViewById(R.id.iv_send).performClick();
        assertEquals("请填写留言反馈内容", ShadowToast.getTextOfLatestToast());
        idle();

        EditText input = experts.findViewById(R.id.et_health_exper_feedback);
        input.setText("饭后散步有好处吗？");
        experts.findViewById(R.id.iv_send).performClick();
        AppHost.waitFor(() -> "留言反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the input box is emptied.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void readReplies_refreshShowsNewQuestionLoadMoreKeepsList() throws Exception {
        ExpertListActivity experts = openExperts();
        experts.findViewById(R.id.iv_message).performClick();
        ExpertFeedBackActivity replies = next(ExpertFeedBackActivity.class);
        RecyclerView list = replies.findViewById(R.id.rv_list);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The row count is taken before a new question is sent, so the refresh can be checked to
        // add exactly one.
        int before = list.getAdapter().getItemCount();

        ((EditText) experts.findViewById(R.id.et_health_exper_feedback)).setText("体检前要空腹吗？");
        // The expert list page is still live, because the test never finishes the activities it
        // builds; its send box is used while the replies page stays open.
        experts.findViewById(R.id.iv_send).performClick();
        AppHost.waitFor(() -> "留言反馈成功".equals(ShadowToast.getTextOfLatestToast()));

        ((SmartRefreshLayout) replies.findViewById(R.id.sm_layout)).autoRefresh();
        // The refresh brings the new question in as the first row.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        idle();
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // The question is shown after a U+2000 space, and an unanswered question hides its answer
        // block.
        assertEquals("\u2000体检前要空腹吗？", ((TextView) newest.findViewById(R.id.tv_question)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.rl_content).getVisibility());
        // Position before is now the last row, a question the server had already answered, so its
        // answer block is shown.
        View answered = list.findViewHolderForAdapterPosition(before).itemView;
        assertEquals(View.VISIBLE, answered.findViewById(R.id.rl_content).getVisibility());

        // onChanged fires on notifyDataSetChanged, so the flag shows that the load-more finished
        // and redrew the list.
        boolean[] redrawn = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0] = true;
            }
        });
        pullUp(replies.findViewById(R.id.sm_layout));
        AppHost.waitFor(() -> redrawn[0]);
        // The load-more redraws without adding rows, so the list still holds before + 1 questions.
        assertEquals(before + 1, list.getAdapter().getItemCount());
        AppHost.failedRefreshEnds(replies.findViewById(R.id.sm_layout));
    }

    @Test
    public void readReplies_aRefreshAfterAFailedFirstLoadEnds() throws Exception {
        // With an empty token the first load is refused as not logged in, and the list gets no
        // adapter.
        HttpDataSource.getInstance().setToken("");
        AppHost.launch();
        ModuleManager.getHealthApi().openExpertFeedBackActivity();
        ExpertFeedBackActivity replies = next(ExpertFeedBackActivity.class);
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // refused: not logged in
        RecyclerView list = replies.findViewById(R.id.rv_list);
        assertNull(list.getAdapter());
        logIn();
        SmartRefreshLayout refresh = replies.findViewById(R.id.sm_layout);
        // autoRefresh returns true only when a refresh actually starts.
        assertTrue(refresh.autoRefresh());
        AppHost.waitFor(() -> list.getAdapter() != null);
        // the first list ended the refresh, so another one can start
        AppHost.waitFor(refresh::autoRefresh);
    }

    @Test
    public void ecard_introThenActivateSeededCardAndRejectWrongOne() throws Exception {
        Activity home = AppHost.launch();
        logIn();
        home.findViewById(R.id.tv_ecard).performClick();
        ECardActivity ecard = next(ECardActivity.class);
        WebView intro = ecard.findViewById(R.id.web_intro);
        assertEquals("https://h5.ecard.example/ecard-introduction.html", shadowOf(intro).getLastLoadedUrl());

        // The activation form is the second fragment of the e-card page.
        Fragment activate = ecard.getSupportFragmentManager().getFragments().get(1);
        EditText no = activate.getView().findViewById(R.id.edit_no);
        EditText pwd = activate.getView().findViewById(R.id.edit_pwd);
        TextView button = activate.getView().findViewById(R.id.tv_activate);
        no.setText("EC20240002");
        pwd.setText("  ");
        // A password of only spaces leaves the button disabled; it is enabled once both fields
        // hold text.
        assertFalse(button.isEnabled());
        pwd.setText("654321");
        assertTrue(button.isEnabled());
        button.performClick();
        // On success a dialog shows the success message in its tv_content; the poll also waits for
        // the dialog to exist and be showing.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogShows(ShadowDialog.getLatestDialog(), "您的E卡已成功激活，您可前往商城下单使用了！"));
        // After activation the card number is cleared, which disables the button again.
        assertEquals("", no.getText().toString());
        assertFalse(button.isEnabled());
        ShadowDialog.getLatestDialog().dismiss();

        no.setText("EC00000000");
        pwd.setText("000000");
        button.performClick();
        // A wrong card number or password only toasts, and the entered number is kept.
        AppHost.waitFor(() -> "卡号或卡密错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("EC00000000", no.getText().toString());
    }

    @Test
    public void search_blankKeywordOnlyWarns() throws Exception {
        ModuleManager.getHealthApi().openHealthSearchActivity(1);
        SearchActivity search = next(SearchActivity.class);
        // A keyword of spaces counts as blank, so the page warns and stays open.
        imeSearch(search.findViewById(R.id.et_health_search), "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /**
     * Launches, logs in and taps the expert entry, then waits for the four experts the server
     * returns and idles so their rows are laid out.
     */
    private static ExpertListActivity openExperts() throws Exception {
        Activity home = AppHost.launch();
        logIn();
        home.findViewById(R.id.rl_expert).performClick();
        ExpertListActivity experts = next(ExpertListActivity.class);
        RecyclerView list = experts.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4);
        idle();
        return experts;
    }

    /** Logs the demo account in on the stand-in and keeps the token where the login page keeps it. */
    private static void logIn() throws Exception {
        // setDoOutput makes HttpURLConnection send a POST with the form body below; the token
        // comes back in the reply's data.t field.
        HttpURLConnection c = (HttpURLConnection) new URL(sServer.baseUrl() + "login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("phone=13800000000&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        String token = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("t").getAsString();
        // The token is stored under the token key and in HttpDataSource, so later app requests
        // carry it.
        SPUtils.getInstance().put("token", token);
        HttpDataSource.getInstance().setToken(token);
    }

    /** What the stand-in puts in front of its page and image links. */
    private static String root() {
        // The server's pages and images are addressed on the loopback host at its port, so
        // expected URLs are built from this prefix.
        return "http://127.0.0.1:" + sServer.getPort() + "/";
    }

    /** The next page started (past the home tab's location permission request): ARouter may start it from its own thread. */
    private static Intent nextIntent() throws InterruptedException {
        final Intent[] started = new Intent[1];
        // Started intents without a component, such as the permission request, are drained and
        // skipped; the poll succeeds on the first intent that names an activity.
        AppHost.waitFor(() -> {
            do {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (started[0] != null && started[0].getComponent() == null);
            return started[0] != null;
        });
        return started[0];
    }

    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = nextIntent();
        // The started page must be the expected one before it is built; setup runs it through
        // create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void imeSearch(EditText box, String text) {
        box.setText(text);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Idles so pending layout is done first. It returns null while the row has no holder, which
     * lets waitFor keep polling.
     */
    private static String titleAt(RecyclerView list, int position, int id) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static boolean dialogShows(Dialog dialog, String text) {
        TextView content = dialog.findViewById(R.id.tv_content);
        // contentEquals compares the shown CharSequence without needing a String; a dialog without
        // tv_content gives false.
        return content != null && text.contentEquals(content.getText());
    }

    /** A finger dragging the short list upwards and letting go. */
    private static void pullUp(View layout) {
        // Down at y 400, a move to y 100 and up, all within 20 ms: a 300 px upward drag at x 10,
        // in the layout's own coordinates.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /**
     * Runs every task queued on the paused main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
