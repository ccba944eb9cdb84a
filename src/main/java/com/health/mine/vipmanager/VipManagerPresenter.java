/*
 * Loads the current user's member information for the member screen. getUserInfoData shows the
 * loading indicator and sends a UserInfoApi request through the shared MineRepository's remote
 * data source. When the request completes, it hides the indicator and, if the response carries a
 * body, passes that body to the view. init and destroy do nothing.
 */
package com.health.mine.vipmanager;

import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.UserInfoApi;
import com.pridenia.core.http.api.GenericResp;

/**
 * 会员管理页面
 */
public class VipManagerPresenter implements VipManagerContract.Presenter {

    private static final String TAG = "VipManagerPresenter";

    private final VipManagerContract.View mView;

    public VipManagerPresenter(VipManagerContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void init() {

    }

    @Override
    public void getUserInfoData() {
        // Both callbacks below call hideLoading, so the indicator is dismissed whether the request
        // succeeds or fails.
        mView.showLoading();
        MineRepository.getInstance().getRemoteDataSource().sendData(true, mView, new UserInfoApi(), new MineRemoteDataSource.OnSendDataListener<GenericResp<UserInfoApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<UserInfoApi.Entity> resp) {
                mView.hideLoading();
                UserInfoApi.Entity info = resp.getBody();
                // A response without a body hides the indicator but leaves the labels unchanged.
                if (info != null) {
                    mView.onUserMessageSuccess(info);
                }
            }

            @Override
            public void onError(String errCode) {
                // The error code is not used; the screen keeps whatever values it showed before.
                mView.hideLoading();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
