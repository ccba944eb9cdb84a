/*
 * Pairs the question screen with its presenter. The presenter loads a test's first rows and, given
 * the chosen option index, the next step. The view receives either new rows or the data needed to
 * open the result page.
 */
package com.health.health.testsectionquestion;

import com.health.health.data.remote.entity.TestQuestionItemInfo;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface TestSectionQuestionContract {

    interface View extends BaseView {


        void onSuccessTestListData(List<TestQuestionItemInfo> testQuestionList);

        void gotoShowResultActivity(String shceId, String result);
    }

    interface Presenter extends BasePresenter {

        void getTestSectionQuestionListData(String testId);

        /**
         * Takes the option index as the view computes it, which is the row position minus one.
         */
        void getNextQuestionData(int optionId);
    }
}
