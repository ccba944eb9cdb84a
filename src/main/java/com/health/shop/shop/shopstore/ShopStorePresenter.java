/*
 * Loads a store's details and the user's collect state for ShopStoreContract.View, and adds or
 * removes the store from the user's collection. getStoreData picks a path by login state. When
 * logged in, it runs the detail and collect-check requests together with RxJava and merges them
 * into one StoreDetailData; otherwise it sends only the detail request through the ShopRepository
 * remote source and marks the store as not collected. Each request shows the loading view first
 * and hides it on every reply or error, and failures show as a short toast.
 */
package com.health.shop.shop.shopstore;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.CheckStoreCollectApi;
import com.health.shop.data.remote.api.CollectStoreAddApi;
import com.health.shop.data.remote.api.CollectStoreCancelApi;
import com.health.shop.data.remote.api.StoreDetailApi;
import com.health.shop.data.remote.entity.StoreDetailData;
import com.health.shop.data.remote.entity.StoreDetailEntity;
import com.health.utils.LoginToCUtils;
import com.pridenia.core.http.api.ApiErrorConsumer;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.api.Resp;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShopStorePresenter implements ShopStoreContract.Presenter {

    private static final String TAG = "ShopStorePresenter";

    private final ShopStoreContract.View mView;

    /**
     * Holds the zipped detail-and-collect subscription, which clear() in destroy disposes so no
     * result reaches a view that is gone; the sendData requests are not added here.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public ShopStorePresenter(ShopStoreContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        mDisposables.clear();
    }

    @Override
    public void getStoreData(long id) {
        mView.showLoading();
        // Both streams run on the io scheduler, deliver on the main thread and hand errors to the
        // shared ApiErrorConsumer before the subscriber's own error handler sees them. Nothing is
        // sent until they are subscribed, so in the logged-out branch neither is ever used.
        Flowable<GenericResp<StoreDetailEntity>> detailF = new StoreDetailApi(id).build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer);

        Flowable<GenericResp<String>> checkStoreCollectF = new CheckStoreCollectApi(id).build()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer);

        if (LoginToCUtils.checkLogin(false)) {   //已经登录 同时调用收藏接口
            // zip waits for one reply from each request and pairs them, so the view gets a single
            // callback; an error in either request ends the whole stream.
            mDisposables.add(Flowable.zip(detailF, checkStoreCollectF, new BiFunction<GenericResp<StoreDetailEntity>, GenericResp<String>, StoreDetailData>() {
                @Override
                public StoreDetailData apply(GenericResp<StoreDetailEntity> detailEntities, GenericResp<String> collectEntity) throws Exception {
                    // The store counts as collected only when the check body is exactly "1". If
                    // either reply is not successful, null is returned; RxJava 2 does not accept
                    // null items, so the stream fails and the error consumer below handles it.
                    if (detailEntities.isSuccess() && collectEntity.isSuccess()) {
                        return new StoreDetailData(detailEntities.getBody(), "1".equals(collectEntity.getBody()));
                    }
                    return null;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StoreDetailData>() {
                        @Override
                        public void accept(StoreDetailData storeDetailData) throws Exception {
                            mView.hideLoading();
                            mView.getStoreDataSuc(storeDetailData);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any failure here, whether from either request or from the null
                            // above, toasts the throwable's message and hides the loading view,
                            // with no success callback.
                            ToastUtils.showShort(throwable.getMessage());
                            throwable.printStackTrace();
                            mView.hideLoading();
                        }
                    }));
        } else {// 未登录调用店铺信息接口并不判断收藏接口
            // Only StoreDetailApi is sent for the same id, and collected is passed as false.
            ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView,
                    new StoreDetailApi(id),
                    new ShopRemoteDataSource.OnSendDataListener<GenericResp<StoreDetailEntity>>() {
                        @Override
                        public void onSendDataSucc(GenericResp<StoreDetailEntity> resp) {
                            mView.hideLoading();
                            if (resp.isSuccess()) {
                                StoreDetailData storeDetailData = new StoreDetailData(resp.getBody(), false);
                                mView.getStoreDataSuc(storeDetailData);
                            } else {
                                ToastUtils.showShort(resp.getMessage());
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

    @Override
    public void collectAdd(long storeId) {
        mView.showLoading();
        // A successful reply calls collectAddSuc; an unsuccessful one toasts the server message
        // and calls nothing on the view.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new CollectStoreAddApi(storeId),
                new ShopRemoteDataSource.OnSendDataListener<Resp>() {
                    @Override
                    public void onSendDataSucc(Resp resp) {
                        mView.hideLoading();
                        if (resp.isSuccess()) {
                            mView.collectAddSuc();
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void collectCancel(long storeId) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new CollectStoreCancelApi(storeId),
                new ShopRemoteDataSource.OnSendDataListener<Resp>() {
                    @Override
                    public void onSendDataSucc(Resp resp) {
                        mView.hideLoading();
                        if (resp.isSuccess()) {
                            mView.collectCancelSuc();
                        } else {
                            ToastUtils.showShort(resp.getMessage());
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
