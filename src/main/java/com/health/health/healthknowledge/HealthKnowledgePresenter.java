/*
 * Loads paged knowledge lists and the banner through the shared repository's remote source and
 * reports to the view. init starts with refreshListData, which simply requests page 1. Every
 * page-1 success also fires a banner request, so each refresh reloads the banner. A list error
 * calls the view's fail hook, while a banner error is dropped.
 */
package com.health.health.healthknowledge;

import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.HealthKnowledgeApi;
import com.health.health.data.remote.api.HealthKnowledgeBannerApi;
import com.pridenia.core.http.api.GenericResp;

public class HealthKnowledgePresenter implements HealthKnowledgeContract.Presenter {
  private static final String TAG = HealthKnowledgePresenter.class.getSimpleName();

  private final HealthKnowledgeContract.View mView;



  public HealthKnowledgePresenter(HealthKnowledgeContract.View view) {

    mView = view;
  }

  @Override
  public void init() {
      // Construction alone sends nothing; the first request goes out only when init is called.
      refreshListData();
  }

    @Override
    public void refreshListData() {
        loadMoreListData(1);


    }

    @Override
    public void loadMoreListData(int page) {

        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new HealthKnowledgeApi(page),new HealthRemoteDataSource.OnSendDataListener<GenericResp<HealthKnowledgeApi.Entity>>() {

            @Override
            public void onSendDataSucc(GenericResp<HealthKnowledgeApi.Entity> data) {
              // The banner is fetched after any successful page-1 response, even one with no body.
              if(page == 1){
                  getBannerData();
              }
                // With a null response or null body, the view gets no list callback at all.
                if (null != data && null != data.getBody()) {
                    mView.onHealthKnowledgeDataSuccess(data.getBody().getItems());
                }
            }

            @Override public void onError(String errors) {
                // The error text is not passed to the view.
                mView.onHealthKnowledgeDataFail();
            }
        });
    }

    public void getBannerData(){
    HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new HealthKnowledgeBannerApi(),new HealthRemoteDataSource.OnSendDataListener<GenericResp<HealthKnowledgeBannerApi.Entity>>() {

      @Override
      public void onSendDataSucc(GenericResp<HealthKnowledgeBannerApi.Entity> data) {
        if (null != data && null != data.getBody()) {
          mView.onBannerDataSuccess(data.getBody());
        }
      }

      // Banner errors are ignored, so the view keeps any banner it already shows.
      @Override public void onError(String errors) {
      }
    });
  }



  @Override
  public void destroy() {}
}
