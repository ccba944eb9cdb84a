package com.health.shop;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.health.app.AppHost;
import com.health.shop.order.confirmorder.ConfirmOrderActivity;
import com.health.shop.shop.shopcart.ShopCartActivity;
import com.health.shop.shop.shopdetail.ShopDetailActivity;
import com.pridenia.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Adding to the cart, the cart itself, and checking out from it or from the detail page. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ShopPages {

    private static ShopDetailActivity detail(long productId) throws Exception {
        AppHost.launch();
        ModuleManager.getShopApi().openShopDetailPageActivity(productId);
        ShopDetailActivity detail = next(ShopDetailActivity.class);
        AppHost.waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.tv_price).isEmpty());
        return detail;
    }

    /** Picks the SKU at index in the open SKU dialog and confirms it. */
    private static void pickSku(int index, String price, String stock) {
        Dialog sku = ShadowDialog.getLatestDialog();
        ((RadioGroup) sku.findViewById(R.id.rg_view)).check(index);
        assertEquals(price, text(sku.getWindow().getDecorView(), R.id.tv_price));
        assertEquals(stock, text(sku.getWindow().getDecorView(), R.id.tv_sku));
        click(sku.findViewById(R.id.tv_commit));
    }

    private static ShopCartActivity cart() throws Exception {
        // 我的 → 购物车
        click(tab(3).findViewById(R.id.tv_mine_shop_car));
        return next(ShopCartActivity.class);
    }

    @Test
    public void addsTheChosenSkuToTheCart() throws Exception {
        ShopDetailActivity detail = detail(1);
        click(detail.findViewById(R.id.tv_shop_cart));
        pickSku(1, "￥69.9", "库存：100");
        waitForToast("加入购物车成功");

        click(detail.findViewById(R.id.tv_cart));
        ShopCartActivity cart = next(ShopCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("200片/瓶", text(row(list, 1), R.id.tv_sku_no));
        assertEquals("69.9", text(cart.getWindow().getDecorView(), R.id.tv_money));
    }

    @Test
    public void productWithoutSkusHasNoStock() throws Exception {
        ShopDetailActivity detail = detail(11);
        click(detail.findViewById(R.id.tv_shop_cart));
        waitForToast("该商品没有库存");
    }
}
