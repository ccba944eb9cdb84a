/*
 * Pairs the category screen with its presenter: the presenter loads categories and hands the
 * key-to-label map to the view's success callback.
 */
package com.health.health.quickask;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.Map;

public interface QuickAskContract {
    interface View extends BaseView {
        void onClassifyDataSuccess(Map<String, String> classifyMap);
    }

    interface Presenter extends BasePresenter {
        void getClassifyData();
    }
}
