/*
 * Presenter for the product detail screen. Each request shows the loading view, sends an API call
 * and, on success, calls the matching view callback; failures hide the loading view and show a
 * toast. The detail load branches on login: a logged-in user gets the product, the default address
 * and the collect state from three requests zipped into one ShopDetailData, while others get only
 * the product. Only the zipped subscription is held in mDisposables, and destroy() clears it.
 */
package com.health.shop.shop.shopdetail;

import com.blankj.utilcode.util.ToastUtils;
import com.health.api.shop.AddressEntity;
import com.health.entity.ConfirmOrderEntity;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.AddressListApi;
import com.health.shop.data.remote.api.CheckCollectApi;
import com.health.shop.data.remote.api.CollectAddApi;
import com.health.shop.data.remote.api.CollectCancelApi;
import com.health.shop.data.remote.api.ConfirmOrderApi;
import com.health.shop.data.remote.api.ShopCartAddApi;
import com.health.shop.data.remote.api.ShopDetailApi;
import com.health.shop.data.remote.api.ShopShareApi;
import com.health.shop.data.remote.entity.ShopDetailData;
import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.health.shop.data.remote.entity.ShopShareEntity;
import com.health.utils.LoginToCUtils;
import com.pridenia.core.http.api.ApiErrorConsumer;
import com.pridenia.core.http.api.GenericListDataResp;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.api.Resp;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

public class ShopDetailPresenter  implements ShopDetailContract.Presenter {
    private final static String TAG = ShopDetailPresenter.class.getSimpleName();

    private final ShopDetailContract.View mView;

