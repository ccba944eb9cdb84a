/*
 * Fetches one shipment's tracking record through the shared ShopRepository remote data source and
 * hands it to the view. A loading indicator is shown before the request and hidden in both the
 * success and error callbacks. Transport errors and unsuccessful responses become short toasts,
 * while successful responses pass their body, which may be null, to getLogisticSuc.
 */
package com.health.shop.logistics;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.LogisticApi;
import com.health.shop.data.remote.entity.LogisticEntity;
import com.pridenia.core.http.api.GenericResp;

public class LogisticsPresenter implements LogisticsContract.Presenter {


    private final static String TAG = "LogisticsPresenter";

    private final LogisticsContract.View mView;

    public LogisticsPresenter(LogisticsContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void getLogistic(String logisticNo) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new LogisticApi(logisticNo, ""), new ShopRemoteDataSource.OnSendDataListener<GenericResp<LogisticEntity>>() {
            @Override
            public void onSendDataSucc(GenericResp<LogisticEntity> o) {
                mView.hideLoading();
                // A response can arrive through onSendDataSucc yet report failure; then its
                // message is toasted and the view is not updated.
                if (o.isSuccess()){
                    mView.getLogisticSuc(o.getBody());
                }else{
                    ToastUtils.showShort(o.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mView.hideLoading();
                ToastUtils.showShort(error);
            }
        });
    }

    @Override
    public void destroy() {

    }

}
