/*
 * Defines the knowledge list's view and presenter. The presenter loads page 1 on refresh or a
 * given page on load-more. The view receives list pages, a failure signal and banner data.
 */
package com.health.health.healthknowledge;

import com.health.health.data.remote.api.HealthKnowledgeBannerApi;
import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface HealthKnowledgeContract {
  interface View extends BaseView{

      void onHealthKnowledgeDataSuccess(List<HealthKnowledgeData> data);

      /**
       * Carries no details, so the view knows only that the last list request failed.
       */
      void onHealthKnowledgeDataFail();

      void onBannerDataSuccess(HealthKnowledgeBannerApi.Entity entity);
  }

  interface Presenter extends BasePresenter {
        void refreshListData();

        /**
         * page is 1-based, and passing 1 behaves the same as refreshListData.
         */
        void loadMoreListData(int page);
    }
}