    /**
     * Tracks only the logged-in detail subscription; requests sent through ShopRemoteDataSource
     * are not added here.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public ShopDetailPresenter(ShopDetailContract.View view){
        mView = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void getShopDetailData(long shopId) {
        // Each path below calls hideLoading when it finishes, on success and on failure alike.
        mView.showLoading();
        // Each source runs its request on the io scheduler and delivers on the main thread;
        // doOnError hands a failure to the shared ApiErrorConsumer before the zip's error consumer
        // sees it.
        final Flowable<GenericResp<ShopDetailEntity>> shopDetailApi = new ShopDetailApi(shopId).build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
        final Flowable<GenericListDataResp<AddressEntity>> addressListApi = new AddressListApi().build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
        final Flowable<GenericResp<Integer>> checkCollectApi = new CheckCollectApi(shopId).build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
        // Login decides between the three-request zip and the single detail request below.
        if (LoginToCUtils.checkLogin(false)){
            // zip emits only after all three responses arrive, one item from each. Because every
            // source already observes on the main thread, this combiner also runs on the main
            // thread.
            mDisposables.add(Flowable.zip(shopDetailApi, addressListApi, checkCollectApi, new Function3<GenericResp<ShopDetailEntity>, GenericListDataResp<AddressEntity>, GenericResp<Integer>, ShopDetailData>() {
                @Override
                public ShopDetailData apply(GenericResp<ShopDetailEntity> shopDetailEntityGenericResp, GenericListDataResp<AddressEntity> addressEntityGenericListDataResp, GenericResp<Integer> integerGenericResp) throws Exception {
                    if (shopDetailEntityGenericResp.isSuccess() && addressEntityGenericListDataResp.isSuccess() && integerGenericResp.isSuccess()){
                        // The address stays null when the list is null or empty, or when no entry
                        // is flagged as default.
                        AddressEntity defaultAddress = null;
                        if (addressEntityGenericListDataResp.getList() != null && addressEntityGenericListDataResp.getList().size() > 0) {
                            // Takes the first entry flagged default and stops. For [A not default,
                            // B default, C default] the result is B.
                            for (AddressEntity addressEntity:addressEntityGenericListDataResp.getList()) {
                                if (addressEntity.isDefault()){
                                    defaultAddress = addressEntity;
                                    break;
                                }
                            }
                        }
                        // The collect state comes from the integer body: 0 gives false, and any
                        // other value, such as 1, gives true.
                        return new ShopDetailData(shopDetailEntityGenericResp.getBody(), defaultAddress, integerGenericResp.getBody() != 0);
                    }else {
                        return null;
                    }
                }

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ShopDetailData>() {
                        @Override
                        public void accept(ShopDetailData shopDetailData) throws Exception {
                            mView.hideLoading();
                            mView.getShopDetailDataSuc(shopDetailData);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Shows the failure message of whichever request failed first, since
                            // zip ends on the first error.
                            ToastUtils.showShort(throwable.getMessage());
                            throwable.printStackTrace();
                            mView.hideLoading();
                        }
                    }));
        }else {
            // Not logged in: only the detail is requested, so the address is left null and the
            // collect flag false.
            ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ShopDetailApi(shopId), new ShopRemoteDataSource.OnSendDataListener<GenericResp<ShopDetailEntity>>() {
                @Override
                public void onSendDataSucc(GenericResp<ShopDetailEntity> result) {
                    if (result.isSuccess()){
                        mView.hideLoading();
                        ShopDetailData shopDetailData = new ShopDetailData(result.getBody(), null, false);
                        mView.getShopDetailDataSuc(shopDetailData);
                    }else {
                        mView.hideLoading();
                        ToastUtils.showShort(result.getMessage());
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    mView.hideLoading();
                    ToastUtils.showShort(errorMessage);
                }
            });
        }
    }

    @Override
    public void getShopShare(long shopId) {
        // No loading view is shown for the share request; a failure only shows a toast.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ShopShareApi(shopId), new ShopRemoteDataSource.OnSendDataListener<GenericResp<ShopShareEntity>>() {
            @Override
            public void onSendDataSucc(GenericResp<ShopShareEntity> result) {
                if (result.isSuccess()){
                    mView.getShopShareSuc(result.getBody());
                }else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Override
    public void collectAdd(long storeId) {
        mView.showLoading();
        // The loading view is hidden before the result is checked, so it closes for both outcomes.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new CollectAddApi(storeId), new ShopRemoteDataSource.OnSendDataListener<Resp>() {
            @Override
            public void onSendDataSucc(Resp result) {
                mView.hideLoading();
                if (result.isSuccess()){
                    mView.collectAddSuc();
                }else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                mView.hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Override
    public void collectCancel(long storeId) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new CollectCancelApi(storeId), new ShopRemoteDataSource.OnSendDataListener<Resp>() {
            @Override
            public void onSendDataSucc(Resp result) {
                mView.hideLoading();
                if (result.isSuccess()){
                    mView.collectCancelSuc();
                }else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                mView.hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Override
    public void addShopCart(long shopId, long skuId, int quantity) {
        mView.showLoading();
        // The quantity and sku are passed to the API as given, with no checks in this method.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ShopCartAddApi(shopId, skuId, quantity), new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
            @Override
            public void onSendDataSucc(GenericResp<Object> result) {
                mView.hideLoading();
                if (result.isSuccess()){
                    mView.addShopCartSuc();
                }else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                mView.hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Override
    public void confirmOrder(long shopId) {
        mView.showLoading();
        // Sends ConfirmOrderApi.TYPE_BUY with this product id and a fixed third argument of 1.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ConfirmOrderApi(ConfirmOrderApi.TYPE_BUY, shopId, 1), new ShopRemoteDataSource.OnSendDataListener<GenericResp<ConfirmOrderEntity>>() {
            @Override
            public void onSendDataSucc(GenericResp<ConfirmOrderEntity> result) {
                mView.hideLoading();
                if (result.isSuccess()){
                    mView.confirmOrderSuc(result.getBody());
                }else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                mView.hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Override
    public void destroy() {
        // clear() disposes the tracked subscription, so a pending zipped result no longer reaches
        // the view, and it leaves the composite usable.
        mDisposables.clear();
    }
}
