/*
 * Pairs the detail screen's view and presenter. The presenter takes an id through getHealthDetail,
 * and the view receives the record through getHealthDetailSuc.
 */
package com.health.health.healthdetail;

import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface healthDetailContract {
  interface View extends BaseView{

      void getHealthDetailSuc(HealthKnowledgeData data);
  }

  interface Presenter extends BasePresenter {

    void getHealthDetail(long healthId);
  }
}
