/*
 * Pairs the special-goods screen with its presenter. The presenter fetches a subject's goods page
 * by page and answers through the view's success or fail callback, passing back the refresh flag
 * so the view knows to replace or append.
 */
package com.health.shop.shop.specialgood;

import com.health.shop.data.remote.entity.GoodListEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface SpecialGoodContract {

    interface View extends BaseView {
        void getPromotionSubjectSuc(List<GoodListEntity> data,boolean refush);

        void getPromotionSubjectFail(boolean refush);
    }

    interface Presenter extends BasePresenter {
        void getPromotionSubject(long id, int page, boolean showLoading,boolean isRefush);
    }

}
