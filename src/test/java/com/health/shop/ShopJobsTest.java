/*
 * Runs shop journeys from app start against a local server, which is started once for the whole
 * class and whose base URL is given to ShopSteps. Before each test the app host is reset and the
 * session cleared. A test that needs an account sets a session by phone number, then walks through
 * search, categories, subjects, product detail, favourites, sharing, questions, paged comments,
 * stores or city picking. Data arrives asynchronously, so the tests wait on list sizes and labels.
 * After each test the selected city and the router are reset, because the shop module keeps the
 * city between tests and one test changes it.
 */
package com.health.shop;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.app.AppHost;
import com.health.home.home.HomeFragment;
import com.health.mine.data.remote.api.MyMessageListApi;
import com.health.mine.data.remote.entity.MessageEntity;
import com.health.shop.address.addressselect.AddressSelectActivity;
import com.health.shop.comment.list.CommentListActivity;
import com.health.shop.messgae.MessageActivity;
import com.health.shop.search.search.SearchActivity;
import com.health.shop.search.searchresult.SearchResultActivity;
import com.health.shop.shop.shopcategory.ShopCategoryActivity;
import com.health.shop.shop.shopdetail.ShopDetailActivity;
import com.health.shop.shop.shopstore.ShopStoreActivity;
import com.health.shop.shop.shopstore.ShopStoreListFragment;
import com.health.shop.shop.specialgood.SpecialGoodActivity;
import com.pridenia.ModuleManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridenia.ui.titlebar.CommonTitleBar;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.health.shop.ShopSteps.next;
import static com.health.shop.ShopSteps.rows;
import static com.health.shop.ShopSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's first-part jobs, each from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Product names as the server lists them, used to check both the contents and the order of
     * lists.
     */
    private static final String VC = "康源 维生素C咀嚼片";
    private static final String WHEY = "乳清蛋白粉 900g";
    private static final String FISH = "深海鱼油软胶囊";
    private static final String PRESSURE = "上臂式电子血压计";
    private static final String SUGAR = "血糖仪套装（含50试纸）";
    private static final String THERMO = "红外额温枪";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class; the base URL goes to ShopSteps so its direct requests reach the
        // same server.
        ShopSteps.sBaseUrl = AppHost.startServer().baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        // A null phone clears the session, so each test starts without an account unless it sets
        // one itself.
        ShopSteps.session(null);
    }

    @After
    public void tearDown() {
        // The shop module keeps the chosen city beyond a single test, and the city test sets it,
        // so it is cleared here to keep it out of later tests.
        ModuleManager.getShopApi().setSelectCity(null);
        AppHost.resetRouter();
    }

    @Test
    public void searchListsProductsSortsBothWaysAndRefusesBlank() throws Exception {
        // A search action from the keyboard with text in the box closes the search page and opens
        // the result page.
        ShopSteps.shopTab().findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        EditText box = search.findViewById(R.id.edit_search_name);
        box.setText("安心");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());

        SearchResultActivity result = next(SearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recycler_view);
        // The three matches in their initial order; each sort tap below has to change it.
        ShopSteps.expectRows(list, R.id.tv_name, Arrays.asList(PRESSURE, SUGAR, THERMO));
        // each order differs from the one before, so a row change means the new request has answered
        result.findViewById(R.id.tv_sell).performClick();
        ShopSteps.expectRows(list, R.id.tv_name, Arrays.asList(THERMO, PRESSURE, SUGAR));
        // A second tap on the same sort header reverses the order: by sales THERMO first, then
        // SUGAR first; by price PRESSURE first, then THERMO first.
        result.findViewById(R.id.tv_sell).performClick();
        ShopSteps.expectRows(list, R.id.tv_name, Arrays.asList(SUGAR, PRESSURE, THERMO));
        result.findViewById(R.id.tv_price).performClick();
        ShopSteps.expectRows(list, R.id.tv_name, Arrays.asList(PRESSURE, SUGAR, THERMO));
        result.findViewById(R.id.tv_price).performClick();
        ShopSteps.expectRows(list, R.id.tv_name, Arrays.asList(THERMO, SUGAR, PRESSURE));
        AppHost.failedRefreshEnds(result.findViewById(R.id.refresh_layout));

        // Tapping the result page's search box reopens search with the last query filled in; a
        // query of spaces only is refused with a toast and the page stays open.
        result.findViewById(R.id.edit_search_name).performClick();
        SearchActivity again = next(SearchActivity.class);
        EditText prefilled = again.findViewById(R.id.edit_search_name);
        assertEquals("安心", prefilled.getText().toString());
        prefilled.setText("  ");
        prefilled.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void categoryShowsSubcategoriesTheirProductsAndSorts() throws Exception {
        View shop = ShopSteps.shopTab();
        RecyclerView icons = shop.findViewById(R.id.recycler_tab);
        // The shop tab shows four category icons, and the first one opens its category page.
        ShopSteps.expectRows(icons, R.id.tv_name, Arrays.asList("营养保健", "医疗器械", "个护清洁", "母婴健康"));
        icons.getChildAt(0).performClick();
        ShopCategoryActivity category = next(ShopCategoryActivity.class);

        assertEquals("营养保健", title(category));
        RecyclerView subs = category.findViewById(R.id.recycler_category);
        RecyclerView products = category.findViewById(R.id.recycler_view);
        // The first subcategory entry, "全部", is selected on opening, and all three nutrition
        // products are listed.
        ShopSteps.expectRows(subs, R.id.tv_category, Arrays.asList("全部", "维生素", "蛋白粉", "鱼油"));
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList(VC, WHEY, FISH));

        // Picking the third entry narrows the list to its one product, and the entry is disabled
        // while it is selected.
        subs.getChildAt(2).findViewById(R.id.tv_category).performClick();
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList(WHEY));
        rows(subs, R.id.tv_category);
        assertFalse(subs.getChildAt(2).findViewById(R.id.tv_category).isEnabled());

        // Going back to the first entry lists the three products again, and sorting by price and
        // then by time reorders them; the time sort also shows its divider.
        subs.getChildAt(0).findViewById(R.id.tv_category).performClick();
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList(VC, FISH, WHEY));
        category.findViewById(R.id.tv_price).performClick();
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList(WHEY, FISH, VC));
        category.findViewById(R.id.tv_time).performClick();
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList(FISH, VC, WHEY));
        assertEquals(View.VISIBLE, category.findViewById(R.id.iv_time_div).getVisibility());
        AppHost.failedRefreshEnds(category.findViewById(R.id.refresh_layout));
        // the shop home's too
        AppHost.failedRefreshEnds(shop.findViewById(R.id.refresh_layout));
    }

    @Test
    public void subjectShowsHeaderProductsAndLeadsToTheStore() throws Exception {
        RecyclerView subjects = ShopSteps.shopTab().findViewById(R.id.recycler_quality);
        // The shop tab lists two subjects, and the first one opens a page titled with its name.
        ShopSteps.expectRows(subjects, R.id.tv_name, Arrays.asList("秋冬养生专题", "家庭健康监测"));
        subjects.getChildAt(0).performClick();
        SpecialGoodActivity subject = next(SpecialGoodActivity.class);

        assertEquals("秋冬养生专题", title(subject));
        RecyclerView list = subject.findViewById(R.id.recycler_view);
        // the header row's tv_name is the subject's description
        ShopSteps.expectRows(list, R.id.tv_name, Arrays.asList("增强免疫，温暖过冬", VC, WHEY, FISH));

        // Row 0 is the header, so row 2 is the second product, whose go-to-store button opens the
        // store named in the title check.
        list.getChildAt(2).findViewById(R.id.tv_go_store).performClick();
        ShopStoreActivity store = next(ShopStoreActivity.class);
        assertEquals("康源大药房", title(store));
        AppHost.failedRefreshEnds(subject.findViewById(R.id.refresh_layout));
    }

    @Test
    public void detailShowsImagesPriceStockDefaultAddressAndBestReview() throws Exception {
        ShopSteps.session("13800000000");
        ShopDetailActivity detail = openFirstRecommended();

        // Product 1's price, original price, name and stock are shown; with an account set, the
        // address line shows its default address, and the comment block shows the total of two
        // with one comment's author and text.
        assertEquals("￥39.9", text(detail, R.id.tv_price));
        assertEquals("原价：￥59.0", text(detail, R.id.tv_origan_price));
        assertEquals(VC, text(detail, R.id.tv_shop_name));
        assertEquals("1件 仅剩200件", text(detail, R.id.tv_select_num));
        assertEquals("湖北省武汉市洪山区珞喻路100号", text(detail, R.id.tv_address));
        assertEquals("商品评价 (2条)", text(detail, R.id.tv_comment_num));
        assertEquals("健***人", text(detail, R.id.tv_comment_name));
        assertEquals("口感不错，全家都在吃。", text(detail, R.id.tv_comment_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_comment).getVisibility());
        ViewGroup banner = detail.findViewById(R.id.viewpager_banner);
        // The banner view wraps a ViewPager as its first child, and that pager's adapter holds the
        // product's two images.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void favouriteAndUnfavouriteAProduct() throws Exception {
        ShopSteps.session("13800000000");
        ShopDetailActivity detail = openFirstRecommended();
        ImageView heart = detail.findViewById(R.id.iv_collected);
        // The heart's state is read from the resource its drawable was created from, through
        // Robolectric's shadow. After each tap the test waits until the image switches, then
        // checks that the server's favourites list agrees.
        assertEquals(R.mipmap.shop_collect_normal, shadowOf(heart.getDrawable()).getCreatedFromResId());

        heart.performClick();
        AppHost.waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.shop_collect_selected);
        assertTrue(ShopSteps.get("collect/list").contains(VC));

        heart.performClick();
        AppHost.waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.shop_collect_normal);
        assertFalse(ShopSteps.get("collect/list").contains(VC));
    }

    @Test
    public void loggedInUnknownProductShowsTheServersMessageAndIgnoresTheHeart() throws Exception {
        ShopSteps.session("13800000000");
        AppHost.launch();
        // The server does not know product 999, so its message is shown as a toast; tapping the
        // heart afterwards, once the main looper has run, does not close the page.
        ModuleManager.getShopApi().openShopDetailPageActivity(999);
        ShopDetailActivity detail = next(ShopDetailActivity.class);

        AppHost.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.iv_collected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void loggedInUnknownStoreShowsTheServersMessage() throws Exception {
        ShopSteps.session("13800000000");
        AppHost.launch();
        // Same check for a store id the server does not know, with an empty second argument.
        ModuleManager.getShopApi().openShopStorePageActivity(999, "");
        next(ShopStoreActivity.class);
        AppHost.waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareHandsTheProductsShareDataToTheShareService() throws Exception {
        ShopSteps.session("13800000000");
        ShopDetailActivity detail = openFirstRecommended();

        // the share data is requested when the page opens; until it is in, a tap only says so
        AppHost.waitFor(() -> {
            // The tap sits inside the wait, so it repeats on every poll until the share service
            // logs under ShareAction; the size check below then shows the earlier taps logged
            // nothing.
            detail.findViewById(R.id.iv_share).performClick();
            return !ShadowLog.getLogsForTag("ShareAction").isEmpty();
        });

        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("ShareAction");
        assertEquals(1, shared.size());
        String data = shared.get(0).msg;
        // The logged share data must carry product 1's page path, its name as title, its
        // description and the WeChat platform.
        assertTrue(data, data.contains("/h5/product/1, title="));
        assertTrue(data, data.contains("title=" + VC));
        assertTrue(data, data.contains("description=补充维生素C，增强抵抗力"));
        assertTrue(data, data.contains("WEIXIN"));
    }

    @Test
    public void askAboutAProductAndFindTheQuestionUnderMyMessages() throws Exception {
        ShopSteps.session("13800000000");
        openFirstRecommended().findViewById(R.id.tv_messgae).performClick();
        MessageActivity ask = next(MessageActivity.class);
        TextView commit = ask.findViewById(R.id.tv_feed_back_commit);
        // The commit button is marked selected only once the question box has text.
        assertFalse(commit.isSelected());

        ((EditText) ask.findViewById(R.id.et_feed_back)).setText("饭前还是饭后吃？");
        assertTrue(commit.isSelected());
        commit.performClick();
        // Committing closes the page and shows a confirmation toast.
        AppHost.waitFor(ask::isFinishing);
        assertEquals("您的留言已提交系统，我们会尽快跟进解决", ShadowToast.getTextOfLatestToast());

        // The first entry on page 1 of my messages, fetched directly through the API, must be the
        // question just asked, tied to product 1.
        MessageEntity latest = new MyMessageListApi(1).build().blockingFirst().getList().get(0);
        assertEquals("饭前还是饭后吃？", latest.question);
        assertEquals(1, latest.product_id);
    }

    @Test
    public void allReviewsOfAProductPageByPage() throws Exception {
        AppHost.launch();
        // Product 6 has eleven comments, one more than the first page of ten holds.
        ModuleManager.getShopApi().openShopDetailPageActivity(6);
        ShopDetailActivity detail = next(ShopDetailActivity.class);
        AppHost.waitFor(() -> text(detail, R.id.tv_comment_num).equals("商品评价 (11条)"));

        detail.findViewById(R.id.tv_comment_all).performClick();
        CommentListActivity reviews = next(CommentListActivity.class);
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The list is newest first: the eleventh comment leads the first page.
        List<String> first = rows(list, R.id.tv_content);
        assertEquals("测温第11次，读数稳定。", first.get(0));
        assertEquals("郑先生", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // a screen's height of list, scrolled to its end, asks for the next page
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // a page that fails to come is asked for again by the next pull
        AppHost.offline(() -> list.scrollBy(0, 100000));
        // Any toast shows the offline load failed. Scrolling back up and down again asks once
        // more, now online, and the eleventh row, the oldest comment, lands at index 10.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 11);
        List<String> all = rows(list, R.id.tv_content);
        assertEquals("测温第1次，读数稳定。", all.get(10));
    }

    @Test
    public void storeShowsFiguresProductsByCategorySortsAndFollows() throws Exception {
        ShopSteps.session("13800000000");
        openFirstRecommended().findViewById(R.id.tv_shop).performClick();
        ShopStoreActivity store = next(ShopStoreActivity.class);
        // The follow label stays empty until the store's figures arrive, so its text shows the
        // page has loaded.
        AppHost.waitFor(() -> text(store, R.id.tv_collect).length() > 0);

        assertEquals("康源大药房", title(store));
        assertEquals("120人关注   98.0%好评  所在地：湖北省武汉市", text(store, R.id.tv_address));
        // The tab bar's first child holds one TextView per tab: "全部" followed by the store's
        // categories.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) store.findViewById(R.id.tab_view)).getChildAt(0);
        assertEquals(Arrays.asList("全部", "营养保健", "个护清洁"), texts(tabs));

        // Tapping the second tab moves the pager; storeList waits for that before looking up the
        // page's fragment, whose products are then checked unsorted and sorted by price.
        tabs.getChildAt(1).performClick();
        RecyclerView products = storeList(store, 1).getView().findViewById(R.id.recycler_view);
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList(VC, WHEY, FISH));
        storeList(store, 1).getView().findViewById(R.id.tv_price).performClick();
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList(WHEY, FISH, VC));
        AppHost.failedRefreshEnds((SmartRefreshLayout) products.getParent());

        // Following toggles, and after each tap the test waits for the server's answer to change
        // the label.
        assertEquals("关注本店", text(store, R.id.tv_collect));
        store.findViewById(R.id.tv_collect).performClick();
        AppHost.waitFor(() -> text(store, R.id.tv_collect).equals("已关注"));
        store.findViewById(R.id.tv_collect).performClick();
        AppHost.waitFor(() -> text(store, R.id.tv_collect).equals("关注本店"));
    }

    @Test
    public void pickingACityRelabelsShopAndHomeAndShowsItsBanners() throws Exception {
        View shop = ShopSteps.shopTab();
        ViewPager banners = (ViewPager) ((ViewGroup) shop.findViewById(R.id.viewpager_banner)).getChildAt(0);
        // Before any city is chosen, the shop tab shows two banners.
        assertEquals(2, banners.getAdapter().getCount());
        shop.findViewById(R.id.tv_address).performClick();
        AddressSelectActivity picker = next(AddressSelectActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_view);

        List<String> provinces = rows(list, R.id.tv_province);
        assertEquals(31, provinces.size());
        // Rows are matched to names by position, so the children must follow the listed order from
        // the first row on; picking a province switches the list to its fourteen cities.
        list.getChildAt(provinces.indexOf("湖北省")).performClick();
        List<String> cities = rows(list, R.id.tv_city);
        assertEquals(14, cities.size());
        assertEquals("武汉市", cities.get(0));
        // Every child row whose tv_city label reads 武汉市 is tapped; rows without that label, or
        // with another city, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView city = list.getChildAt(i).findViewById(R.id.tv_city);
            if (city != null && city.getText().toString().equals("武汉市")) list.getChildAt(i).performClick();
        }

        assertTrue(picker.isFinishing());
        // The choice is stored in the shop module, the same value tearDown clears.
        assertEquals("武汉市", ModuleManager.getShopApi().getSelectCity().name);
        AppHost.waitFor(() -> ((TextView) shop.findViewById(R.id.tv_address)).getText().toString().equals("武汉市"));
        // the banners are asked again for the city: one tied to it joins the two for everywhere
        AppHost.waitFor(() -> ((ViewPager) ((ViewGroup) shop.findViewById(R.id.viewpager_banner)).getChildAt(0)).getAdapter().getCount() == 3);
        // The shop tab's context is the home activity, which also hosts HomeFragment, and that
        // fragment's own address label must show the new city too.
        Activity home = (Activity) shop.getContext();
        View homeTab = fragment(home, HomeFragment.class).getView();
        assertEquals("武汉市", ((TextView) homeTab.findViewById(R.id.tv_address)).getText().toString());
    }

    /**
     * Opens the first of six recommended products and returns once its price has loaded, so
     * callers can assert on the detail page at once.
     */
    private static ShopDetailActivity openFirstRecommended() throws Exception {
        RecyclerView recommend = ShopSteps.shopTab().findViewById(R.id.recycler_recommend);
        AppHost.waitFor(() -> recommend.getAdapter().getItemCount() == 6);
        rows(recommend, R.id.tv_sale_name);
        recommend.getChildAt(0).performClick();
        ShopDetailActivity detail = next(ShopDetailActivity.class);
        AppHost.waitFor(() -> text(detail, R.id.tv_price).length() > 0);
        return detail;
    }

    private static String title(Activity activity) {
        // Reads the centre text of the page's common title bar.
        return ((CommonTitleBar) activity.findViewById(R.id.common_title_bar)).getCenterTextView().getText().toString();
    }

    /**
     * Each child must be a TextView, or the cast throws.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * The lookup uses the tag format FragmentPagerAdapter gives its pages, android:switcher:<pager
     * id>:<position>; e.g. position 1 is found as android:switcher:<vp_content>:1, and only after
     * the pager has moved there.
     */
    private static ShopStoreListFragment storeList(Activity store, int position) throws InterruptedException {
        AppHost.waitFor(() -> ((ViewPager) store.findViewById(R.id.vp_content)).getCurrentItem() == position);
        return (ShopStoreListFragment) ((FragmentActivity) store).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position);
    }

    /**
     * Returns the first support fragment of the given type in the activity, and fails the test
     * with the type's simple name when none is attached.
     */
    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getSimpleName());
    }
}
