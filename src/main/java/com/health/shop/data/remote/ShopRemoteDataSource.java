/*
 * Runs a BaseApi request through ApiExecutor and turns the result into OnSendDataListener
 * callbacks. sendData first builds a subscriber that checks resp.isSuccess(), logs failure codes
 * and may toast the server message on the given view. Transport errors go to the same onError
 * callback. The request starts only after the subscriber exists, either bound to the view's
 * lifecycle or unbound.
 */
package com.health.shop.data.remote;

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
 * 远程数据源
 **/
public class ShopRemoteDataSource {
    private static final String TAG = "ShopRemoteDataSource";
    /**
     * For each onNext or onError the subscriber receives, at most one of these methods fires, and
     * a null response fires neither.
     */
    public interface OnSendDataListener<Response extends Resp> {
        /**
         * 发送数据成功
         *
         * @param response
         */
        void onSendDataSucc(Response response);

        /**
         * 未连接网络，连接失败，有网请求失败
         *
         * @param error
         */
        void onError(String error);
    }

    /**
     * 发送数据
     *
     * @param apiExecutorWidthLife 是否生命周期
     * @param view                 视图对象
     * @param api                  接口请求信息
     * @param listener             回调监听
     * @param <Response>           返回对象泛型
     */
    public <Response extends Resp> void sendData(boolean apiExecutorWidthLife, final BaseView view,
                                                 BaseApi<Response> api, final OnSendDataListener listener) {
        ApiSubscriber<Response> subscriber = new ApiSubscriber<Response>() {
            @Override
            public void onNext(Response resp) {
                ELog.i(TAG, "onNext()");
                // A null response only hides the loading indicator and returns, so the listener
                // gets no callback in this case.
                if (resp == null) {
                    ELog.e(TAG, "onNext(), resp is null");
                    if (view != null) {
                        view.hideLoading();
                    }
                    return;
                }
                if (resp.isSuccess()) {
                    //成功
                    if (listener != null) {
                        listener.onSendDataSucc(resp);
                    }
                } else {
                    //失败
                    String resultCode = resp.getCode();
                    String resultDesc = resp.getMessage();
                    ELog.w(TAG, "resp.code = " + resultCode);
                    ELog.w(TAG, "resp.message = " + resultDesc);
                    // The toast appears only when a listener is set, the view is non-null and the
                    // server sent a message. A null message still reaches onError.
                    if (listener != null) {
                        listener.onError(resultDesc);
                        if (view != null && resultDesc != null) {
                            view.toastMessage(resultDesc, Toast.LENGTH_SHORT);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ELog.e(TAG, "onError(), t = " + throwable);
                if (listener != null) {
                    // Stays null for the network exceptions below and also when throwable is null,
                    // so listeners must accept a null error.
                    String errorDesc = null;
                    // 无网络连接、连接超时、域名解析失败时不返回错误描述，其余情况返回异常信息
                    if (throwable != null && !(throwable instanceof ConnectionException)
                            && !(throwable instanceof SocketTimeoutException)
                            && !(throwable instanceof UnknownHostException)) {
                        errorDesc = throwable.getMessage();
                    }
                    listener.onError(errorDesc);
                }
            }
        };
        // When this flag is true, view must be non-null, because bindUntilDestroy() is called on
        // it. Both branches build the Flowable with api.build().
        if (apiExecutorWidthLife) {
            ApiExecutor.executeWithLifecycle(api.build(), subscriber, view.bindUntilDestroy());
        } else {
            ApiExecutor.execute(api.build(), subscriber);
        }
    }
}
