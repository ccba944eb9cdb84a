/*
 * Loads one news item for the detail view: getNewsDetail shows the loading state, sends a
 * NewsDetailApi request through the news repository's remote source, and hides loading first in
 * either callback. A successful body goes to the view; otherwise at most a short toast appears.
 */
package com.health.news.newsdetail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.health.news.data.NewsRepository;
import com.health.news.data.remote.NewsRemoteDataSource;
import com.health.news.data.remote.api.NewsDetailApi;
import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.core.http.api.GenericResp;

/**
 * Loads one news item and hands it to the view.
 */
public class NewsDetailPresenter implements NewsDetailContract.Presenter {

    /**
     * The view is held for the presenter's whole life; init and destroy do nothing, so no other
     * state exists.
     */
    private final NewsDetailContract.View mView;

    public NewsDetailPresenter(NewsDetailContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void getNewsDetail(long newId) {
        // Every path through both callbacks calls hideLoading, so this is always paired.
        mView.showLoading();
        NewsRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new NewsDetailApi(newId), new NewsRemoteDataSource.OnSendDataListener<GenericResp<ContentInformaticaEntity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<ContentInformaticaEntity> resp) {
                        mView.hideLoading();
                        // A reply can arrive yet report failure; then its message is toasted and
                        // the view gets no body.
                        if (resp.isSuccess()) {
                            mView.getNewsDetailSuc(resp.getBody());
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    // Network failures arrive with a null message and produce no toast.
                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void destroy() {
    }
}
