/*
 * Runs one expert search request per call and passes its outcome back to the view. Each call
 * builds an ExpertSearchApi from keyword, pageSize and pageNo and hands it to the health
 * repository's remote data source. The listener hides the loading indicator on every reply, then
 * either delivers the list with the caller's isRefresh flag or shows a toast. init and destroy
 * keep no state.
 */
package com.health.health.expertsearch;

import com.blankj.utilcode.util.ToastUtils;
import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.ExpertSearchApi;
import com.health.health.data.remote.entity.DoctorListEntity;
import com.pridenia.core.http.api.GenericListResp;

public class ExpertSearResultPresenter implements ExpertSearResultContract.Presenter {

    private static final String TAG = "ExpertSearResultPresenter";

    private final ExpertSearResultContract.View mView;

    public ExpertSearResultPresenter(ExpertSearResultContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void searchExpertList(String keyword, int pageSize, int pageNo, boolean showLoading, boolean isRefresh) {
        if (showLoading) {
            mView.showLoading();
        }
        ExpertSearchApi mExpertSearchApi = new ExpertSearchApi(keyword, pageSize, pageNo);
        // The anonymous listener captures isRefresh, so each reply carries the flag of the request
        // that produced it, even when several requests are in flight.
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, mExpertSearchApi, new HealthRemoteDataSource.OnSendDataListener<GenericListResp<DoctorListEntity>>() {
            @Override
            public void onSendDataSucc(GenericListResp<DoctorListEntity> result) {
                // hideLoading runs even when showLoading was false for this call.
                mView.hideLoading();
                // On success, the list and the caller's isRefresh go back to the view. On an error
                // a toast is shown and the view is told, with the same flag.
                if (result.isSuccess()) {
                    mView.searchExpertListSuc(result.getList(), isRefresh);
                } else  {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.hideLoading();
                ToastUtils.showShort(errorMsg);
                mView.searchExpertListFail(isRefresh);
            }
        });
    }
}
