/*
 * Loads one expert's detail for ExpertDetailContract.View through the shared HealthRepository's
 * remote data source, using an ExpertDetailApi built from the id. It shows the view's loading
 * state before sending and hides it in both callbacks. init and destroy do nothing.
 */
package com.health.health.expertdetail;

import com.blankj.utilcode.util.ToastUtils;
import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.ExpertDetailApi;
import com.health.health.data.remote.entity.ExpertDetailEntity;
import com.pridenia.core.http.api.GenericResp;

/**
 * 专家详情Presenter.
 */

public class ExpertDetailPresenter implements ExpertDetailContract.Presenter {

    private static final String TAG = "ExpertDetailPresenter";
    private final ExpertDetailContract.View mView;

    public ExpertDetailPresenter(ExpertDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void getExpertDetail(long expertId) {
        // Paired with hideLoading in both callbacks below.
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ExpertDetailApi(expertId), new HealthRemoteDataSource.OnSendDataListener<GenericResp<ExpertDetailEntity>>() {
            @Override
            public void onSendDataSucc(GenericResp<ExpertDetailEntity> resp) {
                mView.hideLoading();
                // A reply whose success flag is false shows its message as a short toast and
                // leaves the view's fields untouched.
                if (resp.isSuccess()) {
                    mView.getExpertDetailSuc(resp.getBody());
                } else {
                    ToastUtils.showShort(resp.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                // A transport error only hides loading, and the view gets no callback.
                mView.hideLoading();
            }
        });
    }

    @Override
    public void destroy() {
    }

}
