/*
 * Runs the forgotten-password requests for ForgetPwdActivity through LoginRepository's remote data
 * source. Getting a code takes two calls in order: SendMessageTokenApi returns t, then sendMes
 * posts it with SendMessageApi and, on success, starts a one-second countdown. mMessageCount and
 * mMessageDisposable are shared between sendMes and destroy. The loading indicator shown at each
 * start is hidden on every failure path and on the final success.
 */
package com.health.login.forgetpwd;

import com.blankj.utilcode.util.ToastUtils;
import com.health.login.data.LoginRepository;
import com.health.login.data.remote.LoginRemoteDataSource;
import com.health.login.data.remote.api.ForgetPwdApi;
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

public class ForgetPwdPresenter implements ForgetPwdContract.Presenter {

    private static final String TAG = "ForgetPwdPresenter";
    /**
     * Starting value of the countdown. Each tick lowers it before the view sees it, so the first
     * value shown is 59.
     */
    private static final int MESSAGE_COUNT_NUM = 60;
    /**
     * -1 means no countdown is running; sendMes starts one only when the count is negative.
     */
    private int mMessageCount = -1;
    private Disposable mMessageDisposable;

    private final ForgetPwdContract.View mView;

    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        mView = view;
    }


    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        // Stops the countdown so no tick calls back into a destroyed view.
        if (mMessageDisposable != null) {
            mMessageDisposable.dispose();
        }
    }

    @Override
    public void startMessageCount(String phone) {
        mView.showLoading();
        //先获取token 再去发短信
        LoginRepository.getInstance().getRemoteDataSource().sendData(true, mView, new SendMessageTokenApi(SendMessageTokenApi.TYPE_FORGETPWD, phone), new LoginRemoteDataSource.OnSendDataListener<GenericResp<SendMessageTokenApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<SendMessageTokenApi.Entity> entityGenericResp) {
                if (entityGenericResp.isSuccess()) {
                    // On success, the token in the body is passed on, and loading stays visible
                    // until sendMes finishes.
                    sendMes(phone, entityGenericResp.getBody().t);
                } else {
                    mView.hideLoading();
                    ToastUtils.showShort("发送失败");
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
    public void updatePwd(String phone, String pwd, String code) {
        mView.showLoading();
        LoginRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ForgetPwdApi(phone, pwd, code), new LoginRemoteDataSource.OnSendDataListener<GenericResp<ForgetPwdApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<ForgetPwdApi.Entity> entityGenericResp) {
                mView.hideLoading();
                // Loading is hidden before the check, so either branch leaves the screen
                // interactive.
                if (entityGenericResp.isSuccess()) {
                    mView.updatePwdSuc(entityGenericResp.getBody());
                } else {
                    ToastUtils.showShort("注册失败");
                }
            }

            @Override
            public void onError(String error) {
                mView.hideLoading();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 发送短信倒计时
     */
    private void sendMes(String phone, String token) {
        LoginRepository.getInstance().getRemoteDataSource().sendData(true, mView, new SendMessageApi(SendMessageTokenApi.TYPE_FORGETPWD, token, phone), new LoginRemoteDataSource.OnSendDataListener() {
            @Override
            public void onSendDataSucc(Resp resp) {
                mView.hideLoading();
                if (resp.isSuccess()) {
                    mView.sendMesSuc();
                    // A repeat send during a countdown still sends the SMS but does not start a
                    // second timer.
                    if (mMessageCount < 0) {
                        mMessageCount = MESSAGE_COUNT_NUM;
                        // interval(0, 1s) fires immediately and then every second. Ticks are
                        // observed on the main thread so they can update views.
                        mMessageDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // Trace: 60 becomes 59 on the first tick, 0 on the
                                        // sixtieth and -1 on the sixty-first, about 60 seconds
                                        // after the start. That last tick disposes the timer and
                                        // still passes -1 to the view, which resets the button.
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
            public void onError(String error) {
                mView.hideLoading();
                ToastUtils.showShort(error);
            }
        });
    }
}
