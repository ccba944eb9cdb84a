/*
 * Robolectric tests of the home tab: each launches the app through AppHost, takes HomeFragment's
 * view and polls until banners and lists loaded from the local server are shown, then taps
 * banners, the city label, cards and partner entries and checks the target class and extras of the
 * routed Intent. sPages, set once per class from the server's base URL, builds the expected page
 * URLs. After every test tearDown clears the located and selected city, sets the token to an empty
 * string and resets the router. Location tests grant permissions and feed the shadow
 * LocationManager, and ShiyanGeocoder turns any coordinates into one fixed address.
 */
package com.health.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.health.app.AppHost;
import com.health.health.healthdetail.HealthDetailActivity;
import com.health.home.common.CommonWebActivity;
import com.health.home.home.HomeFragment;
import com.health.home.homepage.HomePageActivity;
import com.health.login.login.LoginCodeActivity;
import com.health.login.login.LoginPwdActivity;
import com.health.news.newsdetail.NewsDetailActivity;
import com.health.shop.address.addressselect.AddressSelectActivity;
import com.health.shop.data.remote.entity.CitySelLeve0Item;
import com.health.shop.shop.shopdetail.ShopDetailActivity;
import com.pridenia.ModuleManager;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.core.http.core.HttpDataSource;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.health.home.HomeScreens.click;
import static com.health.home.HomeScreens.clickRow;
import static com.health.home.HomeScreens.next;
import static com.health.home.HomeScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's content and what its banners, city label, cards and partner entries open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** Where the stand-in serves its pages: the host without the api/ prefix. */
    private static String sPages;

    @BeforeClass
    public static void startServer() throws Exception {
        // The regex is anchored at the end, so only a trailing "api/" is removed; a base URL
        // ending in "/api/" keeps its final slash, giving URLs such as sPages + "h5/health/1".
        sPages = AppHost.startServer().baseUrl().replaceAll("api/$", "");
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
        // Clears the city and token state that some tests set, so the next test starts with none
        // of it.
        ModuleManager.getShopApi().setLocateCity(null);
        ModuleManager.getShopApi().setSelectCity(null);
        HttpDataSource.getInstance().setToken("");
        AppHost.resetRouter();
    }

    @Test
    public void dashboardShowsItsSectionsAndPullToRefreshReloads() throws Exception {
        View home = homeView();
        RecyclerView attention = home.findViewById(R.id.recycler_view);
        // Banners and attention cards load asynchronously, so the test polls until three banners
        // and ten cards are both present.
        AppHost.waitFor(() -> banners(home) == 3 && attention.getAdapter().getItemCount() == 10);
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.recycler_recommend)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycler_subject)).getAdapter().getItemCount());
        // The step label must be one or more digits followed by 步.
        assertTrue(text(home, R.id.tv_step_num).matches("\\d+步"));

        // a refresh asks for the banners of the located city: Wuhan has one more
        ModuleManager.getShopApi().setLocateCity(city("武汉市", "4201"));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        // With a located city set, the pull-to-refresh asks for that city's banners, raising the
        // count from three to four.
        AppHost.waitFor(() -> banners(home) == 4);
        assertEquals(10, attention.getAdapter().getItemCount());
    }

    /** The platform's geocoder, answering every place with 十堰市. */
    @Implements(Geocoder.class)
    public static class ShiyanGeocoder {
        /**
         * Stands in for Geocoder.getFromLocation only in tests whose Config names this shadow;
         * latitude, longitude and maxResults are ignored and one address always comes back.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("十堰市");
            address.setPostalCode("420300");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShiyanGeocoder.class)
    public void locatedCityIsShownAndPickedCityReloadsBanners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location needs both permissions granted, an enabled GPS provider and a fresh last known
        // location; setTime uses the current clock so the fix is recent.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.6);
        here.setLongitude(110.8);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        View home = homeView();
        AppHost.waitFor(() -> text(home, R.id.tv_address).equals("十堰市") && banners(home) == 3);

        click(home.findViewById(R.id.tv_address));
        Intent pick = next(AddressSelectActivity.class);
        // The test expects postal code 420300 from the geocoder to reach the city picker as adcode
        // 4203.
        assertEquals("4203", ((AreaEntity) pick.getSerializableExtra("locationCity")).adcode);
        AddressSelectActivity cities = open(AddressSelectActivity.class, pick);
        RecyclerView list = cities.findViewById(R.id.recycler_view);
        // Tapping the province row, then the row right after it, picks a city; the picker then
        // finishes and the home label and banners change.
        int hubei = rowOf(list, "湖北省");
        clickRow(list, hubei);
        clickRow(list, hubei + 1);
        assertTrue(cities.isFinishing());
        AppHost.waitFor(() -> text(home, R.id.tv_address).equals("武汉市") && banners(home) == 4);
    }

    @Test
    public void failedLocationLeavesTheCityUnset() throws Exception {
        // Permissions are granted but no provider or last location is set, so locating fails; the
        // default three banners still load and no located city is stored.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        View home = homeView();
        AppHost.waitFor(() -> banners(home) == 3);
        assertNull(ModuleManager.getShopApi().getLocateCity());
    }

    @Test
    public void bannersOpenTheirPages() throws Exception {
        // The city is set before launch, and autoRefresh triggers the reload that requests its
        // four banners.
        ModuleManager.getShopApi().setLocateCity(city("武汉市", "4201"));
        View home = homeView();
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        AppHost.waitFor(() -> banners(home) == 4);
        // Banner positions 0 to 3 route to news detail, shop detail, a web page and health detail,
        // each with the id or url from the server.
        clickBanner(home, 0);
        assertEquals(1L, next(NewsDetailActivity.class).getLongExtra("newId", 0));
        clickBanner(home, 1);
        assertEquals(4L, next(ShopDetailActivity.class).getLongExtra("shopId", 0));
        clickBanner(home, 2);
        Intent web = next(CommonWebActivity.class);
        assertEquals("活动", web.getStringExtra("title"));
        assertEquals(sPages + "h5/health/1", web.getStringExtra("url"));
        clickBanner(home, 3);
        assertEquals(3L, next(HealthDetailActivity.class).getLongExtra("healthDetailId", 0));
    }

    @Test
    public void commonWebShowsTitleAndLoadsUrlOrHtml() throws Exception {
        AppHost.launch();
        ModuleManager.getHomeApi().openCommonWebPageActivity("活动", sPages + "h5/health/1", "");
        CommonWebActivity page = open(CommonWebActivity.class, next(CommonWebActivity.class));
        assertEquals("活动", ((com.pridenia.ui.titlebar.CommonTitleBar) page.findViewById(R.id.common_title_bar))
                .getCenterTextView().getText().toString());
        WebView web = page.findViewById(R.id.wb_content);
        assertEquals(sPages + "h5/health/1", shadowOf(web).getLastLoadedUrl());
        // A loading dialog shows while the url loads and closes once the WebView client's
        // onPageFinished runs, invoked here by hand.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, sPages + "h5/health/1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With an empty url and HTML given, the page goes through loadDataWithBaseURL instead of
        // loading a url.
        ModuleManager.getHomeApi().openCommonWebPageActivity("说明", "", "<p>说明</p>");
        WebView html = open(CommonWebActivity.class, next(CommonWebActivity.class)).findViewById(R.id.wb_content);
        assertEquals("<p>说明</p>", shadowOf(html).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void cardsAndPartnerEntriesOpenWebPages() throws Exception {
        View home = homeView();
        RecyclerView attention = home.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> attention.getAdapter().getItemCount() == 10);
        clickRow(attention, 0);
        Intent tip = next(CommonWebActivity.class);
        assertEquals("健康常识", tip.getStringExtra("title"));
        assertEquals(sPages + "h5/health/1", tip.getStringExtra("url"));
        // Row 8 is a news card; it also opens as a web page, with its own title.
        clickRow(attention, 8);
        assertEquals("资讯内容", next(CommonWebActivity.class).getStringExtra("title"));

        // partner services ask for a login first
        click(home.findViewById(R.id.rl_healht));
        // Without a token the partner entry routes to the code login page; the test then switches
        // to password login to sign in.
        next(LoginCodeActivity.class);
        ModuleManager.getLoginApi().openPwdLoginActivity();
        LoginPwdActivity login = open(LoginPwdActivity.class, next(LoginPwdActivity.class));
        ((EditText) login.findViewById(com.health.login.R.id.edit_name)).setText("13800000000");
        ((EditText) login.findViewById(com.health.login.R.id.edit_pwd)).setText("123456");
        click(login.findViewById(com.health.login.R.id.tv_login));
        // A successful login routes back to HomePageActivity, after which the same home view opens
        // partner pages directly.
        next(HomePageActivity.class);

        // Titles and url fragments pair with ids by index: entries[i] belongs to ids[i].
        String[][] entries = {{"爱健康", "love-fitness"}, {"体检中心", "medical-examination"}, {"医美", "medical-beauty"}};
        int[] ids = {R.id.rl_healht, R.id.rl_examination, R.id.rl_medicine};
        for (int i = 0; i < ids.length; i++) {
            click(home.findViewById(ids[i]));
            Intent partner = next(CommonWebActivity.class);
            assertEquals(entries[i][0], partner.getStringExtra("title"));
            assertTrue(partner.getStringExtra("url").contains(entries[i][1]));
        }
    }

    private static View homeView() throws Exception {
        return HomeScreens.fragment((HomePageActivity) AppHost.launch(), HomeFragment.class).getView();
    }

    private static ViewPager pager(View home) {
        // UltraViewPager wraps the ViewPager as its first child, which holds the banner adapter.
        return (ViewPager) ((UltraViewPager) home.findViewById(R.id.viewpager_banner)).getChildAt(0);
    }

    private static int banners(View home) {
        // Answers 0 while no adapter is set, so waitFor can poll before the banners arrive.
        return pager(home).getAdapter() == null ? 0 : pager(home).getAdapter().getCount();
    }

    /** Taps the page the banner adapter makes for that position. */
    private static void clickBanner(View home, int position) {
        ViewPager pager = pager(home);
        // instantiateItem builds the banner page for that position and its result is cast to View
        // and tapped, without scrolling the pager.
        click((View) pager.getAdapter().instantiateItem(pager, position));
    }

    private static AreaEntity city(String name, String adcode) {
        AreaEntity city = new AreaEntity();
        city.level = "city";
        city.name = name;
        city.adcode = adcode;
        return city;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rowOf(RecyclerView list, String province) {
        // The picker's adapter is a BaseQuickAdapter whose rows mix CitySelLeve0Item province rows
        // with other items; only province rows are compared by name.
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof CitySelLeve0Item && ((CitySelLeve0Item) rows.get(i)).areaEntity.name.equals(province)) {
                return i;
            }
        }
        // Fails the test when no province row has that name.
        throw new AssertionError("no row " + province);
    }
}
