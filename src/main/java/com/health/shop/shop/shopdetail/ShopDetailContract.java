/*
 * MVP contract for the product detail screen. In the shown presenter each request has one success
 * callback here, and failures are shown as toasts instead of being reported back to the view.
 */
package com.health.shop.shop.shopdetail;

import com.health.entity.ConfirmOrderEntity;
import com.health.shop.data.remote.entity.ShopDetailData;
import com.health.shop.data.remote.entity.ShopShareEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface ShopDetailContract {
    interface View extends BaseView {
        /**
         * When the user is not logged in, the data carries a null address and a false collect
         * flag, because only the product detail is fetched.
         */
        void getShopDetailDataSuc(ShopDetailData data);
        void getShopShareSuc(ShopShareEntity entity);
        void addShopCartSuc();
        void collectAddSuc();
        void collectCancelSuc();
        void confirmOrderSuc(ConfirmOrderEntity entity);
    }

    interface Presenter extends BasePresenter {
        void getShopDetailData(long shopId);
        void getShopShare(long shopId);
        void collectAdd(long storeId);
        void collectCancel(long storeId);
        void addShopCart(long shopId, long skuId, int quantity);
        /**
         * Takes only the product id; the presenter adds the purchase type and quantity itself.
         */
        void confirmOrder(long shopId);
    }
}
