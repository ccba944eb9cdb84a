package com.health.news.newsdetail;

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

    private final NewsDetailContract.View mView;

    public NewsDetailPresenter(NewsDetailContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void getNewsDetail(long newId) {
        mView.showLoading();
        NewsRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new NewsDetailApi(newId), new NewsRemoteDataSource.OnSendDataListener<GenericResp<ContentInformaticaEntity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<ContentInformaticaEntity> resp) {
                        mView.hideLoading();
                        if (resp.isSuccess()) {
                            mView.getNewsDetailSuc(resp.getBody());
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    // A server message is already toasted by the data source.
                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void destroy() {
    }
}
