/*
 * Pairs a presenter that fetches one page of expert feedback by page number with a view that is
 * told the page's entries or that the request failed.
 */
package com.health.health.expertfeedback;

import com.health.health.data.remote.entity.ExpertFeedBackEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface ExpertFeedBackContract {
    interface Presenter extends BasePresenter {
        void getExpertFeedBackListData(int page);
    }

    interface View extends BaseView {
        void onSuccessExpertListData(List<ExpertFeedBackEntity> expertFeedBackEntityList);

        void onFailExpertListData();
    }
}
