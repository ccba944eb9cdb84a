/*
 * Drives registration through the login repository's remote data source. Requesting a code takes
 * two calls in order: a send-message token is fetched for the phone, then the message is sent with
 * that token. Only after the second call succeeds does a 60-step, one-per-second countdown start,
 * reporting each value to the view. register sends phone, password and code and then either
 * reports success or shows a toast. The countdown subscription is the only thing destroy releases.
 */
package com.health.login.register;

import com.blankj.utilcode.util.ToastUtils;
import com.health.login.data.LoginRepository;
import com.health.login.data.remote.LoginRemoteDataSource;
import com.health.login.data.remote.api.RegisterApi;
import com.health.login.data.remote.api.SendMessageApi;
import com.health.login.data.remote.api.SendMessageTokenApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.api.Resp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Describe: 注册P层
 */
public class RegisterPresenter implements RegisterContract.Presenter {
    private static final String TAG = "RegisterPresenter";
    private final RegisterContract.View mView;
    /**
     * Countdown length in ticks, one tick per second.
     */
    private static final int MESSAGE_COUNT_NUM = 60;
    /**
     * -1 means no countdown is running; sendMes starts one only while this is negative.
     */
    private int mMessageCount = -1;
    private Disposable mMessageDisposable;

    public RegisterPresenter(RegisterContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        // Stops countdown ticks from reaching a destroyed view.
        if (mMessageDisposable != null) {
            mMessageDisposable.dispose();
        }
    }

    /**
     * 开始计时
     */
    @Override
    public void startMessageCount(final String phone) {
        // On token success the loading state is left showing, and sendMes hides it when the second
        // request finishes.
        mView.showLoading();
        LoginRepository.getInstance().getRemoteDataSource().sendData(true, mView, new SendMessageTokenApi(SendMessageTokenApi.TYPE_REGISTER, phone), new LoginRemoteDataSource.OnSendDataListener<GenericResp<SendMessageTokenApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<SendMessageTokenApi.Entity> response) {
                if (response.isSuccess()) {
                    sendMes(phone, response.getBody().t);
                } else {
                    mView.hideLoading();
                    ToastUtils.showShort("发送失败");
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void register(String phone, String pwd, String code) {
        mView.showLoading();
        LoginRepository.getInstance().getRemoteDataSource().sendData(true, mView, new RegisterApi(phone, pwd, code), new LoginRemoteDataSource.OnSendDataListener<GenericResp<RegisterApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<RegisterApi.Entity> response) {
                mView.hideLoading();
                if (response.isSuccess()) {
                    mView.registerSuc(response.getBody());
                } else {
                    ToastUtils.showShort("注册失败");
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                ToastUtils.showShort(message);
            }
        });
    }

    private void sendMes(String phone, String token) {
        LoginRepository.getInstance().getRemoteDataSource().sendData(true, mView, new SendMessageApi(1, token, phone), new LoginRemoteDataSource.OnSendDataListener() {
            @Override
            public void onSendDataSucc(Resp response) {
                mView.hideLoading();
                if (response.isSuccess()) {
                    mView.sendMesSuc();
                    // A second successful send while a countdown is running does not restart it.
                    if (mMessageCount < 0) {
                        mMessageCount = MESSAGE_COUNT_NUM;
                        // interval emits immediately and then every second, and results are
                        // observed on the main thread because the view is updated. Trace: 60 drops
                        // to 59 on the first emission, so the view sees 59 down to 0. The 61st
                        // emission yields -1, which disposes the subscription, tells the view to
                        // restore the button and leaves the count ready for a new start.
                        mMessageDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                mMessageCount--;
                                if (mMessageCount < 0) {
                                    if (!mMessageDisposable.isDisposed()) {
                                        mMessageDisposable.dispose();
                                    }
                                }
                                mView.setSendMessageButton(mMessageCount);
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort("发送失败");
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                ToastUtils.showShort(message);
            }
        });
    }
}
