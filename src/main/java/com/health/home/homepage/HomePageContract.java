/*
 * Pairs the home page view and presenter types; neither adds methods beyond its base interface.
 */
package com.health.home.homepage;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface HomePageContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
