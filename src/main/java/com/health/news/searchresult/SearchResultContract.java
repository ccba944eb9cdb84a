/*
 * Contract between a search result screen and its presenter. The presenter takes a keyword, a page
 * size, a page number and two flags. The view has one success and one failure callback, and each
 * is given isRefresh so it can tell a refresh from a load-more.
 */
package com.health.news.searchresult;

import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface SearchResultContract {

    interface View extends BaseView {
        /**
         * Called with the items of one page and the isRefresh flag of the request that produced
         * them.
         */
        void searchNewsListSuc(List<ContentInformaticaEntity> list, boolean isRefresh);

        /**
         * The request failed; isRefresh is the flag it was sent with.
         */
        void searchNewsListFail(boolean isRefresh);
    }

    interface Presenter extends BasePresenter {
        /**
         * isShowLoading only decides whether the view's loading indicator is shown; isRefresh is
         * handed back to the view unchanged.
         */
        void searchNewsList(String title, int pageSize, int pageNo, boolean isShowLoading, boolean isRefresh);

    }

}
