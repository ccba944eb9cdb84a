/*
 * Pairs the news detail screen with its presenter: the presenter loads an item by id and hands it
 * back through getNewsDetailSuc.
 */
package com.health.news.newsdetail;

import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface NewsDetailContract {

    interface View extends BaseView {
        void getNewsDetailSuc(ContentInformaticaEntity data);
    }

    interface Presenter extends BasePresenter {
        void getNewsDetail(long newId);
    }

}
