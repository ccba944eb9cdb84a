/*
 * Declares the search screen's view and presenter types; neither adds anything to BaseView or
 * BasePresenter.
 */
package com.health.shop.search.search;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface SearchContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
