/*
 * Runs one BaseApi request through ApiExecutor and reduces every outcome to two listener
 * callbacks: onSendDataSucc with the response, or onError with a display string. The anonymous
 * ApiSubscriber sorts results into a null response, a server-side failure (resp.isSuccess() false)
 * and a thrown error, filling in the default "请求错误" text when no message is usable. The caller
 * decides whether the request is tied to the view's lifecycle.
 */
package com.health.health.data.remote;

import android.text.TextUtils;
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
 * Desc: HealthRemoteDataSource：远程数据管理
 */
public class HealthRemoteDataSource {

    private static final String TAG = "HealthRemoteDataSource";

    /**
     * baseView may be null only when withLifecycle is false, since the lifecycle path calls
     * baseView.bindUntilDestroy() directly; the listener may be null, in which case results are
     * logged and dropped.
     */
    public <Response extends Resp> void sendData(boolean withLifecycle, final BaseView baseView, BaseApi<Response> api,
                                                 final OnSendDataListener onSendDataListener) {
        ApiSubscriber<Response> subscriber = new ApiSubscriber<Response>() {

            @Override
            public void onNext(Response resp) {
                ELog.i(TAG, "onNext()");

                // A null response only hides the view's loading indicator; the listener gets
                // neither callback, so any state it set up before the request stays as it is.
                if (resp == null) {
                    ELog.e(TAG, "onNext(), resp is null");
                    if (baseView != null) {
                        baseView.hideLoading();
                    }
                    return;
                }

                // On success the listener receives the whole response object; hiding the loading
                // indicator is left to the listener on this path.
                if (resp.isSuccess()) {
                    if (onSendDataListener != null) {
                        onSendDataListener.onSendDataSucc(resp);
                    }
                } else {
                    String code = resp.getCode();
                    String message = resp.getMessage();

                    ELog.w(TAG, "resp.code = " + code);
                    ELog.w(TAG, "resp.message = " + message);

                    // The toast and onError run only when a listener exists. A failure with
                    // message "" still calls toastMessage with the empty string, but onError gets
                    // "请求错误"; a null message skips the toast and also yields "请求错误".
                    if (onSendDataListener != null) {
                        if (baseView != null && message != null) {
                            baseView.toastMessage(message, Toast.LENGTH_SHORT);
                        }
                        message = TextUtils.isEmpty(message) ? "请求错误" : message;
                        onSendDataListener.onError(message);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                ELog.e(TAG, "onError(), t = " + t);
                if (onSendDataListener != null) {
                    String errMsg = null;

                    // 捕获友好的异常，将服务器端返回的失败信息作为提示信息显示给用户
                    if (t != null //
                            && !(t instanceof ConnectionException) // ConnectionException
                            && !(t instanceof SocketTimeoutException) // 请求超时
                            && !(t instanceof UnknownHostException)) // DNS解析失败
                    {
                        errMsg = t.getMessage(); // 捕获友好的异常返回的提示信息
                    }

                    errMsg = TextUtils.isEmpty(errMsg) ? "请求错误" : errMsg;
                    onSendDataListener.onError(errMsg);
                }
            }
        };

        // Both branches pass the subscriber built above; the lifecycle variant additionally binds
        // the request to the view until it is destroyed.
        if (withLifecycle) {
            ApiExecutor.executeWithLifecycle(api.build(), subscriber, baseView.bindUntilDestroy());
        } else {
            ApiExecutor.execute(api.build(), subscriber);
        }
    }

    /**
     * Declared generic, but sendData takes it unparameterized, so onSendDataSucc receives the
     * response without a compile-time check against the api's Response type.
     */
    public interface OnSendDataListener<Response extends Resp> {
        void onSendDataSucc(Response resp);
        void onError(String msg);
    }
}
