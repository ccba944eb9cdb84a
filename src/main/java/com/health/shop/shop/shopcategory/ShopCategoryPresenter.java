/*
 * Implements the category presenter. It sends each request through ShopRepository's remote data
 * source and turns each reply into a toast or a view callback. getByCategory shows loading only
 * when asked to, while the other two requests always show it. Every success and error path hides
 * loading. A server-side failure only toasts, and getByCategoryFail is called only on a transport
 * error of the product request. init and destroy do nothing, so the presenter holds no state
 * beyond the view.
 */
package com.health.shop.shop.shopcategory;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.CatalogListApi;
import com.health.shop.data.remote.api.ProductCategoryListApi;
import com.health.shop.data.remote.api.ShopCartAddApi;
import com.health.shop.data.remote.entity.ProductListEntity;
import com.health.shop.data.remote.entity.TwoCategoryEntity;
import com.pridenia.core.http.api.GenericListDataResp;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.api.GenericResp;

public class ShopCategoryPresenter implements ShopCategoryContract.Presenter {
    private static final String TAG = "ShopCategoryPresenter";
    /**
     * The view that every callback reports to. It is set once in the constructor.
     */
    private final ShopCategoryContract.View mView;

    public ShopCategoryPresenter(ShopCategoryContract.View view) {
        mView = view;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {

    }

    @Override
    public void getByCategory(long categoryId, long categoryIdTwo, String sortType, String sortName,
                              int pageIndex, boolean showLoading, final boolean isRefush) {
        // hideLoading is still called on every reply even when showLoading was false. The view
        // must therefore accept hiding a spinner it never showed.
        if (showLoading) {
            mView.showLoading();
        }
        ShopRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new ProductCategoryListApi(categoryId, categoryIdTwo, sortType, sortName, pageIndex),
                        new ShopRemoteDataSource.OnSendDataListener<GenericListResp<ProductListEntity>>() {
                            @Override
                            public void onSendDataSucc(GenericListResp<ProductListEntity> data) {
                                mView.hideLoading();
                                // When isSuccess is false, the user sees a fixed toast and the
                                // view gets neither getByCategorySuc nor getByCategoryFail. Only
                                // onError below calls the failure callback.
                                if (data.isSuccess()) {
                                    // isRefush is the caller's value, captured as final so the
                                    // anonymous listener can pass it back.
                                    mView.getByCategorySuc(data.getList(), isRefush);
                                } else {
                                    ToastUtils.showShort("发送失败");
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // A transport error shows the message as given, clears the
                                // spinner and tells the view.
                                mView.hideLoading();
                                ToastUtils.showShort(msg);
                                mView.getByCategoryFail(isRefush);
                            }
                        });
    }

    @Override
    public void getCatalogList2(long categoryId) {
        // Loading is always shown here, with no flag to suppress it.
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new CatalogListApi(categoryId),
                        new ShopRemoteDataSource.OnSendDataListener<GenericListDataResp<TwoCategoryEntity>>() {
                            @Override
                            public void onSendDataSucc(GenericListDataResp<TwoCategoryEntity> data) {
                                mView.hideLoading();
                                if (data.isSuccess()) {
                                    mView.getCatalogList2Suc(data.getList());
                                } else {
                                    // Unlike the product request, a server-side failure here shows
                                    // the server's own message. The view gets no failure callback.
                                    ToastUtils.showShort(data.getMessage());
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                mView.hideLoading();
                                // A transport error only toasts and hides loading. The view is not
                                // told that the category list failed.
                                ToastUtils.showShort(msg);
                            }
                        });
    }

    @Override
    public void addShopCart(long productsId, long promotionPrice, int quantity) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new ShopCartAddApi(productsId, promotionPrice, quantity),
                        new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
                            @Override
                            public void onSendDataSucc(GenericResp<Object> data) {
                                mView.hideLoading();
                                if (data.isSuccess()) {
                                    // The reply body is ignored on success. The view learns only
                                    // that the item was added.
                                    mView.addShopCartSuc();
                                } else {
                                    ToastUtils.showShort(data.getMessage());
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                mView.hideLoading();
                                ToastUtils.showShort(msg);
                            }
                        });
    }
}
