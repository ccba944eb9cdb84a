/*
 * Declares the two sides of the cart page's split between display and requests. Each presenter
 * request has a matching success callback on the view, such as cartAdd with cartAddSuc and
 * cartDelete with cartDeleteSuc. Each callback echoes the request's arguments, so the view can
 * apply the change to its local list without reloading. Sku ids travel as a comma-separated
 * string, and check uses 1 for selected and 0 for unselected.
 */
package com.health.shop.shop.shopcart;

import com.health.entity.ConfirmOrderEntity;
import com.health.shop.data.remote.entity.ShopCartSection;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

/**
 * 购物车页面
 */

public interface ShopCartContract {
    /**
     * The view applies each reported change to its rows, then recomputes the totals and redraws
     * the list.
     */
    interface View extends BaseView {
        /**
         * 获取购物车成功
         */
        public void getShopCartListSuc(List<ShopCartSection> list);

        /**
         * 添加购物车商品成功
         */
        public void cartAddSuc(long product_id, long product_sku_id, int quantity);

        /**
         * 更改商品选择状态
         */
        public void cartCheckedSuc(String product_sku_ids, int check);

        /**
         * 清空购物车商品成功
         */
        public void cartClearSuc();

        /**
         * 删除购物车商品成功
         */
        public void cartDeleteSuc(String product_sku_ids);

        /**
         * 购物车商品数量减少成功
         */
        public void cartSubtractSuc(long product_id, long product_sku_id, int quantity);

        /**
         * 确认订单成功
         */
        public void confirmOrderSuc(ConfirmOrderEntity confirmOrderEntity);
    }

    /**
     * The activity builds the presenter with itself as view, calls init once, and calls destroy
     * when it is destroyed.
     */
    interface Presenter extends BasePresenter {


        /**
         * 获取购物车商品列表
         */
        void getShopCartList();

        /**
         * 添加购物车商品
         */
        public void cartAdd(long product_id, long product_sku_id, int quantity);

        /**
         * 更改商品选择状态
         */
        public void cartChecked(String product_sku_ids, int check);

        /**
         * 清空购物车商品
         */
        public void cartClear();

        /**
         * 删除购物车商品
         */
        public void cartDelete(String product_sku_ids);

        /**
         * 购物车商品数量减少
         */
        public void cartSubtract(long product_id, long product_sku_id, int quantity);

        /**
         * 确认订单
         */
        public void confirmOrder();
    }
}
