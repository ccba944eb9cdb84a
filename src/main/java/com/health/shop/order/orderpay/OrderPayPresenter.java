/*
 * Sends the user-info and order-payment requests through the shop repository's remote data source
 * and reports the outcome to the view. Each request shows loading first and hides it in both the
 * success and the error callback. A response marked unsuccessful, or an error, becomes a toast,
 * and the view callback is not called.
 */
package com.health.shop.order.orderpay;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.OrderPayApi;
import com.health.shop.data.remote.api.UserInfoApi;
import com.pridenia.core.http.api.GenericResp;

/**
 * 功能描述：订单支付
 */
public class OrderPayPresenter implements OrderPayContract.Presenter {

    private static final String TAG = OrderPayPresenter.class.getSimpleName();
    private final OrderPayContract.View mView;

    public OrderPayPresenter(OrderPayContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getUserInfo() {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new UserInfoApi(),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<UserInfoApi.Entity>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<UserInfoApi.Entity> resp) {
                        mView.hideLoading();
                        // Only a successful response reaches the view; its body is passed as is
                        // and may be null, which getUserInfoSuc tolerates.
                        if (resp.isSuccess()) {
                            mView.getUserInfoSuc(resp.getBody());
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    @Override
    public void orderPaySuc(long orderId, int paymentType, int submitType, String payPass) {
        mView.showLoading();
        // payPass is empty for TYPE_ZFB and TYPE_WX and holds the entered password for the balance
        // types. All four values go into the OrderPayApi request.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new OrderPayApi(orderId, paymentType, submitType, payPass),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {

                    @Override
                    public void onSendDataSucc(GenericResp<Object> resp) {
                        mView.hideLoading();
                        if (resp.isSuccess()) {
                            // The body stays an untyped Object. OrderPayActivity turns it into a
                            // string for Alipay or into JSON for WXPay, and ignores it for the
                            // balance types.
                            mView.orderPaySuc(resp.getBody());
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }
}
