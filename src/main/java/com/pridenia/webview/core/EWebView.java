/*
 * Defines the contract for a wrapped WebView: navigation calls on the underlying WebView, a
 * page-event listener, and a registry that maps BaseTask classes to callbacks that answer page
 * requests. interceptBackPressed lets a back handler registered by the page consume the back key
 * before normal navigation.
 */
package com.pridenia.webview.core;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pridenia.ui.mvp.BaseView;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;
import com.pridenia.webview.core.util.OnTaskCallBack;

/**
 * WebView wrapper that bridges H5 messages to native tasks.
 */
public interface EWebView {

    WebView getWebView();

    void destroy();

    void loadUrl(String url);

    String getPageUrl();

    void reload();

    void goBack();

    boolean canGoBack();

    void goForward();

    void setOnPageListener(OnPageListener l);

    <Req extends TaskReq, Resp extends ParamsOut, T extends BaseTask<Req, Resp>>
    void registerTask(Class<T> taskClass, OnTaskCallBack<Req, Resp> callBack);

    /**
     * In EWebViewImpl, removing a class that was never registered has no effect.
     */
    void unregisterTask(Class<? extends BaseTask> taskClass);

    /**
     * In EWebViewImpl, attaching a view also registers the UI tasks that depend on it.
     */
    void attachBaseView(BaseView mBaseView);

    boolean interceptBackPressed();

    interface OnPageListener {

        boolean shouldOverrideUrlLoading(String url);

        void onPageLoadStart();

        void onPageLoadComplete();

        void onReceivedSslError(SslErrorHandler handler, SslError error);

        void onReceivedError(int errorCode, String description, String failingUrl);

        boolean onShowFileChooser(final WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);

        void onLocalJSInject();
    }

}
