/*
 * Runs the mine screen's two remote calls, loading the user's profile and signing in, and hands
 * each result to the view. Both calls show the loading indicator first and hide it in the success
 * callback and the error callback alike, so either outcome clears the indicator.
 */
package com.health.mine.mine;

import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.SignInApi;
import com.health.mine.data.remote.api.UserInfoApi;
import com.health.mine.data.remote.entity.SignPointEntity;
import com.pridenia.core.http.api.GenericResp;

public class MinePresenter implements MineContract.Presenter {

    private static final String TAG = "MinePresenter";

    /**
     * The screen that receives loading state and results; it is also passed to sendData with each
     * request.
     */
    private final MineContract.View mView;

    public MinePresenter(MineContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void getUserMessageInfo() {
        mView.showLoading();
        MineRepository.getInstance().getRemoteDataSource().sendData(true, mView, new UserInfoApi(),
                new MineRemoteDataSource.OnSendDataListener<GenericResp<UserInfoApi.Entity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<UserInfoApi.Entity> data) {
                        mView.hideLoading();
                        UserInfoApi.Entity entity = data.getBody();
                        // A reply without a body only hides the loading indicator; no profile is
                        // shown.
                        if (entity != null) {
                            mView.showUserMessage(entity);
                        }

                    }

                    @Override
                    public void onError(String e) {
                        // The error text is not used; the only effect of a failure is hiding the
                        // indicator.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void signIn() {
        mView.showLoading();
        MineRepository.getInstance().getRemoteDataSource().sendData(true, mView, new SignInApi(),
                new MineRemoteDataSource.OnSendDataListener<GenericResp<SignPointEntity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<SignPointEntity> data) {
                        mView.hideLoading();
                        // The body goes to the view just as it came from the reply, with no null
                        // check.
                        mView.signInSuc(data.getBody());
                    }

                    @Override
                    public void onError(String e) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void destroy() {
    }
}
