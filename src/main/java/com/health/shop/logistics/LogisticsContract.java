/*
 * Pairs the logistics screen with its presenter: the presenter's getLogistic starts a fetch for a
 * shipment number, and the view receives the fetched LogisticEntity through getLogisticSuc.
 */
package com.health.shop.logistics;

import com.health.shop.data.remote.entity.LogisticEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface LogisticsContract {

    interface View extends BaseView {

        void getLogisticSuc(LogisticEntity entity);
    }

    interface Presenter extends BasePresenter {

        void getLogistic(String logisticNo);

    }
}
