/*
 * Runs one request built from a BaseApi and turns its outcome into listener callbacks and optional
 * view feedback. sendData wraps the call in an ApiSubscriber. A null response only hides loading,
 * a successful one reaches onSendDataSucc, and a failed one reaches onError with the server
 * message. Thrown errors also reach onError, but connection, timeout and unknown-host failures
 * carry a null message. The request runs either bound to the view's lifecycle or unbound.
 */
package com.health.mine.data.remote;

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

public class MineRemoteDataSource {
    private static final String TAG = MineRemoteDataSource.class.getSimpleName();

    /**
     * Implemented by callers to get either the successful response or an error message, which may
     * be null.
     */
    public interface OnSendDataListener<Response extends Resp> {
        void onSendDataSucc(Response resp);

        void onError(String errMsg);
    }

    /**
     * baseView and onSendDataListener may be null, because each callback checks them before use.
     * When bindLifecycle is true, though, baseView must be non-null.
     */
    public <Response extends Resp> void sendData(boolean bindLifecycle,
                                                final BaseView baseView,
                                                final BaseApi<Response> api,
                                                final OnSendDataListener onSendDataListener) {
        ApiSubscriber<Response> subscriber = new ApiSubscriber<Response>() {
            @Override
            public void onNext(Response response) {
                ELog.i(TAG, "onNext()");
                // A null response hides the view's loading indicator and returns, so the listener
                // gets no callback at all.
                if (response == null) {
                    ELog.e(TAG, "onNext(), resp is null");
                    if (baseView != null) {
                        baseView.hideLoading();
                    }
                    return;
                }

                // isSuccess() decides the branch. Success hands the whole response to the
                // listener, and no toast is shown.
                if (response.isSuccess()) {
                    if (onSendDataListener != null) {
                        onSendDataListener.onSendDataSucc(response);
                    }

                } else {
                    String code = response.getCode();
                    String message = response.getMessage();
                    ELog.w(TAG, "resp.code = " + code);
                    ELog.w(TAG, "resp.message = " + message);
                    // The toast appears only when a listener is present, a view is given and the
                    // message is non-null. With no listener, nothing is toasted even when a view
                    // is given.
                    if (onSendDataListener != null) {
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
                    String errMsg = null;
                    // For connection, timeout and unknown-host errors errMsg stays null, so the
                    // listener gets null rather than the exception's text. Any other throwable
                    // passes its getMessage(), which may itself be null.
                    if (!(t instanceof ConnectionException) && !(t instanceof SocketTimeoutException) && !(t instanceof UnknownHostException)) {
                        if (t != null) {
                            errMsg = t.getMessage();
                        }
                    }
                    onSendDataListener.onError(errMsg);
                }
            }
        };

        // bindUntilDestroy() is called on baseView here, so a null view with bindLifecycle true
        // throws before the request is executed.
        if (bindLifecycle) {
            ApiExecutor.executeWithLifecycle(api.build(), subscriber, baseView.bindUntilDestroy());

        } else {
            ApiExecutor.execute(api.build(), subscriber);
        }
    }
}
