/*
 * Runs the paged news search for a result screen. Each call may show the loading indicator, then
 * sends a ContentInformaticaSearchApi request through the news repository's remote data source and
 * reports back to the view. The listener captures isRefresh and passes it back unchanged, so the
 * view can tell a refresh from a load-more. init and destroy do nothing.
 */
package com.health.news.searchresult;

import com.blankj.utilcode.util.ToastUtils;
import com.health.news.data.NewsRepository;
import com.health.news.data.remote.NewsRemoteDataSource;
import com.health.news.data.remote.api.ContentInformaticaSearchApi;
import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.core.http.api.GenericListResp;

public class SearchResultPresenter implements SearchResultContract.Presenter {


    private static final String TAG = SearchResultPresenter.class.getSimpleName();

    private final SearchResultContract.View mView;


    public SearchResultPresenter(SearchResultContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void searchNewsList(String keyword, int pageSize, int pageNo, boolean isShowLoading, final boolean isRefresh) {
        // Only the first load passes true, but hideLoading below runs on every reply anyway.
        if (isShowLoading){
            mView.showLoading();
        }
        // keyword, pageSize and pageNo go into the request exactly as given; nothing checks them
        // here.
        NewsRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new ContentInformaticaSearchApi(keyword, pageSize, pageNo), new NewsRemoteDataSource.OnSendDataListener<GenericListResp<ContentInformaticaEntity>>() {
                    @Override
                    public void onSendDataSucc(GenericListResp<ContentInformaticaEntity> resp) {

                        mView.hideLoading();
                        // Only successful replies arrive here; a failed one goes to onError, which
                        // tells the view.
                        if (resp.isSuccess()){
                            // The list is passed as the reply holds it, and the view handles null
                            // or empty.
                            mView.searchNewsListSuc(resp.getList(), isRefresh);
                        } else {
                            // A reply whose isSuccess() is false shows its message as a toast and
                            // reaches neither view callback.
                            ToastUtils.showShort(resp.getMessage());
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // An error shows msg as a toast, and the list stays as it was.
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                        // isRefresh lets the view roll back pageNo only after a failed load-more.
                        mView.searchNewsListFail(isRefresh);
                    }
                });
    }
}
