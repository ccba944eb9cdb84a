/*
 * Empty view and presenter contracts for the search screen, adding nothing to BaseView and
 * BasePresenter.
 */
package com.health.news.search;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface SearchContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }

}
