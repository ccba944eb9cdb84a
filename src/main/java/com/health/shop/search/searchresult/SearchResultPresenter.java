/*
 * Runs search and add-to-cart requests through the shop repository's remote data source and
 * reports outcomes to the view it was built with. Each request may show loading on the view, and
 * every callback hides it and shows a toast on errors. For search, the isRefresh flag is captured
 * by the callback and handed back to the view unchanged. init and destroy do no work.
 */
package com.health.shop.search.searchresult;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.ProductListApi;
import com.health.shop.data.remote.api.ShopCartAddApi;
import com.health.shop.data.remote.entity.ProductListEntity;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.api.GenericResp;

public class SearchResultPresenter implements SearchResultContract.Presenter {

    private static final String TAG = SearchResultPresenter.class.getSimpleName();

    private final SearchResultContract.View mView;

    public SearchResultPresenter(SearchResultContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void getSearchResult(String name,String order_by_key,String filter,int page,boolean isLoading,boolean isRefresh) {
        // With isLoading false showLoading is skipped, yet hideLoading still runs in both
        // callbacks below.
        if(isLoading) mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ProductListApi(name,order_by_key,filter,page), new ShopRemoteDataSource.OnSendDataListener<GenericListResp<ProductListEntity>>() {
            @Override
            public void onSendDataSucc(GenericListResp<ProductListEntity> result) {
                mView.hideLoading();
                // Only successful replies arrive here; a failed one goes to onError, which tells the
                // view.
                if (result.isSuccess()) {
                    mView.getSearchResultSuc(result.getList(),isRefresh);
                } else {
                    // A reply without success only shows a toast; getSearchResultFail is not
                    // called on this path.
                    ToastUtils.showShort("发送失败");
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                ToastUtils.showShort(message);
                // Passing isRefresh back lets the view decide whether to move its page number
                // back.
                mView.getSearchResultFail(isRefresh);
            }
        });
    }

    @Override
    public void addShopCart(long goodsId, long skuId, int count) {
        // Unlike search, add-to-cart always shows loading.
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ShopCartAddApi(goodsId,skuId,count), new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
            @Override
            public void onSendDataSucc(GenericResp<Object> result) {
                mView.hideLoading();
                if (result.isSuccess()) {
                    mView.addShopCartSuc();
                } else {
                    // A reply without success shows the server's message, and addShopCartSuc is
                    // not called.
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
