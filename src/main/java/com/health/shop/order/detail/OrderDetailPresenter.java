/*
 * Loads one order's detail or its logistics and cancels, confirms receipt of or reminds about an
 * order, for the detail view. Each action first shows the view's loading indicator, then sends a
 * single request through the shared repository's remote data source. Either callback hides the
 * indicator again. On a successful response the matching view success method runs; otherwise the
 * server message or the error text is shown as a short toast. The only state kept is the view
 * reference, and init and destroy do nothing.
 */
package com.health.shop.order.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.health.entity.OrderEntity;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.LogisticApi;
import com.health.shop.data.remote.api.OrderCancelApi;
import com.health.shop.data.remote.api.OrderConfirmReceiverApi;
import com.health.shop.data.remote.api.OrderDetailApi;
import com.health.shop.data.remote.api.OrderRemindApi;
import com.health.shop.data.remote.entity.LogisticEntity;
import com.pridenia.core.http.api.GenericResp;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    private static final String TAG = "OrderDetailPresenter";
    /**
     * Set once in the constructor; every request passes it to sendData and every callback reports
     * back to it.
     */
    private final OrderDetailContract.View mView;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        mView = view;
    }



    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getOrderDetail(long orderId) {
        // Shown before the request and hidden in both the success and the error callback, so the
        // indicator is cleared whatever the outcome.
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new OrderDetailApi(orderId), new ShopRemoteDataSource.OnSendDataListener<GenericResp<OrderEntity>>() {
            @Override
            public void onSendDataSucc(GenericResp<OrderEntity> genericResp) {

                mView.hideLoading();
                // A reply that arrives but is not marked successful never reaches
                // getOrderDetailSuc, so the view keeps whatever it already shows and the user only
                // sees the server's message.
                if (genericResp.isSuccess()) {
                    mView.getOrderDetailSuc(genericResp.getBody());
                } else {
                    ToastUtils.showShort(genericResp.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                // Transport-level failures give only a text message, which is toasted as is; the
                // view gets no failure callback.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void cancelOrder(long id) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new OrderCancelApi(id), new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
            @Override
            public void onSendDataSucc(GenericResp<Object> genericResp) {

                mView.hideLoading();
                if (genericResp.isSuccess()) {
                    // The body is untyped here, so the view is told which order changed by echoing
                    // the id this method was called with rather than anything from the response.
                    mView.cancelOrderSuc(id);
                } else {
                    ToastUtils.showShort(genericResp.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void confirmReceiveOrder(long id) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new OrderConfirmReceiverApi(id), new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
            @Override
            public void onSendDataSucc(GenericResp<Object> genericResp) {

                mView.hideLoading();
                if (genericResp.isSuccess()) {
                    // Same pattern as cancelOrder: the caller's id is echoed to the view once the
                    // server accepts the confirmation.
                    mView.confirmReceiveOrderSuc(id);
                } else {
                    ToastUtils.showShort(genericResp.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void remindOrder(long id) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new OrderRemindApi(id), new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
            @Override
            public void onSendDataSucc(GenericResp<Object> genericResp) {

                mView.hideLoading();
                if (genericResp.isSuccess()) {
                    // The view learns the reminder succeeded only through the id passed in; the
                    // response body is ignored.
                    mView.remindOrderSuc(id);
                } else {
                    ToastUtils.showShort(genericResp.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }
    /**
     * 获取物流
     */
    @Override
    public void getLogistic(String logisticNo) {
        mView.showLoading();
        // The logistic number is the only caller-supplied input; the second LogisticApi argument
        // is always an empty string here.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new LogisticApi(logisticNo, ""), new ShopRemoteDataSource.OnSendDataListener<GenericResp<LogisticEntity>>() {
            @Override
            public void onSendDataSucc(GenericResp<LogisticEntity> resp) {
                mView.hideLoading();
                if (resp.isSuccess()) {
                    // The logistics body is handed to the view unchanged, only when the response
                    // reports success.
                    mView.getLogisticSuc(resp.getBody());
                } else {
                    ToastUtils.showShort(resp.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }


}
