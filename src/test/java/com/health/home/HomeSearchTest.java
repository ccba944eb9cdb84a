/*
 * Robolectric tests drive global search end to end: each reaches a page through the app or the
 * module API, waits for the routed Intent with next, runs it up with open, then works its views
 * and checks the next routed Intent. A local server started once per class through AppHost answers
 * the page requests, while setUp prepares the app before every test and tearDown resets the router
 * after it. Hot words and history are read back as the texts of a container's child views, and
 * list waits until a result tab holds exactly one match before handing its RecyclerView over.
 */
package com.health.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.health.app.AppHost;
import com.health.health.expertdetail.ExpertDetailActivity;
import com.health.home.common.CommonWebActivity;
import com.health.home.home.HomeFragment;
import com.health.home.homepage.HomePageActivity;
import com.health.home.homesearch.HomeSearchActivity;
import com.health.home.searchresult.HomeSearchViewPageAdapter;
import com.health.home.searchresult.SearchResultActivity;
import com.health.news.newsdetail.NewsDetailActivity;
import com.health.shop.shop.shopdetail.ShopDetailActivity;
import com.pridenia.ModuleManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.health.home.HomeScreens.click;
import static com.health.home.HomeScreens.clickRow;
import static com.health.home.HomeScreens.next;
import static com.health.home.HomeScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Global search from the home tab: hot words, history and the combined results, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class, so every test shares one server; stopServer
        // below shuts it after the last test.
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
        // Router state is reset after each test, so one test's routing does not carry into the
        // next.
        AppHost.resetRouter();
    }

    @Test
    public void keywordOpensResultsAndLandsInHistory() throws Exception {
        HomePageActivity home = (HomePageActivity) AppHost.launch();
        click(HomeScreens.fragment(home, HomeFragment.class).getView().findViewById(R.id.ll_search));
        HomeSearchActivity search = open(HomeSearchActivity.class, next(HomeSearchActivity.class));
        // Hot words load asynchronously, so the test polls until the first page of six labels is
        // on screen before it types.
        AppHost.waitFor(() -> labels(search, R.id.lv_search_label).size() == 6);

        Intent results = search(search, "感冒");
        assertEquals("感冒", results.getStringExtra("keyword"));

        // A fresh search page shows the term in its history, so the term outlives the search page
        // that search finished.
        HomeSearchActivity again = openSearch();
        assertEquals(Arrays.asList("感冒"), labels(again, R.id.lv_his_label));
    }

    @Test
    public void historyKeepsTheSixNewestTerms() throws Exception {
        AppHost.launch();
        // Seven terms, each typed on a new search page, since every search closes the page it came
        // from.
        for (String term : Arrays.asList("a", "b", "c", "d", "e", "f", "g")) {
            search(openSearch(), term);
        }
        // History lists the newest term first and holds six at most, so the oldest term, "a", has
        // dropped out.
        assertEquals(Arrays.asList("g", "f", "e", "d", "c", "b"), labels(openSearch(), R.id.lv_his_label));
    }

    @Test
    public void replaceGivesNextHotWordsAndKeepsThemAfterTheLastPage() throws Exception {
        AppHost.launch();
        HomeSearchActivity search = openSearch();
        AppHost.waitFor(() -> labels(search, R.id.lv_search_label).size() == 6);
        click(search.findViewById(R.id.tv_replace));
        // The second page of hot words has two entries, so the count changing from six to two
        // marks that the reply arrived.
        AppHost.waitFor(() -> labels(search, R.id.lv_search_label).size() == 2);
        assertEquals(Arrays.asList("高血压", "养生"), labels(search, R.id.lv_search_label));

        // page 3 is empty: the words stay and the next tap starts again from page 1
        click(search.findViewById(R.id.tv_replace));
        // An empty page leaves the label count unchanged, so the end of the request is detected by
        // the latest dialog no longer showing.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("高血压", "养生"), labels(search, R.id.lv_search_label));
        click(search.findViewById(R.id.tv_replace));
        AppHost.waitFor(() -> labels(search, R.id.lv_search_label).size() == 6);
    }

    @Test
    public void binClearsHistoryAndBlankSearchAsksForText() throws Exception {
        AppHost.launch();
        search(openSearch(), "维生素");
        HomeSearchActivity search = openSearch();
        // The bin clears the history on this page and in storage, which the next fresh page
        // confirms.
        click(search.findViewById(R.id.iv_del));
        assertTrue(labels(search, R.id.lv_his_label).isEmpty());
        assertTrue(labels(openSearch(), R.id.lv_his_label).isEmpty());

        EditText box = search.findViewById(R.id.edit_search_name);
        // Whitespace only counts as blank: a toast asks for text and the page stays open instead
        // of finishing.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void combinedResultsListEachTabAndOpenDetails() throws Exception {
        AppHost.launch();
        // Opens the results page straight from the module API with a keyword, skipping the search
        // page.
        ModuleManager.getHomeApi().openSearchResultPageActivity("血压");
        SearchResultActivity results = open(SearchResultActivity.class, next(SearchResultActivity.class));
        assertEquals("血压", ((TextView) results.findViewById(R.id.edit_search_name)).getText().toString());
        ViewPager pager = results.findViewById(R.id.vp_content);
        assertEquals(4, pager.getAdapter().getCount());

        // 商城
        RecyclerView shop = list(results, 0);
        clickRow(shop, 0);
        // The first shop match opens shop detail with the id 4 that the server sends for it; 0
        // would mean the extra was missing.
        assertEquals(4L, next(ShopDetailActivity.class).getLongExtra("shopId", 0));
        // 健康常识
        RecyclerView health = list(results, 1);
        clickRow(health, 0);
        Intent web = next(CommonWebActivity.class);
        assertEquals("健康常识", web.getStringExtra("title"));
        // Health matches open as a web page, not a native detail page, with the server's page path
        // at the end of the url.
        assertTrue(web.getStringExtra("url").endsWith("h5/health/3"));
        // 资讯
        clickRow(list(results, 2), 0);
        assertEquals(3L, next(NewsDetailActivity.class).getLongExtra("newId", 0));
        // 专家顾问
        RecyclerView experts = list(results, 3);
        clickRow(experts, 0);
        assertEquals(1L, next(ExpertDetailActivity.class).getLongExtra("expertId", 0));

        // the search box goes back to the search page with the keyword
        click(results.findViewById(R.id.ll_search));
        // The results page's search box routes back to the search page carrying the current
        // keyword and finishes itself.
        assertEquals("血压", next(HomeSearchActivity.class).getStringExtra("keyword"));
        assertTrue(results.isFinishing());
    }

    @Test
    public void eachTabsFailedRefreshEnds() throws Exception {
        AppHost.launch();
        ModuleManager.getHomeApi().openSearchResultPageActivity("血压");
        SearchResultActivity results = open(SearchResultActivity.class, next(SearchResultActivity.class));
        for (int tab = 0; tab < 4; tab++) {
            // Each tab's list sits directly inside a SmartRefreshLayout, which is handed over to
            // check that a failed refresh finishes.
            AppHost.failedRefreshEnds((SmartRefreshLayout) list(results, tab).getParent());
        }
    }

    /** Each tab's list, once its request has answered with one match. */
    private static RecyclerView list(SearchResultActivity results, int tab) throws InterruptedException {
        // The adapter's getItem gives the tab's fragment; its root view is then searched for the
        // list.
        View page = ((HomeSearchViewPageAdapter) ((ViewPager) results.findViewById(R.id.vp_content)).getAdapter())
                .getItem(tab).getView();
        RecyclerView list = find(page);
        // Waits for an adapter holding exactly one item, the single match every tab's request
        // answers with.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return list;
    }

    /**
     * Depth first in child order: the view itself, then each child subtree, returning the first
     * RecyclerView met or null when there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static HomeSearchActivity openSearch() throws InterruptedException {
        // An empty keyword opens the search page with a blank box.
        ModuleManager.getHomeApi().openHomeSearchPageActivity("");
        return open(HomeSearchActivity.class, next(HomeSearchActivity.class));
    }

    /** Types the term and presses the keyboard's search key: the results page opens and the search page closes. */
    private static Intent search(HomeSearchActivity search, String term) throws InterruptedException {
        EditText box = search.findViewById(R.id.edit_search_name);
        box.setText(term);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = next(SearchResultActivity.class);
        assertTrue(search.isFinishing());
        return results;
    }

    /**
     * Every child of the container is cast to TextView, so a container holding any other view type
     * throws ClassCastException.
     */
    private static List<String> labels(android.app.Activity activity, int id) {
        ViewGroup view = activity.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            texts.add(((TextView) view.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
