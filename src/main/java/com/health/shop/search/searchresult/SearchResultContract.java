/*
 * Pairs the search result screen with its presenter: the presenter runs search and add-to-cart
 * requests and the view receives the outcomes. isRefresh is passed through unchanged so the view
 * can tell a reload of page one from an appended page.
 */
package com.health.shop.search.searchresult;

import com.health.shop.data.remote.entity.ProductListEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface SearchResultContract {

    interface View extends BaseView {
        void getSearchResultSuc(List<ProductListEntity> list,boolean isRefresh);

        void getSearchResultFail(boolean isRefresh);

        void addShopCartSuc();
    }

    interface Presenter extends BasePresenter {

        void getSearchResult(String name,String order_by_key,String filter,int page,boolean isLoading,boolean isRefresh);
        void addShopCart(long goodsId,long skuId,int count);
    }
}
