/*
 * Carries an activation request from the view to the remote data source and reports the outcome
 * back. getActivate shows the loading state and sends an EwalletActivateApi request, and each
 * callback hides loading before anything else.
 */
package com.health.health.ecard;

import com.blankj.utilcode.util.ToastUtils;
import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.EwalletActivateApi;
import com.pridenia.core.http.api.GenericResp;

public class ECardPresenter implements ECardContract.Presenter {
    private static final String TAG = "ECardPresenter";
    private final ECardContract.View mView;

    public ECardPresenter(ECardContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getActivate(String eCardNo, String password) {
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new EwalletActivateApi(eCardNo, password),
                        new HealthRemoteDataSource.OnSendDataListener<GenericResp<EwalletActivateApi.Entity>>() {

                            @Override
                            public void onSendDataSucc(GenericResp<EwalletActivateApi.Entity> resp) {
                                mView.hideLoading();
                                // A reply can arrive yet report failure; only a successful reply
                                // reaches the view, while a failed one shows the server's message
                                // as a short toast.
                                if (resp.isSuccess()) {
                                    mView.getActivateSuc(resp.getBody());

                                } else {
                                    ToastUtils.showShort(resp.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errMsg) {
                                mView.hideLoading();
                                // Transport errors also end in a toast, so the view gets
                                // getActivateSuc only on success.
                                ToastUtils.showShort(errMsg);
                            }
                        });
    }
}
