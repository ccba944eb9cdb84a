/*
 * Pairs the search presenter with the screens that show its results. Both the activity and the
 * fragment implement View and get each page back with the isRefresh flag they passed in.
 */
package com.health.health.expertsearch;

import com.health.health.data.remote.entity.DoctorListEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface ExpertSearResultContract {

    interface View extends BaseView {
        void searchExpertListSuc(List<DoctorListEntity> doctorListEntities, boolean isRefresh);

        /**
         * The request failed; isRefresh is again the flag the caller passed.
         */
        void searchExpertListFail(boolean isRefresh);
    }

    interface Presenter extends BasePresenter {
        void searchExpertList(String keyword, int pageSize, int pageNo, boolean showLoading, boolean isRefresh);
    }
}
