/*
 * Pairs the order list view with its presenter. The presenter fetches status-filtered, paged order
 * lists and runs cancel, remind and confirm-receipt actions. The view gets the list with a refresh
 * flag, a failure notice, and the id of the order each action succeeded for.
 */
package com.health.shop.order.list;

import com.health.entity.OrderEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface OrderListContract {


    interface View extends BaseView{
        void getOrderListSuc(List<OrderEntity> orderList, boolean isRefush);
        void getOrderListFail();
        void cancelOrderSuc(long id);
        void remindOrderSuc(long id);
        void confirmReceiveOrderSuc(long id);
    }

    interface Presenter extends BasePresenter {
        void getOrderList(int status, int page, boolean showLoading, boolean isRefush);
        void cancelOrder(long id);
        void remindOrder(long id);
        void confirmReceiveOrder(long id);
    }
}
