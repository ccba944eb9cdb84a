/*
 * Contract for the search screen: the presenter fetches a page of hot search words and hands the
 * result back through getHotSearchSuc.
 */
package com.health.home.homesearch;

import com.health.home.data.remote.entity.SearchEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface HomeSearchContract {

    interface View extends BaseView {

        void getHotSearchSuc(List<SearchEntity> list);
    }

    interface Presenter extends BasePresenter {

        void getHotSearch(int pageNo);
    }
}
