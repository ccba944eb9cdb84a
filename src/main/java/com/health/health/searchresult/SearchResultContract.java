/*
 * Contract between the search screens and their presenter. The view asks for a page of results for
 * a text and gets back either a list of items or a failure with no detail.
 */
package com.health.health.searchresult;

import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface SearchResultContract {
    interface View extends BaseView {
        void onSearchResultSuccess(List<HealthKnowledgeData> list);

        void onSearchResultFail();
    }

    interface Presenter extends BasePresenter {
        void getSearchResultData(String specialTopicNo, int page);
    }
}
