/*
 * Runs the order list screen's network calls and reports the results to its view. Each method
 * sends one request through the repository's remote data source and hides loading in both
 * callbacks. On a successful reply it calls the matching view method; otherwise a toast shows.
 * Only the list request also reports errors to the view, so the fragment can finish its refresh
 * and load-more indicators.
 */
package com.health.shop.order.list;

import com.blankj.utilcode.util.ToastUtils;
import com.health.entity.OrderEntity;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.OrderCancelApi;
import com.health.shop.data.remote.api.OrderConfirmReceiverApi;
import com.health.shop.data.remote.api.OrderListApi;
import com.health.shop.data.remote.api.OrderRemindApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.api.GenericResp;

public class OrderListPresenter implements OrderListContract.Presenter {
    private static final String TAG = "OrderListPresenter";


    /**
     * The view that every callback reports to; nothing here ever clears it.
     */
    private final OrderListContract.View mView;

    public OrderListPresenter(OrderListContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderList(int type,int pageNo,boolean showLoading,boolean isRefush) {
        // Loading is shown only when asked, but both callbacks call hideLoading regardless.
        if(showLoading)
            mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new OrderListApi(type,10,pageNo), new ShopRemoteDataSource.OnSendDataListener<GenericListResp<OrderEntity>>() {
                    @Override
                    public void onSendDataSucc(GenericListResp<OrderEntity> result) {
                        mView.hideLoading();
                        // Only successful replies arrive here; a failed one goes to onError, which
                        // tells the view.
                        if(result.isSuccess()){
                            // isRefush is handed back so the view knows whether to clear its list.
                            mView.getOrderListSuc(result.getList(),isRefush);
                        }else{
                            // A reply that is not a success only shows a toast; the view is not
                            // told, so its refresh and load-more indicators are not finished on
                            // this path.
                            ToastUtils.showShort("获取失败");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                        // Lets the view finish its refresh and load-more indicators.
                        mView.getOrderListFail();
                    }
                });
    }

    @Override
    public void cancelOrder(long orderId) {
        // Unlike the list request, order actions always show loading.
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new OrderCancelApi(orderId), new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<Object> result) {
                        mView.hideLoading();
                        if(result.isSuccess()){
                            // orderId comes from the method parameter; the view reloads the list
                            // on this call.
                            mView.cancelOrderSuc(orderId);
                        }else{
                            // A rejected action shows the server's own message.
                            ToastUtils.showShort(result.getMessage());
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
    public void confirmReceiveOrder(long orderId) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new OrderConfirmReceiverApi(orderId), new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<Object> result) {
                        mView.hideLoading();
                        if(result.isSuccess()){
                            mView.confirmReceiveOrderSuc(orderId);
                        }else{
                            ToastUtils.showShort(result.getMessage());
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
    public void remindOrder(long orderId) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true,
                mView,
                new OrderRemindApi(orderId), new ShopRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<Object> result) {
                        mView.hideLoading();
                        if(result.isSuccess()){
                            // The view only shows a toast for this, with no reload.
                            mView.remindOrderSuc(orderId);
                        }else{
                            ToastUtils.showShort(result.getMessage());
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
     * Both lifecycle hooks are empty, though the fragment calls init on creation and destroy in
     * onDestroy.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void init() {

    }
}
