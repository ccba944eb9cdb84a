/*
 * Turns the view's requests into network loads and sends the results back to the same view.
 * getBanner goes through the repository's remote data source with one callback. getHomeData fires
 * four list requests on the io scheduler, zips the first item from each into one HomeData, and
 * gives the result, or null, to the view on the main thread.
 */
package com.health.home.home;

import com.health.home.data.HomeRepository;
import com.health.home.data.remote.HomeRemoteDataSource;
import com.health.home.data.remote.api.BannerApi;
import com.health.home.data.remote.api.ContentInformaticaListApi;
import com.health.home.data.remote.api.HealthContentListApi;
import com.health.home.data.remote.api.RecommendListApi;
import com.health.home.data.remote.api.SubjectListApi;
import com.health.home.data.remote.entity.AttentionEntity;
import com.health.home.data.remote.entity.ContentInformaticaEntity;
import com.health.home.data.remote.entity.HealthContentEntity;
import com.health.home.data.remote.entity.HomeData;
import com.health.home.data.remote.entity.RecommendListEntity;
import com.health.home.data.remote.entity.SubjectListEntity;
import com.pridenia.core.http.api.ApiErrorConsumer;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home banners and the home sections and passes them to the view. init and destroy do
 * nothing.
 */
public class HomePresenter implements HomeContract.Presenter {

    private static final String TAG = HomePresenter.class.getSimpleName();
    /**
     * The presenter's only state; every result goes back to this view.
     */
    private final HomeContract.View mView;

    public HomePresenter(HomeContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Home-page banners for the city adcode; "" gives the default banners.
     */
    @Override
    public void getBanner(String cityCode) {
        HomeRepository.getInstance().getRemoteDataSource().sendData(true, mView, new BannerApi(cityCode, BannerApi.HOME),
                new HomeRemoteDataSource.OnSendDataListener<GenericResp<BannerApi.Entity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<BannerApi.Entity> resp) {
                        // A reply without a body reaches the view as null rather than as an empty
                        // list, so getBannerSuc must accept null.
                        mView.getBannerSuc(resp.getBody() == null ? null : resp.getBody().items);
                    }

                    // Errors do nothing here, so the view keeps whatever banners it already shows.
                    @Override
                    public void onError(String errMsg) {
                    }
                });
    }

    /**
     * Loads health tips, news, recommended products and subjects together. The tips and news make
     * the attention list, tips first. A failed section arrives as null; if the whole load fails the
     * view gets null, which ends its refresh and empties the sections.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getHomeData() {
        // Each source subscribes on the io scheduler, so the four requests run in parallel.
        // doOnError hands an error to the shared error consumer before passing it on, and an error
        // from any one source ends the zip, so the other three replies are not used.
        Flowable.zip(
                new HealthContentListApi(5, 1).build().subscribeOn(Schedulers.io()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new ContentInformaticaListApi("", "", 5, 1).build().subscribeOn(Schedulers.io()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new RecommendListApi(6, 1).build().subscribeOn(Schedulers.io()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new SubjectListApi(10, 1).build().subscribeOn(Schedulers.io()).doOnError(ApiErrorConsumer.sErrorConsumer),
                new Function4<GenericListResp<HealthContentEntity>, GenericListResp<ContentInformaticaEntity>,
                        GenericListResp<RecommendListEntity>, GenericListResp<SubjectListEntity>, HomeData>() {
                    @Override
                    public HomeData apply(GenericListResp<HealthContentEntity> healthResp, GenericListResp<ContentInformaticaEntity> newsResp,
                                          GenericListResp<RecommendListEntity> recommendResp, GenericListResp<SubjectListEntity> subjectResp) throws Exception {
                        List<AttentionEntity> attentionEntities = new ArrayList<>();
                        // A failed tips reply, or one with no list, adds nothing; the same holds
                        // for news. E.g. 3 tips and 2 news give five entries, tips at indexes 0 to
                        // 2 and news at 3 and 4; failed tips plus 2 news give just those 2.
                        if (healthResp.isSuccess() && healthResp.getList() != null) {
                            for (HealthContentEntity entity : healthResp.getList()) {
                                attentionEntities.add(new AttentionEntity(AttentionEntity.TYPE_HEALTHCONTENT, entity.id, entity.title, entity.content, entity.mobile_url));
                            }
                        }
                        if (newsResp.isSuccess() && newsResp.getList() != null) {
                            for (ContentInformaticaEntity entity : newsResp.getList()) {
                                attentionEntities.add(new AttentionEntity(AttentionEntity.TYPE_CONTENTINFORMATICA, entity.id, entity.title, entity.content, entity.mobile_url));
                            }
                        }
                        // Recommended and subject lists are passed on as they are when the reply
                        // succeeds, so a successful reply with a null list also arrives as null.
                        return new HomeData(attentionEntities,
                                recommendResp.isSuccess() ? recommendResp.getList() : null,
                                subjectResp.isSuccess() ? subjectResp.getList() : null);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(mView.<HomeData>bindUntilDestroy())
                .subscribe(new Consumer<HomeData>() {
                    @Override
                    public void accept(HomeData homeData) throws Exception {
                        mView.getHomeData(homeData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed, then null is sent so the view still leaves
                        // its refreshing state.
                        throwable.printStackTrace();
                        mView.getHomeData(null);
                    }
                });
    }
}
