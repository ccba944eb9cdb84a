/*
 * Pairs the search-result presenter and view types, adding nothing beyond the base MVP contracts.
 */
package com.health.home.searchresult;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface SearchResultContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

    }
}
