/*
 * Checks the cart and checkout pages, with totals traced from the prices the tests imply: product
 * 1's sku 101 at 39.9, product 6's sku 601 at 99 from a second seller, and product 3's sku 301 at
 * 128.0. Items are either added through the SKU picker on a detail page or posted straight to the
 * server before the cart opens. The cart shows a seller header row followed by that seller's
 * items.
 */
package com.health.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.health.app.AppHost;
import com.health.shop.order.confirmorder.ConfirmOrderActivity;
import com.health.shop.shop.shopcart.ShopCartActivity;
import com.health.shop.shop.shopdetail.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Adding to the cart, the cart itself, and checking out from it or from the detail page. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopPages {

    private static ShopCartActivity cart() throws Exception {
        // 我的 → 购物车
        click(tab(3).findViewById(R.id.tv_mine_shop_car));
        return next(ShopCartActivity.class);
    }

    @Test
    public void addsTheChosenSkuToTheCart() throws Exception {
        AppHost.launch();
        ShopDetailActivity detail = detail(1);
        click(detail.findViewById(R.id.tv_shop_cart));
        // pickSku is given the sku index plus the price and stock texts expected in the picker.
        pickSku(1, "￥69.9", "库存：100");
        waitForToast("加入购物车成功");

        click(detail.findViewById(R.id.tv_cart));
        ShopCartActivity cart = next(ShopCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // Two rows: the seller header and the one item under it.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("200片/瓶", text(row(list, 1), R.id.tv_sku_no));
        // The total equals the single ticked item's price.
        assertEquals("69.9", text(cart.getWindow().getDecorView(), R.id.tv_money));
    }

    @Test
    public void productWithoutSkusHasNoStock() throws Exception {
        AppHost.launch();
        ShopDetailActivity detail = detail(11);
        click(detail.findViewById(R.id.tv_shop_cart));
        // Product 11 has no skus, so adding it is refused.
        waitForToast("该商品没有库存");
    }

    private static void putInCart(long productId, long skuId, int quantity) throws Exception {
        // Posts straight to the server, bypassing the UI, so the cart page loads these items when
        // it opens.
        post("cart/add", "product_id=" + productId + "&product_sku_id=" + skuId + "&quantity=" + quantity);
    }

    private static String money(ShopCartActivity cart) {
        return text(cart.getWindow().getDecorView(), R.id.tv_money);
    }

    @Test
    public void cartGroupsBySellerAndTotalsTheTickedItems() throws Exception {
        putInCart(1, 101, 1);
        putInCart(6, 601, 1);
        putInCart(3, 301, 2);
        ShopCartActivity cart = cart();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // Five rows: two seller headers and three items, with product 3 joining product 1 under
        // the first header. The starting total 394.9 is 39.9 + 99 + 2 × 128.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // the second item of the first seller joins its group
        assertEquals("康源大药房", text(row(list, 0), R.id.tv_sale_name));
        assertEquals("深海鱼油软胶囊", text(row(list, 2), R.id.tv_name));
        assertEquals("安心医疗器械旗舰店", text(row(list, 3), R.id.tv_sale_name));
        assertEquals("394.9", money(cart));

        click(cart.findViewById(R.id.tv_select_all));
        // Everything starts ticked, so tapping select all clears every item; the total drops to 0
        // and pay is refused.
        AppHost.waitFor(() -> money(cart).equals("0"));
        click(cart.findViewById(R.id.tv_pay));
        waitForToast("请选择商品");

        click(row(list, 3).findViewById(R.id.tv_sale_name));
        // Tapping the second seller's header ticks its item, for 99; ticking row 1 then adds 39.9,
        // giving 138.9.
        AppHost.waitFor(() -> money(cart).equals("99"));
        click(row(list, 1).findViewById(R.id.cb_select));
        AppHost.waitFor(() -> money(cart).equals("138.9"));

        click(row(list, 1).findViewById(R.id.ll_add));
        // Plus makes row 1 two units, 138.9 + 39.9 = 178.8. Minus brings it back to one, and a
        // further minus keeps it at one.
        AppHost.waitFor(() -> money(cart).equals("178.8"));
        click(row(list, 1).findViewById(R.id.ll_sub));
        AppHost.waitFor(() -> money(cart).equals("138.9"));
        click(row(list, 1).findViewById(R.id.ll_sub));
        assertEquals("1", text(row(list, 1), R.id.tv_num));

        row(list, 4).performLongClick();
        // A long press on product 6's row deletes it after confirmation. That leaves one header
        // and two items, with only row 1's 39.9 ticked.
        confirm();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("39.9", money(cart));
    }

    /** The bar under the list (the rows have a tv_num too). */
    private static View bottomBar(ConfirmOrderActivity confirm) {
        // Returns tv_pay's parent so that tv_num is looked up in the bar and not in a row.
        return (View) confirm.findViewById(R.id.tv_pay).getParent();
    }

    @Test
    public void checksOutFromTheCartOrBuysNow() throws Exception {
        putInCart(1, 101, 1);
        putInCart(6, 601, 1);
        ShopCartActivity cart = cart();
        AppHost.waitFor(() -> money(cart).equals("138.9"));
        click(cart.findViewById(R.id.tv_pay));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Two items, one from each seller.
        assertEquals("共2件", text(bottomBar(confirm), R.id.tv_num));
        // 138.9 and the second seller's freight of 8
        assertEquals("￥146.9", text(confirm.getWindow().getDecorView(), R.id.tv_money));

        // Buying now from product 3's detail skips the cart: the sku at index 0, one unit, and a
        // total of 128.0.
        ShopDetailActivity detail = detail(3);
        click(detail.findViewById(R.id.tv_shop_buy));
        pickSku(0, "￥128.0", "库存：150");
        confirm = next(ConfirmOrderActivity.class);
        assertEquals("共1件", text(bottomBar(confirm), R.id.tv_num));
        assertEquals("￥128.0", text(confirm.getWindow().getDecorView(), R.id.tv_money));
    }
}
