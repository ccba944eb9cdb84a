/*
 * Runs shop screens against the stub server while logged out. Each test starts with an empty token
 * and a launched app, opens a page through the shop module's API, and takes up the started
 * activity with ShopSteps.next. It then checks texts, toasts, dialogs and whether the page
 * finishes. One server serves all tests in the class, and its base URL is kept in
 * ShopSteps.sBaseUrl for the steps' own requests. After each test the located and selected city
 * are cleared and the router is reset, so picks made in one test do not carry into the next.
 */
package com.health.shop;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.app.AppHost;
import com.health.shop.address.addressselect.AddressSelectActivity;
import com.health.shop.messgae.MessageActivity;
import com.health.shop.shop.shopcategory.ShopCategoryActivity;
import com.health.shop.shop.shopdetail.ShopDetailActivity;
import com.pridenia.ModuleManager;
import com.pridenia.core.event.AreaEntity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.health.shop.ShopSteps.next;
import static com.health.shop.ShopSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the shop's first-part jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The base URL is stored where ShopSteps.session and ShopSteps.get build their request
        // URLs.
        ShopSteps.sBaseUrl = AppHost.startServer().baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        // With null, session makes no login request and stores an empty token in both SPUtils and
        // HttpDataSource, so every test here runs logged out, whatever an earlier class left
        // behind.
        ShopSteps.session(null);
        AppHost.launch();
    }

    @After
    public void tearDown() {
        // The located and selected city live in the shop API beyond a single test;
        // locatedCityHeaderPicksThatCity sets both, so they are reset to null here.
        ModuleManager.getShopApi().setLocateCity(null);
        ModuleManager.getShopApi().setSelectCity(null);
        AppHost.resetRouter();
    }

    @Test
    public void loggedOutDetailHasNoAddressAndKeepsFavouritesAlone() throws Exception {
        // The helper waits until the price is filled in, so the product has loaded before the
        // address and the heart are checked.
        ShopDetailActivity detail = detail(1);
        ImageView heart = detail.findViewById(R.id.iv_collected);

        assertEquals("", text(detail, R.id.tv_address));
        // While logged out, tapping the heart must leave it on the normal drawable;
        // getCreatedFromResId compares the resource the image was made from.
        heart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.shop_collect_normal, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownProductShowsTheServersMessage() throws Exception {
        // The server does not know product 999 and answers with an error message, which the page
        // shows as a toast.
        ModuleManager.getShopApi().openShopDetailPageActivity(999);
        ShopDetailActivity detail = next(ShopDetailActivity.class);

        AppHost.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No product data arrived, so the price field stays empty.
        assertEquals("", text(detail, R.id.tv_price));
        // Waits until the latest dialog has closed, so the taps below act on the page as the
        // failed load left it.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // without the product, its comments and question entries do nothing
        detail.findViewById(R.id.tv_comment_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_messgae).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither tap closed the page.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void questionNeedsTextAndARefusalKeepsIt() throws Exception {
        ModuleManager.getShopApi().openMessageActivity(1);
        MessageActivity ask = next(MessageActivity.class);
        TextView commit = ask.findViewById(R.id.tv_feed_back_commit);
        EditText text = ask.findViewById(R.id.et_feed_back);

        // With the text box still empty, the commit button is not in its selected state.
        assertFalse(commit.isSelected());

        // logged out: the stand-in refuses the question
        text.setText("有赠品吗？");
        commit.performClick();
        // The logged-out request is refused with the server's message as a toast; the page stays
        // open and keeps the typed text.
        AppHost.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ask.isFinishing());
        assertEquals("有赠品吗？", text.getText().toString());
    }

    @Test
    public void choosingASubcategoryResetsTheSortToSalesDescending() throws Exception {
        ModuleManager.getShopApi().openShopCategoryPageActivity(1, "营养保健");
        ShopCategoryActivity category = next(ShopCategoryActivity.class);
        RecyclerView subs = category.findViewById(R.id.recycler_category);
        RecyclerView products = category.findViewById(R.id.recycler_view);
        // expectRows keeps polling because the list is filled from requests answered on other
        // threads; these three rows are the order before any sort header is tapped.
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList("康源 维生素C咀嚼片", "乳清蛋白粉 900g", "深海鱼油软胶囊"));
        // Tapping the price header shows the price arrow and reorders the same three products.
        category.findViewById(R.id.tv_price).performClick();
        assertEquals(View.VISIBLE, category.findViewById(R.id.iv_price_div).getVisibility());
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList("乳清蛋白粉 900g", "深海鱼油软胶囊", "康源 维生素C咀嚼片"));

        // rows lays the subcategory list out so that its child views exist; without this,
        // getChildAt(1) finds no row.
        ShopSteps.rows(subs, R.id.tv_category);
        subs.getChildAt(1).findViewById(R.id.tv_category).performClick();

        // Picking a subcategory brings back the sales arrow and hides the price arrow, and only
        // that subcategory's one product is listed.
        assertEquals(View.VISIBLE, category.findViewById(R.id.iv_sell_div).getVisibility());
        assertEquals(View.GONE, category.findViewById(R.id.iv_price_div).getVisibility());
        ShopSteps.expectRows(products, R.id.tv_name, Arrays.asList("康源 维生素C咀嚼片"));
    }

    @Test
    public void locatedCityHeaderPicksThatCity() throws Exception {
        // A hand-made located city, passed straight to the city picker.
        AreaEntity located = new AreaEntity();
        located.name = "十堰市";
        located.adcode = "4203";
        ModuleManager.getShopApi().openCitySelectPageActivity(located);
        AddressSelectActivity picker = next(AddressSelectActivity.class);
        // The header shows a fixed prefix followed by the located city's name.
        assertEquals("当前定位城市 十堰市", text(picker, R.id.tv_location_address));
        // Tapping the header closes the picker and makes the located city the selected one.
        picker.findViewById(R.id.tv_location_address).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("十堰市", ModuleManager.getShopApi().getSelectCity().name);

        // with no located city, the header picks nothing
        ModuleManager.getShopApi().openCitySelectPageActivity(null);
        AddressSelectActivity unlocated = next(AddressSelectActivity.class);
        // With no located city, the tap leaves the picker open, and the selected city is still the
        // one picked above.
        unlocated.findViewById(R.id.tv_location_address).performClick();
        assertFalse(unlocated.isFinishing());
        assertEquals("十堰市", ModuleManager.getShopApi().getSelectCity().name);
    }

    /**
     * Opens the product page the way other pages do, then waits for a non-empty price so callers
     * see the loaded product.
     */
    private static ShopDetailActivity detail(long productId) throws Exception {
        ModuleManager.getShopApi().openShopDetailPageActivity(productId);
        ShopDetailActivity detail = next(ShopDetailActivity.class);
        AppHost.waitFor(() -> text(detail, R.id.tv_price).length() > 0);
        return detail;
    }
}
