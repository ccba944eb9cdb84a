/*
 * Pairs the test-section list view with its presenter: the presenter fetches one page of items for
 * a type, and the view receives either the item list or a failure callback.
 */
package com.health.health.testsection;

import com.health.health.data.remote.entity.TestSectionListInfo;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface TestSectionContract {

    interface View extends BaseView {

        void onSuccessListData(List<TestSectionListInfo> testSectionListInfoList);

        void onFailListData();
    }

    interface Presenter extends BasePresenter {

        void getTestSectionData(String type, int page);
    }
}
