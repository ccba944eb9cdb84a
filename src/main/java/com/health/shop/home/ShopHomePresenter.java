/*
 * Loads the shop home page content from seven remote list requests run at once and hands it to the
 * view as one `ShopHomeData`; a second method refreshes only the two banner lists. Each request
 * runs on the io scheduler and is observed on the main thread. `zip` waits for one result from
 * every request and combines them, and the combined value reaches the view on the main thread.
 * Each subscription is added to one `CompositeDisposable`, which `destroy` clears so that late
 * results are dropped. `showLoading` is called before each load, and `hideLoading` on both success
 * and error.
 */
package com.health.shop.home;

import com.health.entity.SubjectListEntity;
import com.health.shop.data.remote.api.BannerApi;
import com.health.shop.data.remote.api.IconApi;
import com.health.shop.data.remote.api.PromotionNewApi;
import com.health.shop.data.remote.api.RecommendListApi;
import com.health.shop.data.remote.api.SpecialistRecommendApi;
import com.health.shop.data.remote.api.SubjectListApi;
import com.health.shop.data.remote.entity.BannerEntity;
import com.health.shop.data.remote.entity.IconEntity;
import com.health.shop.data.remote.entity.RecommendListEntity;
import com.health.shop.data.remote.entity.ShopHomeData;
import com.pridenia.core.http.api.ApiErrorConsumer;
import com.pridenia.core.http.api.GenericListResp;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function7;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the shop home data and passes it to the view. init does nothing; destroy disposes the requests still running.
 */
public class ShopHomePresenter implements ShopHomeContract.Presenter {
    private static final String TAG = ShopHomePresenter.class.getSimpleName();
    private final ShopHomeContract.View mView;
    /**
     * `clear` disposes the running requests but keeps this container usable, so new loads can
     * still be added after `destroy`.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public ShopHomePresenter(ShopHomeContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        mDisposables.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getShopHomeData(String adcode) {
        // Both consumers below call `hideLoading`, so the loading state ends whichever way the zip
        // finishes.
        mView.showLoading();

        // The order of the sources must match the `Function7` parameter order. The recommend,
        // promotion and specialist sources all produce `RecommendListEntity` lists, so swapping
        // two of them would still compile but put lists in the wrong places. If any source errors,
        // the shared error consumer runs first, then zip errors and the other requests are
        // cancelled.
        mDisposables.add(Flowable.zip(
                new BannerApi(adcode, "1", 2).build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new IconApi().build().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new RecommendListApi(20, 1).build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new PromotionNewApi(20, 1).build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new SpecialistRecommendApi(20, 1).build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new BannerApi(adcode, "2", 2).build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new SubjectListApi(20, 1).build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new Function7<GenericListResp<BannerEntity>, GenericListResp<IconEntity>,
                        GenericListResp<RecommendListEntity>, GenericListResp<RecommendListEntity>,
                        GenericListResp<RecommendListEntity>, GenericListResp<BannerEntity>,
                        GenericListResp<SubjectListEntity>, ShopHomeData>() {
                    @Override
                    public ShopHomeData apply(GenericListResp<BannerEntity> bannerResp, GenericListResp<IconEntity> iconResp, GenericListResp<RecommendListEntity> recommendResp, GenericListResp<RecommendListEntity> promotionResp, GenericListResp<RecommendListEntity> specialResp, GenericListResp<BannerEntity> banner2Resp, GenericListResp<SubjectListEntity> subjectResp) throws Exception {
                        // Every one of the seven responses must report success; one failure
                        // discards all of the data.
                        if (bannerResp.isSuccess() && iconResp.isSuccess() && recommendResp.isSuccess() && promotionResp.isSuccess() &&
                                specialResp.isSuccess() && banner2Resp.isSuccess() && subjectResp.isSuccess()) {
                            return new ShopHomeData(bannerResp.getList(), iconResp.getList(), recommendResp.getList(), promotionResp.getList(),
                                    specialResp.getList(), banner2Resp.getList(), subjectResp.getList());
                        } else {
                            // RxJava 2 rejects null values, so a null here becomes a
                            // `NullPointerException` in the stream and the error consumer runs
                            // instead of the success one.
                            return null;
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShopHomeData>() {
            @Override
            public void accept(ShopHomeData shopHomeData) throws Exception {
                // The view is taken out of its loading state before it receives the data.
                mView.hideLoading();
                mView.getShopHomeDataSuc(shopHomeData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error the view receives no data, only hideLoading and the failure.
                throwable.printStackTrace();
                mView.hideLoading();
                mView.getShopHomeDataFail();
            }
        }));
    }


    /**
     * Same zip pattern as `getShopHomeData`, but with only the two banner requests and
     * `BannerApi.HEALTH_SHOP_HOME` as the third argument.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getBanner(String adcode) {
        mView.showLoading();
        mDisposables.add(Flowable.zip(
                new BannerApi(adcode, "1", BannerApi.HEALTH_SHOP_HOME).build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new BannerApi(adcode, "2", BannerApi.HEALTH_SHOP_HOME).build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new BiFunction<GenericListResp<BannerEntity>, GenericListResp<BannerEntity>, ShopHomeData>() {
                    @Override
                    public ShopHomeData apply(GenericListResp<BannerEntity> bannerResp, GenericListResp<BannerEntity> banner2Resp) throws Exception {
                        if (bannerResp.isSuccess() && banner2Resp.isSuccess()) {
                            // The other five lists are passed as null, so the view's `getBanner`
                            // may read only the two banner lists from this object.
                            return new ShopHomeData(bannerResp.getList(), null,
                                    null, null, null, banner2Resp.getList(), null);
                        } else {
                            return null;
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShopHomeData>() {
            @Override
            public void accept(ShopHomeData bannerEntityGenericListResp) throws Exception {
                mView.hideLoading();
                mView.getBanner(bannerEntityGenericListResp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Unlike `getShopHomeData`, no failure callback is made; the view only leaves its
                // loading state.
                throwable.printStackTrace();
                mView.hideLoading();
            }
        }));
    }
}
