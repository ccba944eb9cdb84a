/*
 * Runs a login-module API request through ApiExecutor and turns its outcome into
 * OnSendDataListener callbacks. A successful response goes to onSendDataSucc; a failure response
 * or a thrown error goes to onError. Failure responses may also raise a toast on the given view.
 */
package com.health.login.data.remote;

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

/**
 * @description 登录模块远程数据源
 */
public class LoginRemoteDataSource {
    private static final String TAG = "LoginRemoteDataSource";

    /**
     * Callers receive the concrete response type on success, and an error text that may be null on
     * failure.
     */
    public interface OnSendDataListener<Response extends Resp> {
        void onSendDataSucc(Response response);

        /**
         * @param errorMessage 网络类异常时为 null
         */
        void onError(String errorMessage);
    }

    /**
     * When needLifecycle is true, baseView must be non-null, because its bindUntilDestroy is
     * called unconditionally. The listener is optional; without one, results are only logged.
     */
    public <Response extends Resp> void sendData(boolean needLifecycle, BaseView baseView, BaseApi<Response> api,
                                                 OnSendDataListener onSendDataListener) {
        ApiSubscriber<Response> apiSubscriber = new ApiSubscriber<Response>() {

            @Override
            public void onNext(Response response) {
                ELog.i(TAG, "onNext()");

                // A null response only hides the view's loading state, and neither listener
                // callback is called, so the caller hears nothing back.
                if (null == response) {
                    ELog.e(TAG, "onNext(), resp is null");

                    if (null != baseView) {
                        baseView.hideLoading();
                    }

                    return;
                }

                if (response.isSuccess()) {
                    if (null != onSendDataListener) {
                        onSendDataListener.onSendDataSucc(response);
                    }
                } else {
                    String msgCode = response.getCode();
                    String errorMessage = response.getMessage();

                    ELog.w(TAG, "resp.code = " + msgCode);
                    ELog.w(TAG, "resp.message = " + errorMessage);

                    // The listener is told first. A toast appears only when there is a listener, a
                    // view and a non-null message, so a null message never reaches the toast.
                    if (null != onSendDataListener) {
                        onSendDataListener.onError(errorMessage);
                        if (baseView != null && errorMessage != null) {
                            baseView.toastMessage(errorMessage, Toast.LENGTH_SHORT);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                ELog.e(TAG, "onError(), t = " + t);

                if (null != onSendDataListener) {
                    String errorMessage = null;
                    if (null != t) {
                        // Connection, timeout and unknown-host errors leave the message null, as
                        // the listener's documentation promises. For example, a
                        // SocketTimeoutException gives onError(null), while any other exception
                        // passes its own getMessage().
                        if ((t instanceof ConnectionException) ||
                                (t instanceof SocketTimeoutException) ||
                                (t instanceof UnknownHostException)) {
                        } else {
                            errorMessage = t.getMessage();
                        }
                    }

                    onSendDataListener.onError(errorMessage);

                }
            }
        };

        if (needLifecycle) {
            // Ties the request to the view through bindUntilDestroy; the other branch runs it with
            // no such binding.
            ApiExecutor.executeWithLifecycle(api.build(), apiSubscriber, baseView.bindUntilDestroy());
        } else {
            ApiExecutor.execute(api.build(), apiSubscriber);
        }

    }

}
