/*
 * Declares what the followed-items screen and its presenter ask of each other: the presenter
 * fetches product and shop lists, and the view shows them and reports its selected tab.
 */
package com.health.mine.myattention;

import com.health.mine.data.remote.entity.AttentionProductData;
import com.health.mine.data.remote.entity.AttentionShopData;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface MyAttentionContract {
    interface View extends BaseView {

        void onRefreshProductListSuccess(List<AttentionProductData> list);

        void onRefreshShopListSuccess(List<AttentionShopData> list);

        void onLoadMoreProductListSuccess(List<AttentionProductData> list);

        void onLoadMoreShopListSuccess(List<AttentionShopData> list);

        /**
         * 0 selects products and 1 selects shops, as the presenter reads it.
         */
        int getCurrentTab();

    }

    interface Presenter extends BasePresenter {

        void getProductList();

        void getShopList();

    }
}
