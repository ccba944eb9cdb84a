/*
 * Defines the two-way contract of the order detail screen. The View calls Presenter methods to
 * load, cancel, confirm receipt of, remind about or track an order, and the presenter reports each
 * success through the matching View callback.
 */
package com.health.shop.order.detail;

import com.health.entity.OrderEntity;
import com.health.shop.data.remote.entity.LogisticEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface OrderDetailContract {
    interface View extends BaseView {

        void getOrderDetailSuc(OrderEntity orderEntity);

        void cancelOrderSuc(long orderId);

        void confirmReceiveOrderSuc(long orderId);

        void remindOrderSuc(long orderId);

        void getLogisticSuc(LogisticEntity logistics);

    }

    interface Presenter extends BasePresenter {
        void getOrderDetail(long orderId);

        void cancelOrder(long orderId);

        void confirmReceiveOrder(long orderId);

        void remindOrder(long orderId);

        void getLogistic(String deliveryNo);
    }
}
