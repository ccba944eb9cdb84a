/*
 * Loads pages of the test-section list from the remote data source and reports them to a
 * TestSectionContract.View. Each request shows the view's loading state first. Both the success
 * callback and the error callback hide that state before passing on a list or a failure. init and
 * destroy do nothing.
 */
package com.health.health.testsection;

import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.TestSectionApi;
import com.pridenia.core.http.api.GenericResp;

import java.util.ArrayList;

public class TestSectionPresenter implements TestSectionContract.Presenter {
    private static final String TAG = "TestSectionPresenter";

    private final TestSectionContract.View mView;

    public TestSectionPresenter(TestSectionContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    /**
     * 获取测试专区列表数据
     */
    @Override
    public void getTestSectionData(String type, int page) {
        // Paired with the hideLoading calls in both callbacks below, so the loading state ends
        // whichever way the request finishes.
        mView.showLoading();
        // The request object carries the page and the type, and the view is passed to sendData
        // along with it.
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new TestSectionApi(page, type), new HealthRemoteDataSource.OnSendDataListener<GenericResp<TestSectionApi.Entity>>() {

            @Override
            public void onSendDataSucc(GenericResp<TestSectionApi.Entity> entity) {
                mView.hideLoading();
                // A null response or body is passed to the view as an empty result.
                if (entity != null && entity.getBody() != null) {
                    mView.onSuccessListData(entity.getBody().getItems());
                } else {
                    mView.onSuccessListData(new ArrayList<>());
                }
            }

            @Override
            public void onError(String errMsg) {
                mView.hideLoading();
                mView.onFailListData();
            }

        });
    }

    @Override
    public void destroy() {

    }
}
