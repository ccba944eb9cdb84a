/*
 * Connects the result screen's view, which receives fetched share content through getShareSuc,
 * with a presenter whose getShre requests that content by id.
 */
package com.health.health.testsectionresult;

import com.health.health.data.remote.api.ShareTestApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface TestSectionResultContract {
    interface View extends BaseView {

        void getShareSuc(ShareTestApi.Entity body);

    }

    interface Presenter extends BasePresenter {
        void getShre(String id);
    }

}
