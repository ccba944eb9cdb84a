/*
 * Declares the two sides of the shop category screen. The presenter requests a product page for a
 * category pair, the second-level categories of a category, and an add-to-cart. It reports each
 * outcome back through the view's callbacks. The isRefush flag given to getByCategory comes back
 * unchanged in the success or failure callback, so the view can tell a refresh from a further
 * page.
 */
package com.health.shop.shop.shopcategory;

import com.health.shop.data.remote.entity.ProductListEntity;
import com.health.shop.data.remote.entity.TwoCategoryEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface ShopCategoryContract {
    interface View extends BaseView {
        void getByCategorySuc(List<ProductListEntity> list, boolean isRefush);

        void getByCategoryFail(boolean isRefush);

        void getCatalogList2Suc(List<TwoCategoryEntity> twoCategoryEntity);

        void addShopCartSuc();
    }

    interface Presenter extends BasePresenter {
        void getByCategory(long categoryId, long categoryIdTwo, String sortType, String sortName,
                           int pageIndex, boolean showLoading, boolean isRefush);

        void getCatalogList2(long categoryId);

        void addShopCart(long productsId, long promotionPrice, int quantity);
    }
}
