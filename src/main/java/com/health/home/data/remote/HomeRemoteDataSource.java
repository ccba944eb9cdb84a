/*
 * Runs a BaseApi request through ApiExecutor and routes the outcome to an OnSendDataListener. A
 * successful response goes to onSendDataSucc, while a failed response or a stream error goes to
 * onError with a message. A BaseView, if given, gets toasts or a loading reset, and with
 * useLifecycle true the subscription is bound to the view's destroy event.
 */
package com.health.home.data.remote;

import android.support.annotation.Nullable;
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

public class HomeRemoteDataSource {

    private static final String TAG = HomeRemoteDataSource.class.getSimpleName();


    public interface OnSendDataListener<Response extends Resp> {

        void onSendDataSucc(Response resp);

        void onError(@Nullable String errMsg);
    }

    /**
     * useLifecycle true needs a non-null baseView, since its bindUntilDestroy is called; otherwise
     * the view may be null.
     */
    public <Response extends Resp> void sendData(boolean useLifecycle, BaseView baseView, final BaseApi<Response> api, final OnSendDataListener onSendDataListener) {

        ApiSubscriber<Response> apiSubscriber = new ApiSubscriber<Response>() {

            @Override
            public void onNext(Response resp) {

                ELog.i(TAG, "onNext()");

                // A null response only hides the view's loading, and the listener gets neither
                // callback.
                if (resp == null) {
                    ELog.e(TAG, "onNext(), resp is null");
                    if (baseView != null) {
                        baseView.hideLoading();
                    }
                    return;
                }

                if (resp.isSuccess()) {
                    if (onSendDataListener != null) {
                        onSendDataListener.onSendDataSucc(resp);
                    }
                } else {
                    String code = resp.getCode();
                    String message = resp.getMessage();

                    ELog.w(TAG, "resp.code = " + code);
                    ELog.w(TAG, "resp.message = " + message);

                    if (onSendDataListener != null) {
                        // The toast appears only when a listener exists and the message is
                        // non-null; loading is not hidden on this path.
                        onSendDataListener.onError(message);

                        if (baseView != null) {
                            if (message != null) {
                                baseView.toastMessage(message, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

                ELog.e(TAG, "onError(), t = " + t);

                if (onSendDataListener != null) {
                    // Connection, timeout and unknown-host failures reach the listener as null, so
                    // the caller can use its own wording; other throwables pass getMessage, which
                    // may also be null.
                    String msg = (t != null && !(t instanceof ConnectionException)
                            && !(t instanceof SocketTimeoutException)
                            && !(t instanceof UnknownHostException))
                            ? t.getMessage() : null;
                    onSendDataListener.onError(msg);
                }
            }
        };

        if (useLifecycle) {
            ApiExecutor.executeWithLifecycle(api.build(), apiSubscriber, baseView.bindUntilDestroy());
        } else {
            ApiExecutor.execute(api.build(), apiSubscriber);
        }
    }
}
