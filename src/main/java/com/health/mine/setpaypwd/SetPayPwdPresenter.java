/*
 * Runs the network steps of the payment password form and the resend countdown. Asking for a code
 * takes two requests: first a token for the phone, then the code message sent with that token. The
 * loading indicator shown at the start stays up until the second request answers or a step fails.
 * A successful send starts a one-second countdown that reports each remaining second to the view.
 * setPayPwd sends phone, password and code in one request, and destroy stops the countdown.
 */
package com.health.mine.setpaypwd;

import com.blankj.utilcode.util.ToastUtils;
import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.SendMessageApi;
import com.health.mine.data.remote.api.SendMessageTokenApi;
import com.health.mine.data.remote.api.SetPayPwdApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.api.Resp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SetPayPwdPresenter implements SetPayPwdContract.Presenter {
    private static final String TAG = "SetPayPwdPresenter";

    private final SetPayPwdContract.View mView;

    public SetPayPwdPresenter(SetPayPwdContract.View view) {
        mView = view;

    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        // Disposing keeps further ticks from reaching a view that is being destroyed.
        if (mMessageDisposable != null) {
            mMessageDisposable.dispose();
        }
    }

    private static final int MESSAGE_COUNT_NUM = 60;
    /**
     * -1 means no countdown is running; sendMes starts one only in that state, and the last tick
     * leaves the value at -1 again.
     */
    private int mMessageCount = -1;
    private Disposable mMessageDisposable;


    @Override
    public void startMessageCount(String phone) {
        mView.showLoading();

        MineRepository.getInstance().getRemoteDataSource().sendData( true,mView, new SendMessageTokenApi(phone), new MineRemoteDataSource.OnSendDataListener<GenericResp<SendMessageTokenApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<SendMessageTokenApi.Entity> resp) {
                if (resp.isSuccess()) {
                    // Loading is not hidden here because the callbacks in sendMes hide it when the
                    // second request ends.
                    sendMes(phone, resp.getBody().t);
                } else {
                    mView.hideLoading();
                    ToastUtils.showShort("发送失败");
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
    public void setPayPwd(String phone, String pwd, String code) {
        mView.showLoading();

        MineRepository.getInstance().getRemoteDataSource().sendData( true,mView, new SetPayPwdApi(phone,pwd,code), new MineRemoteDataSource.OnSendDataListener<GenericResp<SetPayPwdApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<SetPayPwdApi.Entity> resp) {
                mView.hideLoading();
                // A reply that arrives but is not successful shows a fixed toast and leaves the
                // form open; onError shows the message it receives.
                if (resp.isSuccess()) {
                    mView.setPayPwdSuc();
                } else {
                    ToastUtils.showShort("设置失败");
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void sendMes(String phone, String t) {

        // The token t from the first request is sent along with the phone.
        MineRepository.getInstance().getRemoteDataSource().sendData( true,mView, new SendMessageApi(5, t, phone), new MineRemoteDataSource.OnSendDataListener<Resp>() {

            @Override
            public void onSendDataSucc(Resp resp) {
                mView.hideLoading();
                if (resp.isSuccess()) {
                    mView.sendMesSuc();
                    // A send that succeeds while a countdown runs shows the success toast but does
                    // not restart the count.
                    if (mMessageCount < 0) {
                        mMessageCount = MESSAGE_COUNT_NUM;
                        // interval(0, 1, SECONDS) ticks at once and then every second, and
                        // observeOn delivers each tick on the main thread for the view. Trace:
                        // from 60 the first tick gives 59, the sixtieth gives 0, and the next
                        // gives -1, which ends the stream.
                        mMessageDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long tick) throws Exception {
                                        mMessageCount -= 1;
                                        // The stream is disposed before the view is told, so -1 is
                                        // the last value the view receives.
                                        if (mMessageCount < 0 && !mMessageDisposable.isDisposed()) {
                                            mMessageDisposable.dispose();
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
            public void onError(String msg) {
                mView.hideLoading();

                ToastUtils.showShort(msg);
            }
        });
    }

}
