/*
 * Fetches one page of search results for a text through the shared remote data source and reports
 * back to the view. Each request shows the loading state first and clears it in both callbacks,
 * then calls onSearchResultSuccess with the items or onSearchResultFail. The presenter keeps no
 * page state: the caller passes the page number and decides what to do with the result.
 */
package com.health.health.searchresult;

import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.SearchResultApi;
import com.health.health.data.remote.entity.SearchResultData;
import com.pridenia.core.http.api.GenericResp;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter implements SearchResultContract.Presenter {
    private static final String TAG = "SearchResultPresenter";
    private final SearchResultContract.View mView;
    private List<SearchResultData> list;

    public SearchResultPresenter(SearchResultContract.View view) {
        mView = view;
    }


    @Override
    public void init() {
    }

    @Override
    public void getSearchResultData(String content, int page) {
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new SearchResultApi(content, page), new HealthRemoteDataSource.OnSendDataListener<GenericResp<SearchResultApi.Entity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<SearchResultApi.Entity> result) {
                        mView.hideLoading();
                        // A null response, body or item list is passed to the view as an empty result.
                        if (result == null || result.getBody() == null || result.getBody().getItems() == null) {
                            mView.onSearchResultSuccess(new ArrayList<>());
                            return;
                        } else {
                            mView.onSearchResultSuccess(result.getBody().getItems());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On error the loading state is cleared and the view is told. The message
                        // is not passed on.
                        mView.hideLoading();
                        mView.onSearchResultFail();
                    }

                });
    }

    @Override
    public void destroy() {

    }

}
