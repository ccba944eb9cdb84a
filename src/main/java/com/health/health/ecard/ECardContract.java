/*
 * Declares the two sides of e-card activation: the presenter takes a card number and password, and
 * the view receives the activated card's data.
 */
package com.health.health.ecard;

import com.health.health.data.remote.api.EwalletActivateApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * 健康E卡
 */
public interface ECardContract {

    interface Presenter extends BasePresenter {

        void getActivate(String eCardNo, String password);
    }

    interface View extends BaseView {
        void getActivateSuc(EwalletActivateApi.Entity entity);
    }
}
