/*
 * Pairs the payment-success view and presenter types; neither adds anything to its base interface.
 */
package com.health.shop.order.paysuc;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface PaySucContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
