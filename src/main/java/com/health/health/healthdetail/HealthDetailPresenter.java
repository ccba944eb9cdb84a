/*
 * Fetches one health-knowledge record through the shared repository's remote source and sends the
 * outcome to the view. Loading is shown before the request. A response flagged as success delivers
 * its body to the view; a flagged failure shows the server message as a short toast. A transport
 * error only ends the loading.
 */
package com.health.health.healthdetail;

import com.blankj.utilcode.util.ToastUtils;
import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.HealthDetailApi;
import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.core.http.api.GenericResp;

public class HealthDetailPresenter implements healthDetailContract.Presenter {
  private static final String TAG = HealthDetailPresenter.class.getSimpleName() ;

  private final healthDetailContract.View mView;


  public HealthDetailPresenter(healthDetailContract.View view) {
    mView = view;
  }

  @Override public void init() {
  }



  @Override
  public void getHealthDetail(long healthId) {
    mView.showLoading();
    HealthRepository.getInstance().getRemoteDataSource()
        .sendData(true, mView, new HealthDetailApi(healthId), new HealthRemoteDataSource.OnSendDataListener<GenericResp<HealthKnowledgeData>>() {
          @Override public void onSendDataSucc(GenericResp<HealthKnowledgeData> data) {
              // Hidden before branching, so every outcome stops the indicator.
              mView.hideLoading();
              if(data.isSuccess()){
                  mView.getHealthDetailSuc(data.getBody());
              }else {
                  ToastUtils.showShort(data.getMessage());
              }
          }

          // The error text is not shown or passed to the view.
          @Override public void onError(String errors) {
              mView.hideLoading();
          }
        });
  }

  @Override public void destroy() {
  }
}
