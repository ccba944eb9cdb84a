/*
 * Fetches pages of expert feedback for ExpertFeedBackContract.View through HealthRepository's
 * remote data source, with one ExpertFeedBackListApi per page. Construction only stores the view,
 * and init sends the page-1 request. Each request shows loading first, then hides it in both
 * callbacks before reporting to the view.
 */
package com.health.health.expertfeedback;

import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.ExpertFeedBackListApi;
import com.pridenia.core.http.api.GenericResp;

import java.util.ArrayList;

/**
 * 专家留言反馈Presenter.
 */

public class ExpertFeedBackPresenter implements ExpertFeedBackContract.Presenter {

    private static final String TAG = "ExpertFeedBackPresenter";
    private final ExpertFeedBackContract.View mView;

    public ExpertFeedBackPresenter(ExpertFeedBackContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {
        // Calling init starts the first load, and the activity calls it as soon as it creates the
        // presenter.
        getExpertFeedBackListData(1);
    }

    @Override
    public void getExpertFeedBackListData(int page) {
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ExpertFeedBackListApi(page), new HealthRemoteDataSource.OnSendDataListener<GenericResp<ExpertFeedBackListApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<ExpertFeedBackListApi.Entity> resp) {
                mView.hideLoading();
                // A null response, body or item list is passed to the view as an empty result.
                if (resp != null && resp.getBody() != null && resp.getBody().getItems() != null) {
                    mView.onSuccessExpertListData(resp.getBody().getItems());
                } else {
                    // For a load-more, this appends nothing yet leaves the activity's page raised.
                    // For example, an empty page 3 makes the next load-more ask for page 4.
                    mView.onSuccessExpertListData(new ArrayList<>());
                }
            }

            @Override
            public void onError(String message) {
                // A request error hides loading and tells the view.
                mView.hideLoading();
                mView.onFailExpertListData();
            }
        });
    }

    @Override
    public void destroy() {
    }

}
