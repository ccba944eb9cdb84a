/*
 * Defines how the news home presenter fetches one page of items for a type and reports back to the
 * view with the list or a failure, echoing the isRefush flag it was given.
 */
package com.health.news.home;

import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface NewsHomeContract {

    interface View extends BaseView {
        void getNewsListSuc(List<ContentInformaticaEntity> results, boolean isRefush);

        void getNewsListFail(boolean isRefush);
    }

    interface Presenter extends BasePresenter {

        void getNewsList(String type, int limit, int page, boolean showLoading, boolean isRefush);

    }
}
