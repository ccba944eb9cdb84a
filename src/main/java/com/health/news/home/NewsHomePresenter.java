/*
 * Fetches one page of news for a type and passes the result to the home view. getNewsList
 * optionally shows loading and sends a ContentInformaticaListApi request tied to the view's
 * lifecycle. In both callbacks it hides loading before reporting success with the list or
 * reporting failure.
 */
package com.health.news.home;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.health.news.data.NewsRepository;
import com.health.news.data.remote.NewsRemoteDataSource;
import com.health.news.data.remote.api.ContentInformaticaListApi;
import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.core.http.api.GenericListResp;

public class NewsHomePresenter implements NewsHomeContract.Presenter {

    private static final String TAG = "NewsHomePresenter";
    private final NewsHomeContract.View mView;

    public NewsHomePresenter(NewsHomeContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void getNewsList(String type, int limit, int page, boolean showLoading, boolean isRefush) {
        if (showLoading) {
            mView.showLoading();
        }

        // classify is passed as an empty string; bindLifecycle is true, so mView must be non-null.
        NewsRepository.getInstance().getRemoteDataSource().sendData(true,mView, new ContentInformaticaListApi("", type, limit, page), new NewsRemoteDataSource.OnSendDataListener<GenericListResp<ContentInformaticaEntity>>() {

            @Override
            public void onSendDataSucc(GenericListResp<ContentInformaticaEntity> resp) {
                mView.hideLoading();
                if (resp.isSuccess()) {
                    mView.getNewsListSuc(resp.getList(), isRefush);
                } else {
                    ToastUtils.showShort(resp.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.hideLoading();
                // An empty or null message, as sendData gives for network errors, shows no toast,
                // but the view is still told that the load failed.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                }
                mView.getNewsListFail(isRefush);
            }

        });
    }

    @Override
    public void destroy() {

    }
}
