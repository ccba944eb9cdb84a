/*
 * MVP contract for the store page: the presenter loads the store data and follows or unfollows it,
 * and the view gets one callback for each success.
 */
package com.health.shop.shop.shopstore;

import com.health.shop.data.remote.entity.StoreDetailData;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface ShopStoreContract {
    interface View extends BaseView {
        /**
         * In the shown activity this fills the header and the follow state and rebuilds the
         * category tabs.
         */
        void getStoreDataSuc(StoreDetailData data);
        void collectAddSuc();
        void collectCancelSuc();
    }

    interface Presenter extends BasePresenter {
        void getStoreData(long storeId);
        void collectAdd(long storeId);
        void collectCancel(long storeId);
    }
}
