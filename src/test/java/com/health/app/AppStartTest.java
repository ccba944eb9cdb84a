/*
 * Robolectric tests of the app's first screens. Each test launches through AppHost against the
 * local server started once for the class, then checks the bottom tab bar, the fragment each tab
 * shows and the lists filled from server data. Two tests call ModuleManager's module APIs instead
 * of tapping. They take the intent the app started and build that activity from it, because
 * Robolectric records started activities rather than running them. The fragment helper finds a
 * tab's fragment among the activity's support fragments.
 */
package com.health.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.health.home.R;
import com.health.home.home.HomeFragment;
import com.health.home.homepage.HomePageActivity;
import com.health.mine.mine.MineFragment;
import com.health.news.home.NewsHomeFragment;
import com.health.news.home.NewsHomeTagFragment;
import com.health.news.search.SearchActivity;
import com.health.shop.home.ShopHomeFragment;
import com.pridenia.ModuleManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app from its start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The server is shared by every test in the class and is stopped once, after the last test.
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

    @Test
    public void startsIntoHomeShellWithHomeContentFromTheStandIn() throws Exception {
        Activity activity = AppHost.launch();

        assertTrue(activity instanceof HomePageActivity);
        ViewGroup bar = activity.findViewById(R.id.bottombar_tab);
        // The bar's children are the tabs in order, so child 0 is the home tab and child 3 the
        // mine tab; the tab test and openHomePageActivity(3) use the same indexes.
        assertEquals("首页", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("我的", ((TextView) bar.getChildAt(3)).getText().toString());
        assertTrue(bar.getChildAt(0).isSelected());
        assertTrue(fragment(activity, HomeFragment.class).isVisible());
        RecyclerView attention = activity.findViewById(R.id.recycler_view);
        RecyclerView recommend = activity.findViewById(R.id.recycler_recommend);
        // The lists fill only when the server's response arrives, so the test polls until the
        // attention list has a row; the recommended list is then checked without its own wait and
        // must already hold its six items.
        AppHost.waitFor(() -> attention.getAdapter().getItemCount() > 0);
        // seeded health tip and products, as the stand-in serves them
        assertEquals("秋季养生：润肺防燥有讲究", ((TextView) attention.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(6, recommend.getAdapter().getItemCount());
        assertEquals("康源 维生素C咀嚼片", ((TextView) recommend.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void tappingEachTabShowsItsPageWithContent() throws Exception {
        Activity activity = AppHost.launch();
        ViewGroup bar = activity.findViewById(R.id.bottombar_tab);

        // performClick only queues the tab switch; idling the main looper lets the fragment be
        // added and shown before it is looked up.
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shop = fragment(activity, ShopHomeFragment.class);
        RecyclerView products = shop.getView().findViewById(R.id.recycler_recommend);
        AppHost.waitFor(() -> products.getAdapter().getItemCount() > 0);
        assertTrue(shop.isVisible());
        assertFalse(fragment(activity, HomeFragment.class).isVisible());

        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment news = fragment(activity, NewsHomeFragment.class);
        // The news page adds its tag pages as child fragments only once its tags load, so the test
        // first waits for one to exist and then for the first tag's own list.
        AppHost.waitFor(() -> news.getChildFragmentManager().getFragments().size() > 0);
        RecyclerView firstTag = ((NewsHomeTagFragment) news.getChildFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> firstTag.getAdapter().getItemCount() > 0);
        assertTrue(news.isVisible());
        assertFalse(shop.isVisible());

        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = fragment(activity, MineFragment.class);
        assertTrue(mine.isVisible());
        assertTrue(bar.getChildAt(3).isSelected());
        // logged out: the header is cleared and the entries are there
        assertEquals("积分：0", ((TextView) mine.getView().findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("购物车", ((TextView) mine.getView().findViewById(R.id.tv_mine_shop_car)).getText().toString());
    }

    @Test
    public void openHomePageActivityWithIndexThreeOpensOnMineTab() throws Exception {
        AppHost.launch();

        // Index 3 selects the fourth tab, the mine tab; the started intent carries that index into
        // the HomePageActivity built below.
        ModuleManager.getHomeApi().openHomePageActivity(3);

        // Robolectric only records the started intent, so the activity is built and set up from it
        // by hand.
        Intent intent = AppHost.startedActivity(HomePageActivity.class);
        Activity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        ViewGroup bar = activity.findViewById(R.id.bottombar_tab);
        assertTrue(bar.getChildAt(3).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        assertTrue(fragment(activity, MineFragment.class).isVisible());
    }

    @Test
    public void routeWithAutowiredExtraReachesItsScreen() throws Exception {
        AppHost.launch();

        // The search term travels through the route as an extra, and the new SearchActivity must
        // show it in its search box.
        ModuleManager.getNewApi().openSearchPageActivity("流感");

        Intent intent = AppHost.startedActivity(SearchActivity.class);
        Activity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertEquals("流感", ((TextView) search.findViewById(R.id.edit_search_name)).getText().toString());
    }

    /**
     * Looks only at the activity's own support fragments, not at their children, and returns the
     * first one of the given type; when none was added it fails the test with the type's simple
     * name.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }
}
