/*
 * Runs a news API request and turns its outcome into OnSendDataListener callbacks, optionally
 * tying the request to a view's lifecycle. sendData builds a subscriber and hands it, with
 * baseApi.build(), to ApiExecutor. The subscriber separates a missing response, a success and a
 * server-side failure, and maps thrown errors to a message, or to null for network faults.
 */
package com.health.news.data.remote;

import android.widget.Toast;

import com.pridenia.core.http.api.ApiExecutor;
import com.pridenia.core.http.api.ApiSubscriber;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.Resp;
import com.pridenia.core.http.core.exception.ConnectionException;
import com.pridenia.core.log.ELog;
import com.pridenia.ui.mvp.BaseView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NewsRemoteDataSource {

    private static final String TAG = "NewsRemoteDataSource";

    /**
     * 带进度条和错误提示的请求
     *
     * @param bindLifecycle
     * @param baseView
     * @param baseApi
     * @param onSendDataListener
     * @param <Response>
     */
    public <Response extends Resp> void sendData(boolean bindLifecycle, BaseView baseView, BaseApi<Response> baseApi, OnSendDataListener onSendDataListener) {

        ApiSubscriber<Response> responseApiSubscriber = new ApiSubscriber<Response>() {
            @Override
            public void onNext(Response response) {
                ELog.i(TAG, "onNext()");

                // A null response only hides loading; no listener callback runs, so the caller
                // hears nothing about this request.
                if (response == null) {
                    ELog.e(TAG, "onNext(), resp is null");
                    if (baseView != null) {
                        baseView.hideLoading();
                    }
                    return;
                }

                // No branch that reaches the listener hides loading, so the listener has to do it;
                // NewsHomePresenter does so in both callbacks.
                if (response.isSuccess()) {
                    if (onSendDataListener != null) {
                        onSendDataListener.onSendDataSucc(response);
                    }
                } else {
                    String code = response.getCode();
                    String message = response.getMessage();

                    ELog.w(TAG, "resp.code = " + code);
                    ELog.w(TAG, "resp.message = " + message);
                    if (onSendDataListener != null) {
                        // A server failure passes the response message to the listener and, only
                        // when a listener exists, toasts a non-null message on a non-null view.
                        onSendDataListener.onError(message);
                        if (baseView != null && message != null) {
                            baseView.toastMessage(message, Toast.LENGTH_SHORT);
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable t) {
                ELog.e(TAG, "onError(), t = " + t);
                if (onSendDataListener != null) {
                    String msg = null;
                    if (t != null) {
                        // Connection, timeout and unknown-host errors leave msg null, so the
                        // listener gets onError(null); any other throwable passes its
                        // getMessage(), which may also be null.
                        if (t instanceof ConnectionException
                                || t instanceof SocketTimeoutException
                                || t instanceof UnknownHostException
                                ) {
                            // 网络类错误不传递错误信息
                        } else {
                            msg = t.getMessage();
                        }
                    }

                    onSendDataListener.onError(msg);
                }
            }
        };

        // With bindLifecycle true, baseView must be non-null because bindUntilDestroy() is called
        // on it.
        if (bindLifecycle) {
            ApiExecutor.executeWithLifecycle(baseApi.build(), responseApiSubscriber, baseView.bindUntilDestroy());
        } else {
            ApiExecutor.execute(baseApi.build(), responseApiSubscriber);
        }
    }


    public interface OnSendDataListener<Response extends Resp> {
        void onSendDataSucc(Response resp);

        void onError(String errorMsg);
    }


}
