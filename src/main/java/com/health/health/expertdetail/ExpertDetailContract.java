/*
 * Pairs a presenter that fetches an expert's detail by numeric id with a view that receives the
 * loaded ExpertDetailEntity on success.
 */
package com.health.health.expertdetail;

import com.health.health.data.remote.entity.ExpertDetailEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface ExpertDetailContract {
    interface Presenter extends BasePresenter {
        void getExpertDetail(long expertId);
    }

    interface View extends BaseView {
        void getExpertDetailSuc(ExpertDetailEntity expertDetailEntity);
    }
}
