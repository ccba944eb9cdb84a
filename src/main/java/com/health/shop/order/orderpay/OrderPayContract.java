/*
 * Pairs the pay screen's view callbacks with presenter requests: getUserInfo answers through
 * getUserInfoSuc, and orderPaySuc answers through the view's orderPaySuc.
 */
package com.health.shop.order.orderpay;

import com.health.shop.data.remote.api.UserInfoApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface OrderPayContract {

    interface View extends BaseView {

        void getUserInfoSuc(UserInfoApi.Entity entity);

        void orderPaySuc(Object result);
    }

    interface Presenter extends BasePresenter {

        void getUserInfo();

        void orderPaySuc(long orderId, int paymentType, int submitType, String payPass);
    }
}
