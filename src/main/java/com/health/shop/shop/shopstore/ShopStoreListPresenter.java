/*
 * Turns the fragment's page requests into StoreShopListApi calls, sends them through the shared
 * ShopRepository remote source and passes each reply back to the view. It holds only the view, so
 * init and destroy have nothing to set up or release, and several requests can be in flight at
 * once.
 */
package com.health.shop.shop.shopstore;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.StoreShopListApi;
import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.pridenia.core.http.api.GenericListResp;

public class ShopStoreListPresenter implements ShopStoreListContract.Presenter {

    private static final String TAG = "ShopStoreListPresenter";

    private final ShopStoreListContract.View mView;

    public ShopStoreListPresenter(ShopStoreListContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getStoreShopList(long storeId, String categoryId, String orderField, String orderSide, int pageNo, boolean showLoading, final boolean isRefush) {
        if (showLoading) {
            mView.showLoading();
        }
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView,
                new StoreShopListApi(storeId, categoryId, orderField, orderSide, pageNo),
                new ShopRemoteDataSource.OnSendDataListener<GenericListResp<ShopDetailEntity>>() {
                    @Override
                    public void onSendDataSucc(GenericListResp<ShopDetailEntity> shopDetailEntityGenericListResp) {
                        mView.hideLoading();
                        // Only successful replies arrive here; a failed one goes to onError, which
                        // tells the view.
                        if (shopDetailEntityGenericListResp.isSuccess()) {
                            mView.getStoreShopListSuc(shopDetailEntityGenericListResp.getList(), isRefush);
                        } else {
                            ToastUtils.showShort("获取失败");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                        // The view gets the same isRefush flag, so it steps pageNo back only after
                        // a failed load-more.
                        mView.getStoreShopListFail(isRefush);
                    }
                });
    }
}
