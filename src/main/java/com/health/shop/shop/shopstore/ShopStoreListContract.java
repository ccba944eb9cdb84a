/*
 * MVP contract for one store product list tab: the presenter fetches a page of products by store,
 * root category and sort, and the view gets either the list or a failure.
 */
package com.health.shop.shop.shopstore;

import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface ShopStoreListContract {
    interface View extends BaseView {
        void getStoreShopListSuc(List<ShopDetailEntity> shopDetailEntities, boolean isRefush);

        void getStoreShopListFail(boolean isRefush);
    }

    interface Presenter extends BasePresenter {
        /**
         * showLoading and isRefush are separate flags, so a request can skip the loading view
         * whether it refreshes or not.
         */
        void getStoreShopList(long storeId, String rootCategoryId, String orderField, String orderSide, int page, boolean showLoading, boolean isRefush);
    }
}
