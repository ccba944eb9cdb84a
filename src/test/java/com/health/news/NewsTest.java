/*
 * Exercises the news tab in Robolectric against the stub server. The first three tests start from
 * the app's launch and follow its own navigation, while the rest build one screen directly with
 * the intent it needs to check a single rule. Navigation is followed by taking the next activity
 * start the app queued and running it with that same intent, so extras such as the keyword or
 * article id arrive as the app sent them. Lists fill asynchronously, so each check waits on the
 * adapter's item count before reading rows, and rows are read only after a looper frame has laid
 * the list out.
 */
package com.health.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.health.app.AppHost;
import com.health.news.home.NewsHomeAdapter;
import com.health.news.home.NewsHomeFragment;
import com.health.news.newsdetail.NewsDetailActivity;
import com.health.news.search.SearchActivity;
import com.health.news.searchresult.SearchResultActivity;
import com.health.news.widget.SampleCoverVideo;
import com.pridenia.core.http.core.HttpCore;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news jobs from the app's start against the backend stand-in, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The server is started once for the whole class, not per test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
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

    // ---- jobs ----

    @Test
    public void browseNewsByCategory() throws Exception {
        View news = openNewsTab().getView();
        ViewPager pager = news.findViewById(R.id.vp_content);
        RecyclerView live = list(news, 0);
        // The 实时 page's list is expected to hold two articles; the wait is needed because they
        // arrive over HTTP after the fragment shows.
        AppHost.waitFor(() -> live.getAdapter().getItemCount() == 2);
        assertEquals("流感高发季，这些防护要点请收好", text(live, 0, R.id.tv_content));

        // Tapping 政策 shows its list, which starts with a video row.
        ((ViewGroup) ((ViewGroup) news.findViewById(R.id.tab_view)).getChildAt(0)).getChildAt(2).performClick();
        // The tab strip's first child holds one view per category, so tapping tab index 2 must
        // move the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        RecyclerView policy = list(news, 2);
        AppHost.waitFor(() -> policy.getAdapter().getItemCount() == 2);
        // The video view is looked up inside row 0, so this confirms the adapter gave that row the
        // video layout.
        assertTrue(row(policy, 0).findViewById(R.id.video_view) instanceof SampleCoverVideo);

        // Swiping to 热点 selects its tab; its three-picture row shows three images.
        pager.setCurrentItem(1);
        // Runs the pending main-thread work from the page change so the tab strip has marked tab 1
        // selected before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) ((ViewGroup) news.findViewById(R.id.tab_view)).getChildAt(0)).getChildAt(1).isSelected());
        RecyclerView hot = list(news, 1);
        AppHost.waitFor(() -> hot.getAdapter().getItemCount() == 1);
        for (int id : new int[]{R.id.iv_image1, R.id.iv_image2, R.id.iv_image3}) {
            assertEquals(View.VISIBLE, row(hot, 0).findViewById(id).getVisibility());
        }

        // Going to 美容 drops 实时's view; back on 实时 its list shows once, not twice.
        pager.setCurrentItem(7, false);
        // Jumping straight to page 7 without smooth scrolling takes page 0 out of the pages the
        // pager keeps, so its view is destroyed and rebuilt on return, which assertNotSame
        // confirms.
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = list(news, 0);
        assertNotSame(live, again);
        // The pause lets the rebuilt page issue its requests. The wait then holds until OkHttp has
        // no running or queued call, so a duplicate load would already be in the adapter and the
        // count would read 4 instead of 2.
        Thread.sleep(300);
        Dispatcher calls = HttpCore.getInstance().getOkHttpClient().dispatcher();
        AppHost.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        assertEquals(2, again.getAdapter().getItemCount());
        // The refresh layout is the list's direct parent.
        AppHost.failedRefreshEnds((SmartRefreshLayout) again.getParent());
    }

    @Test
    public void searchNewsByKeyword() throws Exception {
        // Tapping the search bar only queues the start of SearchActivity; start() takes that
        // intent and runs the screen.
        openNewsTab().getView().findViewById(R.id.ll_search).performClick();
        SearchActivity search = start(SearchActivity.class);
        EditText query = search.findViewById(R.id.edit_search_name);
        query.setText("疫苗");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Submitting with the IME search action queues the result screen and closes the search
        // screen.
        assertTrue(search.isFinishing());

        SearchResultActivity result = start(SearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recycler_view);
        // Ten rows is the first page for this keyword. Scrolling far past the end triggers
        // load-more, and eleven rows means the second page added one.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Tapping the search bar reopens the search with the query to edit.
        result.findViewById(R.id.ll_search).performClick();
        // The result screen finishes, and the reopened search gets the keyword through its intent,
        // so the field comes back filled.
        assertTrue(result.isFinishing());
        EditText again = start(SearchActivity.class).findViewById(R.id.edit_search_name);
        assertEquals("疫苗", again.getText().toString());
    }

    @Test
    public void readNewsArticleFromList() throws Exception {
        RecyclerView live = list(openNewsTab().getView(), 0);
        AppHost.waitFor(() -> live.getAdapter().getItemCount() == 2);
        row(live, 0).performClick();

        // The detail screen runs with the intent the row click queued, which carries the article
        // to load.
        NewsDetailActivity detail = start(NewsDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        // The title fills only once the detail request answers, so an empty title means it is
        // still loading.
        AppHost.waitFor(() -> title.length() > 0);
        assertEquals("流感高发季，这些防护要点请收好", title.getText().toString());
        assertEquals("2024.05.20 08:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        // Compared after trimming, so whitespace around the shown content does not matter.
        assertEquals("勤洗手、戴口罩、多通风，是预防流感的三件法宝。",
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().trim());
    }

    // ---- rules ----

    @Test
    public void blankSearchStaysWithToast() throws Exception {
        // Built without launching the app, so no earlier activity start is queued when the last
        // assertion checks that none was made.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = search.findViewById(R.id.edit_search_name);
        query.setText("   ");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void refreshAfterMoreStartsAgainFromFirstPage() throws Exception {
        Intent intent = new Intent(app(), SearchResultActivity.class).putExtra("keyword", "疫苗");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) result.findViewById(R.id.refresh_layout)).autoRefresh();
        // A refresh after load-more replaces the rows instead of appending to them: the count
        // drops from 11 back to the first page's 10, and row 0 is that page's first article.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("疫苗接种时间表", ((NewsHomeAdapter) list.getAdapter()).getItem(0).title);
    }

    @Test
    public void aFailedLoadMoreEndsAndAsksForThatPageAgain() throws Exception {
        Intent intent = new Intent(app(), SearchResultActivity.class).putExtra("keyword", "疫苗");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Triggers load-more inside AppHost.offline; the appearance of any toast is taken as the
        // sign that the failed load has ended.
        AppHost.offline(() -> list.scrollBy(0, 100000));
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Scrolling away and back triggers load-more again; reaching 11 shows the page that failed
        // was asked for again, not skipped.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void unknownArticleShowsServerMessage() throws Exception {
        // Id 999 is expected to match no article, so the server's own message should appear as the
        // toast.
        Intent intent = new Intent(app(), NewsDetailActivity.class).putExtra("newId", 999L);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        AppHost.waitFor(() -> "资讯不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The title stays empty because no article data came back.
        assertEquals(0, ((TextView) detail.findViewById(R.id.tv_title)).length());
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Fragment openNewsTab() throws Exception {
        FragmentActivity home = (FragmentActivity) AppHost.launch();
        ((ViewGroup) home.findViewById(com.health.home.R.id.bottombar_tab)).getChildAt(2).performClick();
        // Idling runs the fragment transaction from the tap on bottom tab 2, so the news fragment
        // is attached by the time the manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsHomeFragment) {
                return f;
            }
        }
        // Fails the test when no NewsHomeFragment is attached after the tap.
        throw new AssertionError("news tab not shown");
    }

    /** The list of one category page of the news tab. */
    private static RecyclerView list(View news, int page) {
        ViewPager pager = news.findViewById(R.id.vp_content);
        // Relies on the adapter's getItem returning the fragment already on screen, because its
        // view is read at once; a freshly made fragment would have no view.
        Fragment tag = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return tag.getView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Advancing the looper by 100 ms lets a frame run. Without it,
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, and reading
        // itemView throws.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame lays the list out
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Runs the activity the app asked to start last, with the app's own intent. */
    private static <T extends Activity> T start(Class<T> type) {
        // Takes the next queued activity start and fails if it names another screen, which catches
        // navigation to the wrong place.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
