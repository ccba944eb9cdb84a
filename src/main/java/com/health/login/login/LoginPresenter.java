/*
 * Performs the login network calls for both screens and runs the resend countdown for the code
 * screen. Each request goes through the shared LoginRepository remote data source and reports back
 * through the held view, which shows loading before a request. Sending a code takes two requests
 * in order: a token fetch, then the send. A successful send starts a one-second timer that counts
 * mMessageCount down and pushes each value to the view. destroy must be called to stop that timer.
 */
package com.health.login.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.login.data.LoginRepository;
import com.health.login.data.remote.LoginRemoteDataSource;
import com.health.login.data.remote.api.LoginCodeApi;
import com.health.login.data.remote.api.LoginPwdApi;
import com.health.login.data.remote.api.SendMessageApi;
import com.health.login.data.remote.api.SendMessageTokenApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.api.Resp;
import com.pridenia.core.http.core.HttpDataSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginPresenter implements LoginContract.Presenter{

    /**
     * Holds the running countdown subscription. It is replaced when a new countdown starts, and it
     * is disposed by destroy or by the final tick.
     */
    private Disposable mMessageDisposable;
    private static final int MESSAGE_COUNT_NUM = 60;
    /**
     * A negative value means no countdown is running; sendMes only starts a timer in that state.
     */
    private int mMessageCount = -1;
    private LoginContract.View mView;

    LoginPresenter(LoginContract.View view){
        mView = view;
    }

    @Override
    public void destroy() {
        // Null until the first successful code send, so calling destroy before then does nothing.
        if(mMessageDisposable != null){
            mMessageDisposable.dispose();
        }
    }

    @Override
    public void startMessageCount(final String phone) {
        // Loading stays visible across both requests. It is hidden by whichever callback ends the
        // chain.
        mView.showLoading();
        // 获取发送验证码token
        LoginRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new SendMessageTokenApi(SendMessageTokenApi.TYPE_LOGIN,phone), new LoginRemoteDataSource.OnSendDataListener<GenericResp<SendMessageTokenApi.Entity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<SendMessageTokenApi.Entity> resp) {
                        if(resp.isSuccess()){
                            // 根据获取到的token，发送验证码
                            sendMes(phone,resp.getBody().t);
                        }else{
                            // A failed token response ends the chain here, so loading must be
                            // hidden in this branch too.
                            mView.hideLoading();
                            ToastUtils.showShort("发送失败");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.hideLoading();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    @Override
    public void sendPwdLogin(String phone, String pwd) {
        mView.showLoading();
        LoginRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new LoginPwdApi(phone,pwd), new LoginRemoteDataSource.OnSendDataListener<GenericResp<LoginPwdApi.Entity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<LoginPwdApi.Entity> resp) {
                        mView.hideLoading();
                        // The token is saved only on success. It is persisted under the key
                        // "token" and also set on the shared HttpDataSource.
                        if (resp.isSuccess()) {
                            mView.loginSuc();
                            SPUtils.getInstance().put("token",resp.getBody().t);
                            HttpDataSource.getInstance().setToken(resp.getBody().t);
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.hideLoading();
                        // Unlike the code-login path, an empty error message shows no toast.
                        if(!TextUtils.isEmpty(errorMessage)){
                            ToastUtils.showShort(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void sendCodeLogin(String phone, String message) {
        mView.showLoading();
        LoginRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new LoginCodeApi(phone,message), new LoginRemoteDataSource.OnSendDataListener<GenericResp<LoginCodeApi.Entity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<LoginCodeApi.Entity> resp) {
                        mView.hideLoading();
                        // Handled the same way as password login: the view is told first, then the
                        // returned token is persisted and set on HttpDataSource.
                        if (resp.isSuccess()) {
                            mView.loginSuc();
                            SPUtils.getInstance().put("token",resp.getBody().t);
                            HttpDataSource.getInstance().setToken(resp.getBody().t);
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.hideLoading();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    /**
     * Second step of sending a code. It uses the token fetched by startMessageCount and, on
     * success, starts the countdown.
     */
    private void sendMes(String phone,String token){
        LoginRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new SendMessageApi(3,token,phone), new LoginRemoteDataSource.OnSendDataListener<Resp>() {
                    @Override
                    public void onSendDataSucc(Resp resp) {
                        mView.hideLoading();
                        if(resp.isSuccess()){
                            mView.sendMesSuc();
                            // A send that succeeds while a countdown is still running leaves that
                            // countdown alone instead of restarting it.
                            if(mMessageCount < 0){
                                mMessageCount = MESSAGE_COUNT_NUM;
                                // The first tick fires at once, turning 60 into 59. Each later
                                // tick subtracts one, so the count reaches 0 at the 59-second tick
                                // and -1 at the 60-second tick.
                                mMessageDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                mMessageCount--;
                                                // At -1 the timer is disposed, and the next call
                                                // passes -1 so the view restores its button.
                                                // mMessageCount stays at -1, which lets the next
                                                // send start a new countdown.
                                                if(mMessageCount < 0 && !mMessageDisposable.isDisposed()){
                                                    mMessageDisposable.dispose();
                                                }
                                                mView.setSendMessageButton(mMessageCount);
                                            }
                                        });
                            }
                        }else{
                            ToastUtils.showShort("发送失败");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.hideLoading();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    @Override
    public void init() {

    }
}
